/*
 * Sets up the status bar for this tab, fills the account header from user info stored as JSON in
 * the session preferences, and routes each tile click to its screen. The header is refreshed on
 * every onStart, so changes saved elsewhere appear when the tab returns.
 */
package com.britevio.user.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.britevio.iaq.R;
import com.britevio.netconf.ui.InverterSettingsModeActivity;
import com.britevio.netconf.ui.RemindActivity;
import com.britevio.sdk.user.moduel.UserInfoDataModel;
import com.britevio.user.databinding.FragmentSettingsBinding;

import app.base.BaseFragment;
import app.base.ImageLoader;
import app.store.device.DeviceSession;
import app.prefs.user.SessionManager;

/**
 * "Settings" tab — account info header and feature tiles.
 */
public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> {
    /**
     * Created lazily in onStart and reused on later starts.
     */
    public Gson jsonParser;
    @Override
    public void initView() {
        Window window = requireActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Each setSystemUiVisibility call replaces the previous flags, so the final set is light
        // status bar plus layout fullscreen.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setClickableViews(binding.accountLinearLayout, binding.aboutUs, binding.addPvPlantLinearLayout, binding.addDeviceLinearLayout,binding.modelLinearLayout,binding.wifiConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (jsonParser==null){
            jsonParser = new Gson();
        }
        // Gson returns null for null or empty JSON. The NullPointerException this causes in the
        // next lines is caught, and the header stays as it was.
        UserInfoDataModel userInfoDataModel = jsonParser.fromJson(SessionManager.getInstance().getUserPrefs().getUserInfo(), UserInfoDataModel.class);
        try {
            if (null!=userInfoDataModel.getEmail()){
                binding.textView.setText(userInfoDataModel.getEmail());
            }else {
                // A missing email clears the field so that a previous account's address does not
                // remain.
                binding.textView.setText("");
            }
            binding.textView7.setText(userInfoDataModel.getContactPerson());
            ImageLoader.load(userInfoDataModel.getFullHeaderImg(),binding.imageView);
        }catch (Exception e){

        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.accountLinearLayout) {
            // Every ARouter navigation here passes DeviceSession.session as its options bundle.
            ARouter.getInstance().build("/user/AccountActivity").withOptionsCompat(DeviceSession.session).navigation();
        }

        if (v.getId() == R.id.aboutUs) {
            ARouter.getInstance().build("/user/AboutActivity").withOptionsCompat(DeviceSession.session).navigation();
        }

        if (v.getId() == R.id.addPvPlantLinearLayout) {
            ARouter.getInstance().build("/plant/AddPlantOneActivity").withOptionsCompat(DeviceSession.session).navigation();
        }

        if (v.getId() == R.id.addDeviceLinearLayout) {
            // Adds an int extra "type" with value 1 to the route.
            ARouter.getInstance().build("/plant/AddPowerStationActivity").withInt("type",1).withOptionsCompat(DeviceSession.session).navigation();
        }

        if (v.getId() == R.id.modelLinearLayout) {
            // These two tiles start activities from another package directly with intents, not
            // through ARouter routes.
            startActivity(new Intent(requireActivity(), InverterSettingsModeActivity.class));
        }
        if (v.getId() == R.id.wifiConfig) {
            startActivity(new Intent(requireActivity(), RemindActivity.class));
        }

    }

}
