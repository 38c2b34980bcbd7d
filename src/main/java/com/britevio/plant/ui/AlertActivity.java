/*
 * Shows the alert list for one device. On start it shows a loading dialog and calls getAlerts with
 * the sid and sn from the launching intent and types set to 1. AlertsObserver writes the reply
 * into the view model, whose textData, flagData and alertsData observers update this screen. The
 * title bar's back button closes it.
 */
package com.britevio.plant.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.britevio.plant.databinding.ActivityAlertBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.plant.callbacks.AlertDismissObserver;
import app.plant.callbacks.AlertListObserver;
import app.plant.callbacks.AlertSnObserver;
import app.plant.detail.AlertsObserver;
import app.plant.detail.AlertsViewModel;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;

@Route(path = "/plant/AlertActivity")
public class AlertActivity extends BaseActivity<ActivityAlertBinding> {
    public static final int defaultCode = 0;
    public AlertsViewModel viewModel;
    @Override
    public void onBindingReady() {

        viewModel = new ViewModelProvider(this).get(AlertsViewModel.class);

        viewModel.textData.observe(this, new AlertSnObserver(this));
        viewModel.flagData.observe(this, new AlertDismissObserver(this));
        viewModel.alertsData.observe(this, new AlertListObserver(this));
        LoadingDialog.getInstance(this).show();
        JsonObject params = new JsonObject();
        // A missing extra gives null, which Gson stores as a JSON null in the request.
        params.addProperty("sid", getIntent().getStringExtra("sid"));
        params.addProperty("sn", getIntent().getStringExtra("sn"));
        params.addProperty("types", 1);
        AndroidObservable.create(viewModel.plantApi.getAlerts(params)).subscribe(new AlertsObserver(viewModel));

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

    }


    /**
     * Click callback
     */
    @Override
    public void onClick(View v) {


    }


}
