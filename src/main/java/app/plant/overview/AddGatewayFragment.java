/*
 * Collects gateway serial numbers for a plant and submits them in one of three modes read from the
 * activity intent's "type" extra. Serials enter the GatewaySnAdapter from a manual-entry dialog,
 * from a camera scan, or in bulk through applyGateway. Each manually entered or scanned serial is
 * checked at once through saveSn and CheckSNViewModel.checkSN. Results come back through LiveData
 * fields of the activity-scoped view model, and each field is routed to an observer that holds
 * this fragment. The submit button starts disabled and is switched through updateSubmitButton;
 * pressing it sends the lowercased serial list with a request chosen by type.
 */
package app.plant.overview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseFragment;
import app.dialog2.BaseDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.plant.adapter.GatewaySnAdapter;
import app.plant.callback.Refreshable;
import app.plant.detail.SetupStatusObserver;
import app.plant.detail.CheckSNViewModel;
import app.plant.detail.CheckSNInverterObserver;
import app.plant.detail.CheckSNStatusObserver;
import app.plant.dialog.ImportGatewayDialog;
import app.plant.dialog.ImportListener;
import app.plant.model.StationInfo;
import app.store.device.DeviceSession;
import app.ui.util.listener.ViewAttachListener;
import app.view.ViewHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.FragmentAddGatewayBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.AddPlantTwoRequestModel;
import com.britevio.sdk.plant.model.AppendSnRequestModel;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;
import com.britevio.sdk.plant.model.EditPlantTwoRequestModel;
import com.britevio.sdk.plant.model.ListSelectDataModel;
import com.britevio.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class AddGatewayFragment extends BaseFragment<FragmentAddGatewayBinding> implements Refreshable {


    /**
     * Handed to the adapter in initView; elsewhere rows are read and changed through
     * snAdapter.snItems.
     */
    public List<StationInfo> snItems;
    public GatewaySnAdapter snAdapter;
    /**
     * Selected plant whose sid is used for appending and for serial checks. It stays null until
     * applyGateway receives an item, and in type 1 a null value makes both add actions ask for a
     * plant first.
     */
    public ListSelectDataModel.Lists lists;
    public CheckSNViewModel viewModel;
    /**
     * When set, its sid takes precedence over the intent's "sid" extra for the type 2 edit
     * request.
     */
    public EditPVTwoDetailDataModel editPVTwoDetailDataModel;

    /**
     * Submit mode from the intent: 0 sends createPVTwoStep, 1 sends appendSn and 2 sends
     * editPVTwo. Any other value makes the submit button do nothing.
     */
    public int type = 0;



    @Override
    public void initView() {
        // Activity scope, so this fragment shares the view model and its results with the hosting
        // activity and with any other fragment there asking for the same class.
        viewModel = new ViewModelProvider(requireActivity()).get(CheckSNViewModel.class);
        type = requireActivity().getIntent().getIntExtra("type", 0);
        setClickableViews(binding.addManuallyTextView, binding.addButton, binding.qrCodeTextView);
        snItems = new ArrayList<>();
        // The adapter receives this fragment as its second argument; applyGateway and
        // SnInputListener cast the adapter's callback back to AddGatewayFragment, so that cast
        // depends on this argument.
        snAdapter = new GatewaySnAdapter(snItems, this);
        binding.addGatewayRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.addGatewayRecyclerView.setAdapter(snAdapter);

        // Each observer is tied to this fragment's lifecycle and receives only the LiveData field
        // it is registered on.
        viewModel.textData.observe(this, new TitleObserver(this));
        viewModel.flagData.observe(this, new SnCheckObserver(this));
        viewModel.snInverterResult.observe(this, new CloseActionObserver(this));
        viewModel.snSetupResult.observe(this, new PvManageResultObserver(this));
        viewModel.snValidResult.observe(this, new AddPlantChoiceObserver(this));
        viewModel.checkSNResult.observe(this, new CheckSnObserver(this));
        // Submit stays off until updateSubmitButton is called with true, or with any value in type
        // 2 while the list is empty.
        binding.addButton.setEnabled(false);
        binding.addButton.setBackgroundResource(R.drawable.style_gradual_disabled);

    }

    /**
     * Ignores a null item. The first item becomes the stored selection. An item with a different
     * sid clears the current rows, disables submit and becomes the stored selection before its
     * serials are added. Rows added
     * here are lowercased, named "INTERNET" and given status 1.
     */
    public void applyGateway(ListSelectDataModel.Lists item) {
        if (item == null) {
            return;
        }
        if (lists == null) {
            lists = item;
        }
        // Choosing a different plant drops the previous plant's rows before the new serials are
        // added, so rows of two sids are not listed together. For the first item lists was just
        // set to it, so this branch is skipped.
        if (!item.getSid().equals(lists.getSid())) {
            // Disabling submit here matters because the list is now empty until the new rows
            // arrive.
            snAdapter.snItems.clear();
            ((AddGatewayFragment) snAdapter.callback).updateSubmitButton(false);
            snAdapter.notifyDataSetChanged();
            lists = item;
        }
        List<StationInfo> items = new ArrayList<>();
        for (int i = 0; i < item.getSn().size(); i++) {
            StationInfo info = new StationInfo();
            info.name = "INTERNET";
            // Serials are lowercased: sn ["GW01", "gw02"] yields rows "gw01" and "gw02", each
            // named "INTERNET" with status 1.
            info.sn = item.getSn().get(i).toLowerCase();
            info.status = 1;
            items.add(info);
        }
        snAdapter.addSnItems(items);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addManuallyTextView) {
            // Type 1 needs a chosen plant before serials can be added, so without lists the user
            // is asked to pick one instead.
            if (lists == null && type == 1) {
                showSelectPowerDialog();
            } else {
                ImportListener listener = new ImportListener() {
                    @Override
                    public void onConfirm(View view, String editText, BaseDialog dialog) {
                        dialog.dismissSafely();
                        // The row is added first and then validated; the check result reaches
                        // CheckSnObserver through checkSNResult.
                        snAdapter.addGateway(editText, "MANUAL");
                        saveSn(editText);
                    }

                    @Override
                    public void onCancel(View view, BaseDialog dialog) {
                        dialog.dismissSafely();
                    }
                };
                // Reuse the shared dialog; constructing one registers it as the shared instance
                BaseDialog importDialog = ImportGatewayDialog.instance;
                if (importDialog == null) {
                    synchronized (ImportGatewayDialog.class) {
                        new ImportGatewayDialog(requireActivity(), listener);
                        importDialog = ImportGatewayDialog.instance;
                    }
                }
                importDialog.show();
            }
        }
        if (v.getId() == R.id.qrCodeTextView) {
            if (lists == null && type == 1) {
                showSelectPowerDialog();
            } else {
                // Scanning needs the camera permission. Request code 5002 is answered in
                // onRequestPermissionsResult, which starts the same scan once the permission is
                // granted.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
                    requestPermissions(mPermissionList, 5002);

                } else {
                    Intent intent = new Intent(requireActivity(), CaptureActivity.class);
                    intent.putExtra("CODE", 2);
                    // Request code 2 is what onActivityResult matches to read the scanned text.
                    startActivityForResult(intent, 2);
                }
            }
        }
        if (v.getId() == R.id.addButton) {
            // Type 1 appends to an existing plant. Rows named INTERNET, the kind applyGateway
            // builds, are left out, so only rows added by other means are sent.
            if (type == 1) {
                AppendSnRequestModel requestModel = new AppendSnRequestModel();
                requestModel.setSnType("gateway");
                requestModel.setSid(lists.getSid());
                List<String> snList = new ArrayList<>();
                for (int i = 0; i < snAdapter.getSerialNames().size(); i++) {
                    String sn = snAdapter.getSerialNames().get(i).toLowerCase();
                    // The name is read from snItems at the same index i as the serial from
                    // getSerialNames.
                    if (!snAdapter.snItems.get(i).getName().equals("INTERNET")) {
                        snList.add(sn);
                    }
                }
                requestModel.setSn(snList);
                LoadingDialog.getInstance(requireActivity()).show();
                AndroidObservable.create(viewModel.api.appendSn(requestModel)).subscribe(new SetupStatusObserver(viewModel));

            } else if (type == 0) {
                AddPlantTwoRequestModel requestModel = new AddPlantTwoRequestModel();
                // Type 0 takes the sid from the intent and sends every row, lowercased.
                requestModel.setSid(requireActivity().getIntent().getStringExtra("sid"));
                requestModel.setSnType("gateway");
                List<String> snList = new ArrayList<>();
                for (int i = 0; i < snAdapter.getSerialNames().size(); i++) {
                    snList.add(snAdapter.getSerialNames().get(i).toLowerCase());
                }
                requestModel.setSn(snList);
                LoadingDialog.getInstance(requireActivity()).show();
                AndroidObservable.create(viewModel.api.createPVTwoStep(requestModel)).subscribe(new CheckSNInverterObserver(viewModel));
            } else if (type == 2) {
                EditPlantTwoRequestModel editPlantTwoRequestModel = new EditPlantTwoRequestModel();
                // Uses the edit model's sid when that model is present, and otherwise the intent's
                // "sid" extra.
                editPlantTwoRequestModel.setSid(editPVTwoDetailDataModel == null ? requireActivity().getIntent().getStringExtra("sid") : editPVTwoDetailDataModel.getSid());
                editPlantTwoRequestModel.setSnType("gateway");
                List<String> snList = new ArrayList<>();
                for (int i = 0; i < snAdapter.getSerialNames().size(); i++) {
                    snList.add(snAdapter.getSerialNames().get(i).toLowerCase());
                }
                editPlantTwoRequestModel.setSn(snList);
                LoadingDialog.getInstance(requireActivity()).show();
                AndroidObservable.create(viewModel.api.editPVTwo(editPlantTwoRequestModel)).subscribe(new CheckSNStatusObserver(viewModel));
            }
        }
    }

    /**
     * Checks one serial on the server. The reply arrives through viewModel.checkSNResult rather
     * than as a return value.
     */
    public final void saveSn(String sn) {
        List<String> snList = new ArrayList<>();
        snList.add(sn);
        // Falls back to the intent's "sid" while no plant is selected, so checks also work before
        // applyGateway has run.
        viewModel.checkSN(lists == null ? requireActivity().getIntent().getStringExtra("sid") : lists.getSid(), "gateway", snList);
    }

    /**
     * Prompt shown in type 1 while no plant is selected. attachView only dismisses the dialog;
     * detachView dismisses it and opens the plant chooser route from the activity with request
     * code 7005.
     */
    public final void showSelectPowerDialog() {
        ReminderDialog.getInstanceWithCancel(requireActivity(), getResources().getString(R.string.plant_please_select_power),
                getResources().getString(R.string.plant_confirm),
                getResources().getString(R.string.plant_cancel), new ViewAttachListener() {
                    @Override
                    public void attachView(View view, BaseDialog dialog) {
                        dialog.dismissSafely();
                    }

                    @Override
                    public void detachView(View view, BaseDialog dialog) {
                        dialog.dismissSafely();
                        ARouter.getInstance().build("/plant/ChoosePlantActivity")
                                .withOptionsCompat(DeviceSession.session)
                                .navigation(requireActivity(), 7005);
                    }
                }).show();
    }


    /**
     * In type 2 an empty list always enables submit, so an edit can send an empty serial list. For
     * example, type 2 with 0 rows and enableSubmit false still gives an enabled button; type 0
     * with 0 rows and false gives a disabled one. The row count is read when the method is called.
     */
    public void updateSubmitButton(boolean enableSubmit) {
        if (type == 2 && snAdapter.getSerialNames().size() == 0) {
            binding.addButton.setEnabled(true);
            binding.addButton.setBackgroundResource(R.drawable.radio_title_click_click);
        } else {
            binding.addButton.setEnabled(enableSubmit);
            binding.addButton.setBackgroundResource(enableSubmit ? R.drawable.radio_title_click_click : R.drawable.style_gradual_disabled);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan that returns no data, or any other request code, is ignored.
        if (data != null) {
            if (requestCode == 2) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Only result_type 1 is read as text; other result types are dropped without a
                // message.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The serial must be exactly 14 digits: "12345678901234" is accepted, while 13
                    // digits or any letter shows the gateway error dialog and nothing is added.
                    String regex = "^[0-9]{14}$";
                    if (ViewHelper.matchesRegex(regex, result)) {
                        snAdapter.addGateway(result, "QR");
                        saveSn(result);
                    } else {
                        ReminderDialog.getInstance(requireActivity(), getResources().getString(R.string.netconf_sn_gateway_error),
                                getResources().getString(R.string.dialog_i_got_it), new ViewAttachListener() {
                                    @Override
                                    public void attachView(View view, BaseDialog dialog) {
                                        dialog.dismissSafely();
                                    }

                                    @Override
                                    public void detachView(View view, BaseDialog dialog) {
                                        dialog.dismissSafely();
                                    }
                                }).show();
                    }

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 5002) {
            // An empty grantResults array is handled like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(requireActivity(), CaptureActivity.class);
                intent.putExtra("CODE", 2);
                startActivityForResult(intent, 2);
            } else {
                String msg = getResources().getString(R.string.netconf_open_camera_restricted);
                BaseDialog reminderDialog = ReminderDialog.getInstanceWithCancel(requireActivity(), msg,
                        getResources().getString(R.string.netconf_set),
                        getResources().getString(R.string.netconf_cancel), new ViewAttachListener() {
                            @Override
                            public void attachView(View view, BaseDialog dialog) {
                                dialog.dismissSafely();
                            }

                            @Override
                            public void detachView(View view, BaseDialog dialog) {
                                // Opens the app's system settings page, where the camera
                                // permission can be granted by hand; attachView only dismisses the
                                // dialog.
                                dialog.dismissSafely();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                                startActivity(intent);
                            }
                        });
                reminderDialog.show();
            }
        }
    }

}
