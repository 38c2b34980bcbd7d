/*
 * Hosts adding devices to a power station in three modes set by the "type" extra: 0 adds to a
 * named plant, 1 lets the user choose a plant first, and 2 edits a plant after loading it with
 * detailForEdit2. A gateway fragment and a Wi-Fi fragment share one container; the radio group
 * hands selectedPlant to the chosen fragment and showFragment leaves only that one visible. A
 * plant picked on the chooser screen comes back with result code 7201 and decides which tabs are
 * offered. View-model LiveData goes to four observer classes that are given this activity.
 */
package com.britevio.plant.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityAddPowerStationBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.ListSelectDataModel;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.plant.callbacks.AddPowerStationDetailObserver;
import app.plant.callbacks.AddPowerStationDismissObserver;
import app.plant.callbacks.AddPowerStationDoneObserver;
import app.plant.callbacks.AddPowerStationSnObserver;
import app.plant.detail.EditPvTwoDetailObserver;
import app.plant.detail.EditPvTwoDetailViewModel;
import app.plant.overview.AddGatewayFragment;
import app.plant.overview.AddWifiFragment;
import app.store.device.DeviceSession;
import app.dialog.WifiAttentionDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.ui.util.ViewUtils;
import app.dialog2.BaseDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.ui.util.listener.ViewAttachListener;
import app.core.widget.title.TitleBarListener;

/**
 * Registered with ARouter so other screens can open it by this path.
 */
@Route(path = "/plant/AddPowerStationActivity")
public class AddPowerStationActivity extends BaseActivity<ActivityAddPowerStationBinding> {
    public int
            type;
    /**
     * Reassigned by addFragment and showFragment, each of which begins a fresh transaction.
     */
    public FragmentTransaction fragmentTransaction;
    public AddWifiFragment wifiFragment;
    public AddGatewayFragment gatewayFragment;
    public EditPvTwoDetailViewModel viewModel;
    /**
     * Null until the chooser returns a plant; the fragments may be handed null before that.
     */
    public ListSelectDataModel.Lists selectedPlant;
    /**
     * Points at the live activity from onBindingReady until onDestroy, after which it is null.
     */
    public static AddPowerStationActivity instance;


