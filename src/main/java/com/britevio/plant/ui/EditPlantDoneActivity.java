/*
 * Shows a completion screen: the done button opens the plant management screen and closes this
 * one, and the back arrow simply closes it.
 */
package com.britevio.plant.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.plant.databinding.ActivityEditPlantDoneBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.store.device.DeviceSession;
import app.core.widget.title.TitleBarListener;

@Route(path = "/plant/EditPlantDoneActivity")
public class EditPlantDoneActivity extends BaseActivity<ActivityEditPlantDoneBinding> {
    @Override
    public void onBindingReady() {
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

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "title" and "sid" extras this screen received are passed straight on, and
                // DeviceSession.session supplies the navigation options.
                ARouter.getInstance().build("/plant/PvPlantManageActivity").withOptionsCompat(DeviceSession.session)
                        .withString("title", getIntent().getStringExtra("title"))
                        .withString("sid", getIntent().getStringExtra("sid")).navigation();
                // Finishing removes this screen from the back stack, so pressing back on the
                // management screen does not return here.
                finish();
            }
        });
    }

    /**
     * Left empty because no views are registered through setClickableViews, and the done button
     * has its own listener.
     */
    @Override
    public void onClick(View v) {

    }
}
