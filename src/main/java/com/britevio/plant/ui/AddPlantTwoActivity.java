/*
 * Collects one or more device serial numbers for a plant and submits them all in one
 * createPVTwoStep request. The SN rows live in SnInputAdapter and can be filled in four ways: by
 * typing, by scanning a QR code into the row whose position was clicked, by picking from the SN
 * search screen, or by a CheckSNDataModel event. A row is filled from a scan through
 * onPositionClick, then the camera permission if needed, then CaptureActivity, then
 * onActivityResult. The radio group switches requestModel's snType between "gateway" and "wifi",
 * which also decides how scanned codes are validated. Request codes 3, 4001 and 6006 tie each
 * launch to its handler.
 */
package com.britevio.plant.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityAddPlantTwoBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.AddPlantTwoRequestModel;
import com.britevio.sdk.plant.model.CheckSNDataModel;
import com.britevio.sdk.plant.model.HourListModel;
import com.britevio.widget.title.TitleBar;
import com.britevio.zxing.activity.CaptureActivity;

import app.base.BaseActivity;
import app.plant.adapter.HourListAdapter;
import app.plant.adapter.SnInputAdapter;
import app.plant.callback.PositionCallback;
import app.plant.callbacks.AddPlantTwoDoneObserver;
import app.plant.callbacks.AddPlantTwoRemindListener;
import app.plant.callbacks.AddPlantTwoSnObserver;
import app.plant.detail.PlantStatusObserver;
import app.plant.detail.PlantStatusViewModel;
import app.plant.model.PlantKey;
import app.store.device.DeviceSession;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.core.widget.title.TitleBarListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path; it implements PositionCallback so the SN adapter, which
 * is given this activity, can report a row index to onPositionClick.
 */
@Route(path = "/plant/AddPlantTwoActivity")
public class AddPlantTwoActivity extends BaseActivity<ActivityAddPlantTwoBinding> implements PositionCallback {
    public static final int defaultCode = 0;
    public PlantStatusViewModel viewModel;
    /**
     * Starts true to match the "gateway" snType set in onBindingReady; onActivityResult reads it
     * to pick the QR validation rule.
     */
    public boolean gatewayMode = true;
    public SnInputAdapter snAdapter;
    /**
     * Row chosen in onPositionClick, kept here so it is still known when the scan result comes
     * back after the camera or permission round trip.
     */
    public int pendingIndex;
    /**
     * Built once per binding; the radio group updates snType and the done button fills in the SN
     * list just before sending.
     */
    public AddPlantTwoRequestModel requestModel;


