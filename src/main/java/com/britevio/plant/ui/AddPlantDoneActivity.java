/*
 * Ends the add-plant flow. The back arrow only closes this screen. The done button opens the plant
 * management screen, passing on the title and sid extras this activity was started with, and then
 * finishes so this screen does not stay behind it.
 */
package com.britevio.plant.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.plant.databinding.ActivityAddPlantDoneBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.store.device.DeviceSession;
import app.core.widget.title.TitleBarListener;

@Route(path = "/plant/AddPlantDoneActivity")
public class AddPlantDoneActivity extends BaseActivity<ActivityAddPlantDoneBinding> {

    @Override
    public void onBindingReady() {
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/plant/PvPlantManageActivity")
                        .withOptionsCompat(DeviceSession.session)
                        .withString("title", getIntent().getStringExtra("title"))
                        .withString("sid", getIntent().getStringExtra("sid"))
                        .navigation();

                finish();
            }
        });
    }

    /**
     * Left empty because the only button has its own listener set in onBindingReady.
     */
    @Override
    public void onClick(View view) {

    }
}
