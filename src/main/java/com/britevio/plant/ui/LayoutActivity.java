/*
 * Lists the layout entries for one device, named by the "sn" extra, under the plant given by
 * "sid". LayoutListViewModel loads the list, and its LiveData feeds the SN, refresh and list
 * observers. Pull-to-refresh repeats the same load, and choosing an entry opens a single reusable
 * InverterInfoDialog.
 */
package com.britevio.plant.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityLayoutBinding;
import com.britevio.sdk.plant.model.LayoutListDataModel;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.plant.adapter.LayoutListAdapter;
import app.plant.callback.LayoutCallback;
import app.plant.callbacks.LayoutListObserver;
import app.plant.callbacks.LayoutRefreshObserver;
import app.plant.callbacks.LayoutSnObserver;
import app.plant.detail.LayoutListViewModel;
import app.selector.dialog.InverterInfoDialog;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;

@Route(path = "/plant/LayoutActivity")
public class LayoutActivity extends BaseActivity<ActivityLayoutBinding> implements LayoutCallback {
	public static final int defaultIndex = 0;
	public LayoutListAdapter listAdapter;
	public LayoutListViewModel viewModel;
	public String sn;
	/**
	 * Created on first selection and reused afterwards. It is cleared in onDestroy.
	 */
	public InverterInfoDialog layoutDialog;

	@Override
	public void onBindingReady() {
		sn = getIntent().getStringExtra("sn");
		binding.titleBar.titleView.setText(sn);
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
		viewModel = new ViewModelProvider(this).get(LayoutListViewModel.class);
		viewModel.textData.observe(this, new LayoutSnObserver(this));
		viewModel.flagData.observe(this, new LayoutRefreshObserver(this));
		viewModel.layoutList.observe(this, new LayoutListObserver(this));

		// The loading dialog and the first load both start here. Each swipe refresh later issues
		// the same request with the same sid and sn.
		LoadingDialog.getInstance(this).show();
		binding.layoutSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary, null));
		viewModel.loadLayoutList(getIntent().getStringExtra("sid"), sn);
		binding.layoutSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				viewModel.loadLayoutList(getIntent().getStringExtra("sid"), sn);
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onLayoutSelected(LayoutListDataModel.LayoutList layoutItem) {
		if (layoutDialog == null) {
			layoutDialog = new InverterInfoDialog(layoutItem);
		}
		// The item is assigned on every selection, so a reused dialog shows the latest entry
		// rather than the one it was built with.
		layoutDialog.layoutItem = layoutItem;
		// The show call is skipped when isAdded() returns true.
		if (!layoutDialog.isAdded()) {
			layoutDialog.show(getSupportFragmentManager(), "Layout");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (layoutDialog != null) {
			// The dialog is reset and dismissed before the reference is dropped, so no dialog
			// remains attached to the destroyed activity.
			layoutDialog.resetAndDismiss();
			layoutDialog = null;
		}
	}
}