    @Override
    public void onBindingReady() {

        viewModel = new ViewModelProvider(this).get(EditPvTwoDetailViewModel.class);
        instance = this;
        // A missing extra means 0, the add-to-named-plant mode.
        type = getIntent().getIntExtra("type", 0);


        // Mode 0 removes the back icon and hides the plant chooser, showing the name passed in
        // "title".
        if (type == 0) {
            binding.titleBar.titleView.setText(getResources().getString(R.string.plant_add_to_plant));
            binding.titleBar.setLeftIcon(null);
            binding.plantName.setText(getIntent().getStringExtra("title"));
            binding.plantName.setVisibility(View.VISIBLE);
            binding.gotoDevice.setVisibility(View.GONE);
            binding.linearView.setVisibility(View.GONE);
        } else if (type == 1) {
            binding.titleBar.titleView.setText(getResources().getString(R.string.plant_add_device));
            binding.titleBar.setLeftIcon(ViewUtils.getThemedDrawable(binding.titleBar.getContext(), R.drawable.ic_left_back));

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

            binding.plantName.setVisibility(View.GONE);
            binding.gotoDevice.setVisibility(View.VISIBLE);
            binding.linearView.setVisibility(View.VISIBLE);


        } else if (type == 2) {
            binding.titleBar.titleView.setText(getResources().getString(R.string.plant_edit));
            binding.titleBar.setLeftIcon(null);
            binding.plantName.setText(getIntent().getStringExtra("title"));
            binding.plantName.setVisibility(View.VISIBLE);
            binding.gotoDevice.setVisibility(View.GONE);
            binding.linearView.setVisibility(View.GONE);

            LoadingDialog.getInstance(this).show();
            JsonObject params = new JsonObject();
            params.addProperty("sid", getIntent().getStringExtra("sid"));
            AndroidObservable.create(viewModel.plantApi.detailForEdit2(params)).subscribe(new EditPvTwoDetailObserver(viewModel));


        }

        // gotoDevice is visible only in mode 1, so its clicks only happen there.
        setClickableViews(binding.gotoDevice);


        // Shown on every start; only the button that passes doSomething true closes it and moves
        // on to promptSelectPower, which acts only in mode 1.
        WifiAttentionDialog.getInstance(this, new UpgradeDialogListener() {
            @Override
            public void onDialogButton(View view, app.dialog.BaseDialog dialog, boolean doSomething) {
                if (doSomething) {
                    dialog.dismissSafely();
                    promptSelectPower();
                }
            }
        }).show();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();


        // Each tab creates its fragment on first use and otherwise refreshes it with the current
        // selectedPlant before showing it.
        binding.feedbackRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                if (checkedId == binding.radioButton1.getId()) {
                    if (gatewayFragment == null) {
                        gatewayFragment = new AddGatewayFragment();
                        gatewayFragment.applyGateway(selectedPlant);

                        addFragment(gatewayFragment);

                    } else {
                        gatewayFragment.applyGateway(selectedPlant);

                    }
                    showFragment(gatewayFragment);
                } else if (checkedId == binding.radioButton2.getId()) {

                    if (wifiFragment == null) {
                        wifiFragment = new AddWifiFragment();
                        wifiFragment.bindPlant(selectedPlant);

                        addFragment(wifiFragment);
                    } else {
                        wifiFragment.bindPlant(selectedPlant);

                    }
                    showFragment(wifiFragment);

                }
            }
        });

        // After the activity is recreated the FragmentManager already holds the old fragments;
        // reusing them keeps a second copy from being added to the container.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof AddGatewayFragment) {
                gatewayFragment = (AddGatewayFragment) restored;
            } else if (restored instanceof AddWifiFragment) {
                wifiFragment = (AddWifiFragment) restored;
            }
        }

        // Both fragments are added up front so later tab switches only need hide and show.
        if (wifiFragment == null) {
            wifiFragment = new AddWifiFragment();
            addFragment(wifiFragment);
        }
        if (gatewayFragment == null) {
            gatewayFragment = new AddGatewayFragment();
            addFragment(gatewayFragment);
        }

        // The gateway tab is the one visible at start.
        showFragment(gatewayFragment);


        viewModel.textData.observe(this, new AddPowerStationSnObserver(this));
        viewModel.flagData.observe(this, new AddPowerStationDoneObserver(this));
        viewModel.saveSuccess.observe(this, new AddPowerStationDismissObserver(this));
        viewModel.detailData.observe(this, new AddPowerStationDetailObserver(this));


    }

    /**
     * Each add is committed in its own transaction to the addPlantfragment container.
     */
    public final void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.addPlantfragment, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Hiding both and showing one in a single transaction leaves exactly the chosen fragment
     * visible.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // Hide both fragments, then show the selected one
        if (gatewayFragment != null) {
            fragmentTransaction.hide(gatewayFragment);
        }
        if (wifiFragment != null) {
            fragmentTransaction.hide(wifiFragment);
        }
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gotoDevice) {

            // The chooser's answer is matched in onActivityResult by result code 7201, not by this
            // request code.
            ARouter.getInstance().build("/plant/ChoosePlantActivity").withOptionsCompat(DeviceSession.session).navigation(this, 7005);
        }
    }

    /**
     * Asks for a plant only in mode 1 while none is chosen; detachView opens the chooser with
     * request 7005, attachView just closes the dialog.
     */
    public final void promptSelectPower() {
        if (selectedPlant == null && type == 1) {
            ReminderDialog.getInstanceWithCancel(
                    this,
                    getResources().getString(R.string.plant_please_select_power),
                    getResources().getString(R.string.plant_confirm),
                    getResources().getString(R.string.plant_cancel),
                    new ViewAttachListener() {
                        @Override
                        public void detachView(View view, BaseDialog dialog) {
                            dialog.dismissSafely();
                            ARouter.getInstance().build("/plant/ChoosePlantActivity").withOptionsCompat(DeviceSession.session).navigation(AddPowerStationActivity.this, 7005);

                        }

                        @Override
                        public void attachView(View view, BaseDialog dialog) {
                            dialog.dismissSafely();
                        }
                    }).show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as leaving the chooser without picking, brings the prompt
        // back in mode 1.
        if (data != null) {

            if (resultCode == 7201) {
                selectedPlant = (ListSelectDataModel.Lists) data.getSerializableExtra("data");

                // A plant that already has SNs keeps its gateway type: "wifi" offers only the
                // Wi-Fi tab, and any other value offers only the gateway tab. A plant with no SNs
                // offers both tabs, with gateway checked.
                if (selectedPlant.getSn().size() > 0) {
                    if (!selectedPlant.getGateway_type().equals("wifi")) {
                        binding.feedbackRadioGroup.check(binding.radioButton1.getId());
                        binding.radioButton1.setVisibility(View.VISIBLE);
                        binding.radioButton2.setVisibility(View.GONE);
                    } else {

                        binding.feedbackRadioGroup.check(binding.radioButton2.getId());
                        binding.radioButton1.setVisibility(View.GONE);
                        binding.radioButton2.setVisibility(View.VISIBLE);
                    }

                } else if (selectedPlant.getSn().size() == 0) {

                    binding.feedbackRadioGroup.check(binding.radioButton1.getId());


                    binding.radioButton1.setVisibility(View.VISIBLE);
                    binding.radioButton2.setVisibility(View.VISIBLE);

                }

                // The chosen site's name replaces the "choose one" hint.
                binding.deviceName.setText(selectedPlant.getSiteName());
                binding.deviceName.setVisibility(View.VISIBLE);

                binding.chooseOne.setVisibility(View.GONE);

                if (selectedPlant.getGateway_type().equals("wifi")) {
                    if (wifiFragment != null) {
                        wifiFragment.bindPlant(selectedPlant);
                    }

                } else {
                    // The radio check above may already have handed this plant to the gateway tab.
                    if (gatewayFragment != null && gatewayFragment.lists != selectedPlant) {
                        gatewayFragment.applyGateway(selectedPlant);
                    }
                }






            }

        } else {
           promptSelectPower();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not keep a destroyed activity.
        instance = null;
    }

}