    @Override
    public void onBindingReady() {

        viewModel = new ViewModelProvider(this).get(PlantStatusViewModel.class);

        requestModel = new AddPlantTwoRequestModel();
        // getStringExtra gives null when the launcher passed no "sid".
        requestModel.setSid(this.getIntent().getStringExtra("sid"));
        requestModel.setSnType("gateway");
        // Taps on these three views are dispatched to onClick below.
        setClickableViews(binding.addItem,binding.doneButton,binding.searchItem);


        // The list starts with one blank PlantKey so the user always has a row to type or scan
        // into.
        ArrayList<PlantKey> plantKeyArrayList = new ArrayList<>();
        PlantKey plantKey = new PlantKey();
        plantKeyArrayList.add(plantKey);
        snAdapter = new SnInputAdapter(plantKeyArrayList, this);
        binding.addDeviceRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.addDeviceRecyclerView.setAdapter(snAdapter);

        ArrayList<HourListModel> plantKeyArrayList2 = new ArrayList<>();
        HourListAdapter buyAdapter = new HourListAdapter(plantKeyArrayList2);
        binding.buyRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.buyRecyclerView.setAdapter(buyAdapter);


        // The observers get this activity so they can act on the screen when PlantStatusObserver,
        // used on submit, posts text or a flag into the view model.
        viewModel.textData.observe(this, new AddPlantTwoSnObserver(this));
        viewModel.flagData.observe(this, new AddPlantTwoDoneObserver(this));

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Gateway mode hides the search entry, which is only offered for Wi-Fi devices.
                if (checkedId == binding.radioButton1.getId()) {
                    gatewayMode = true;
                    requestModel.setSnType("gateway");

                    binding.searchItem.setVisibility(View.GONE);
                    binding.gatewayTextView.setText(getResources().getString(R.string.plant_Gateway_sn));

                } else if (checkedId == binding.radioButton2.getId()) {
                    gatewayMode = false;
                    requestModel.setSnType("wifi");

                    // Shown each time the Wi-Fi option is picked; AddPlantTwoRemindListener
                    // handles its skip and next buttons.
                    MessageDialog.getInstance(AddPlantTwoActivity.this, getResources().getString(R.string.plant_configure_device_wifi), getResources().getString(R.string.plant_skip), getResources().getString(R.string.plant_Next), new AddPlantTwoRemindListener(AddPlantTwoActivity.this)).show();

                    binding.gatewayTextView.setText(getResources().getString(R.string.plant_wifi_sn));
                    binding.searchItem.setVisibility(View.VISIBLE);


                }

            }
        });


        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {

                TitleBarListener.super.onRightClick(titleBar);
            }
        });

        // Needed for setEvent to receive CheckSNDataModel posts; onDestroy undoes it.
        EventBus.getDefault().register(this);


    }

    @Override
    public void onClick(View v) {

        // A new row is added only when every row has an SN and no SN repeats: rows "A","" give the
        // plant_input_sn toast, and rows "A","A" give plant_sn_repeat.
        if (v.getId() == R.id.addItem) {
            if (snAdapter.hasEmptySn()) {
                showToast(getResources().getString(R.string.plant_input_sn));
            } else if (!snAdapter.hasDuplicates()) {
                PlantKey plantKey = new PlantKey();
                snAdapter.addItem(plantKey);
            } else
                showToast(getResources().getString(R.string.plant_sn_repeat));
        }

        if (v.getId() == R.id.doneButton) {
            if (snAdapter != null) {
                // Only non-empty SNs are sent, so blank rows are dropped from the request.
                requestModel.setSn(snAdapter.getNonEmptySns());
            }
            // With every row blank nothing is sent and no loading dialog appears.
            if (requestModel.getSn().size() == 0) {
                return;
            }

            LoadingDialog.getInstance(this).show();
            // PlantStatusObserver reports into the view model, whose textData and flagData were
            // observed in onBindingReady.
            AndroidObservable.create(viewModel.plantApi.createPVTwoStep(requestModel)).subscribe(new PlantStatusObserver(viewModel));
        }

        if (v.getId() == R.id.searchItem) {
            // Result comes back to onActivityResult under request code 4001.
            ARouter.getInstance().build("/plant/SearchSNActivity").withOptionsCompat(DeviceSession.session).navigation(this, 4001);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, such as a cancelled screen, is ignored for both request
        // codes.
        if (data != null) {
            if (requestCode == 3) {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                // getInt yields 0 when the key is missing, so only an explicit type 1 is treated
                // as a QR result.
                int type = extras.getInt("result_type");
                //回传的是二维码
                if (type == 1) {
                    String message = extras.getString("result_string");
                    // The try covers a null message and a code without usable dashes, both of
                    // which throw below.
                    try {
                        if (gatewayMode) {
                            //以14位数字的格式验证网关二维码
                            if (!message.matches("^[0-9]{14}$")) {
                                showToast(getResources().getString(R.string.plant_sn_error));
                            } else if (snAdapter.updateSn(message, pendingIndex)) {
                                showToast(getResources().getString(R.string.plant_sn_exist));
                            }
                        } else {
                            // Takes the text between the first and last dash: "AB-1A2B3C4D-XY"
                            // gives "1A2B3C4D". With no dash this is substring(0, -1), and with
                            // one dash the start passes the end; both throw and land in the catch.
                            String s = message.substring(message.indexOf("-") + 1, message.lastIndexOf("-"));
                            // Needs exactly 8 hex digits, so "1A2B3C4D" passes while "1A2B3C" or
                            // "1A2B3C4G" is rejected.
                            if (!s.matches("[0-9A-Fa-f]+") || s.length() != 8) {
                                showToast(getResources().getString(R.string.plant_sn_error));
                            } else if (snAdapter.updateSn(s, pendingIndex)) {
                                showToast(getResources().getString(R.string.plant_sn_exist));
                            }
                        }
                    } catch (Exception e) {

                        // Any failure while parsing counts as a malformed code.
                        showToast(getResources().getString(R.string.plant_sn_error));
                        return;

                    }
                }
            }

            if (requestCode == 4001) {
                // Each entry with status "ok" and an SN not already present is added; every other
                // entry gets the plant_sn_is_bound toast naming its SN.
                CheckSNDataModel data1 = (CheckSNDataModel) data.getSerializableExtra("data");
                for (int i = 0; i < data1.getList().size(); i++) {
                    if (data1.getList().get(i).getStatus().equals("ok")) {

                        boolean isNot =
                                snAdapter.isNewSn(data1.getList().get(i).getSn());

                        if (isNot) {
                            // A true return from addSn is reported as "<sn>" followed by the
                            // plant_sn_exist text.
                            boolean t = snAdapter.addSn(data1.getList().get(i).getSn());
                            if (t)
                                showToast(data1.getList().get(i).getSn() + getResources().getString(R.string.plant_sn_exist));
                        }
                    } else {
                        showToast("SN: " + data1.getList().get(i).getSn() + getResources().getString(R.string.plant_sn_is_bound));

                    }

                }
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so it only unregisters what onBindingReady registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6006 is the camera request made in onPositionClick.
        if (requestCode == 6006) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Permission granted to camera
                Intent intent = new Intent(this, CaptureActivity.class);
                // Same launch as in onPositionClick; pendingIndex still holds the row chosen
                // before the permission prompt.
                intent.putExtra("CODE", 3);
                startActivityForResult(intent, 3);
                return;
            } else {
                // When the camera is refused, the dialog offers to open this app's system settings
                // page so it can be granted there.
                MessageDialog.getInstance(
                        this,
                        getResources().getString(R.string.plant_set_camera_permissions),
                        getResources().getString(R.string.plant_cancel),
                        getResources().getString(R.string.plant_confirm),
                        new DialogActionListener() {
                            @Override
                            public void onButtonClick(View view, BaseDialog dialog, boolean doSomething) {
                                dialog.dismissSafely();
                                if (doSomething) {
                                    // Open this app's system settings page
                                    Intent intent = new Intent();
                                    // Required because the settings screen is started as a
                                    // separate task.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            }
                        }
                ).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ConnectivityManager systemService = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Passing null clears any process-wide network binding, so requests such as
        // createPVTwoStep use the default network again.
        systemService.bindProcessToNetwork(null);
    }

    /**
     * Delivered on the main thread; uses the same merge rules as the 4001 result, but its
     * plant_sn_exist toast does not name the SN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(CheckSNDataModel checSNsModel) {

        for (int i = 0; i < checSNsModel.getList().size(); i++) {
            if (checSNsModel.getList().get(i).getStatus().equals("ok")) {

                boolean isNot =
                        snAdapter.isNewSn(checSNsModel.getList().get(i).getSn());

                if (isNot) {
                    boolean t = snAdapter.addSn(checSNsModel.getList().get(i).getSn());
                    if (t)
                        showToast(getResources().getString(R.string.plant_sn_exist));
                }
            } else {
                showToast("SN: " + checSNsModel.getList().get(i).getSn() + getResources().getString(R.string.plant_sn_is_bound));

            }
        }

    }

    @Override
    public void onPositionClick(int index) {

        // Saved before either branch, because both end in a scan result that onActivityResult
        // writes into this row.
        pendingIndex = index;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //Permission not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 6006);
            return;
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("CODE", 3);
            startActivityForResult(intent, 3);
            return;
        }


    }
}
