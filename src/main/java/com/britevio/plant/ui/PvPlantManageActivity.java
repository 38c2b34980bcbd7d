/*
 * Hosts a plant's overview pages in a ViewPager2 with synced tabs. The tabs come from titles
 * chosen by user type, and PlantPagerAdapter is sized to the same count. The title comes from the
 * "title" extra. Tab long-press tooltips are turned off, and the pager's swipe sensitivity is
 * lowered through reflection.
 */
package com.britevio.plant.ui;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityPvPlantManageBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.plant.adapter.PlantPagerAdapter;
import app.plant.callbacks.TabConfigurator;
import app.prefs.user.SessionManager;
import app.core.widget.title.TitleBarListener;

import java.lang.reflect.Field;

@Route(path = "/plant/PvPlantManageActivity")
public class PvPlantManageActivity extends BaseActivity<ActivityPvPlantManageBinding> {

	public static final int defaultIndex = 0;
	public PlantPagerAdapter pagerAdapter;
	public TabLayoutMediator tabMediator;

	@Override
	public void onBindingReady() {
		String[] tabTitles;
		// User type 6 gets only the overview and details tabs. Every other type also gets the
		// layout tab, three in all.
		if (SessionManager.getInstance().getUserPrefs().getUserType() == 6) {
			tabTitles = new String[]{getResources().getString(R.string.plant_overview), getResources().getString(R.string.plant_details)};
		} else {
			tabTitles = new String[]{getResources().getString(R.string.plant_overview), getResources().getString(R.string.plant_details), getResources()
					.getString(R.string.plant_layout)};
		}
		binding.titleBar.titleView.setText(getIntent().getStringExtra("title"));
		pagerAdapter = new PlantPagerAdapter(this, tabTitles.length);
		binding.viewPager2.setAdapter(pagerAdapter);
		// The offscreen limit equals the tab count, so every page stays created once loaded.
		binding.viewPager2.setOffscreenPageLimit(tabTitles.length);
		binding.tabLayout.setSelectedTabIndicatorHeight(0);
		tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, new TabConfigurator(tabTitles));
		// The mediator creates the tabs when attached, so the loop below must run after this call
		// to find any tabs.
		tabMediator.attach();
		for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
			if (tab != null) {
				View view = tab.view;
				// Long-press is disabled, and on API 26 and above the tooltip is cleared, so
				// holding a tab shows no label popup.
				view.setLongClickable(false);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					view.setTooltipText(null);
				}
			}
		}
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
		ViewPager2 viewPager2 = binding.viewPager2;
		try {
			Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
			recyclerViewField.setAccessible(true);
			RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager2);

			Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
			touchSlopField.setAccessible(true);
			int touchSlop = (int) touchSlopField.get(recyclerView);
			// The inner RecyclerView's touch slop is multiplied by four, so a drag must travel
			// farther before paging starts. For example, a slop of 8 px becomes 32. If either
			// private field is absent, the stack trace is printed and the default slop stays.
			touchSlopField.set(recyclerView, touchSlop * 4);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

	}
}
