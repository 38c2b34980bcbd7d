/*
 * Shows a chart for a plant and device in landscape. It wires three view-model LiveData streams to
 * observers and then requests the chart data from the "sid" and "sn" extras.
 */
package com.britevio.plant.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.britevio.plant.databinding.ActivityFullBinding;

import app.base.BaseActivity;
import app.plant.callbacks.FullBooleanObserver;
import app.plant.callbacks.FullChartObserver;
import app.plant.callbacks.FullSnObserver;
import app.plant.detail.EchartsViewModel;

public class FullActivity extends BaseActivity<ActivityFullBinding> {
	public EchartsViewModel viewModel;
	public int activityType;

	@Override
	public void onBindingReady() {
		viewModel = new ViewModelProvider(this).get(EchartsViewModel.class);

		viewModel.textData.observe(this, new FullSnObserver(this));
		viewModel.flagData.observe(this, new FullBooleanObserver(this));
		viewModel.echartsData.observe(this, new FullChartObserver(this));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// A missing "type" extra defaults to 1. Any value other than 1 loads chart type 2, so for
		// example 3 behaves like 2.
		activityType = getIntent().getIntExtra("type", 1);
		if (activityType == 1) {
			viewModel.loadEcharts(getIntent().getStringExtra("sid"), 1, getIntent().getStringExtra("sn"));
		} else {
			viewModel.loadEcharts(getIntent().getStringExtra("sid"), 2, getIntent().getStringExtra("sn"));
		}
	}

	@Override
	public void onClick(View v) {
	}
}
