/*
 * Shows a device's overview and parameter pages as two tabs under a title taken from the "sn"
 * extra. Both fragments are added once to the same container. Tabs switch by hiding one fragment
 * and showing the other, so each keeps its state. The selected tab is marked by a larger text
 * size, a different layout weight and its own background. onBindingReady reuses any fragments the
 * fragment manager restored and then shows the overview first.
 */
package com.britevio.plant.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityDevicesInfoBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.plant.overview.DeviceOverviewFragment;
import app.plant.overview.ParameterFragment;
import app.core.widget.title.TitleBarListener;

@Route(path = "/plant/DevicesInfoActivity")
public class DevicesInfoActivity extends BaseActivity<ActivityDevicesInfoBinding> {
    public DeviceOverviewFragment overviewFragment;
    public ParameterFragment paramFragment;
    /**
     * Holds only the most recent transaction built by addFragment or replaceFragment.
     */
    public FragmentTransaction fragmentTransaction;

    @Override
    public void onBindingReady() {
        binding.titleBar.titleView.setText(getIntent().getStringExtra("sn"));
        setClickableViews(binding.overviewTextView, binding.paramTextView);
        // The starting style matches the overview tab's click branch: the selected text is 18dip
        // with weight 1, and the other tab is 14dip with weight 0.8.
        binding.unionFrameLayout.setBackgroundResource(R.drawable.ic_union_1);
        binding.paramTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        binding.overviewTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, .8f);
        binding.paramTextView.setLayoutParams(param);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        binding.overviewTextView.setLayoutParams(params);

        // After the activity is recreated, the fragment manager already holds both fragments, so
        // they are picked up here; adding new ones would stack duplicates in infoFragment.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof DeviceOverviewFragment) overviewFragment = (DeviceOverviewFragment) restored;
            else if (restored instanceof ParameterFragment) paramFragment = (ParameterFragment) restored;
        }
        // New fragments are created and added only when none was restored.
        if (overviewFragment == null) {
            overviewFragment = new DeviceOverviewFragment();
            addFragment(overviewFragment);
        }
        if (paramFragment == null) {
            paramFragment = new ParameterFragment();
            addFragment(paramFragment);
        }
        // Hiding both fragments and showing the overview leaves only the overview visible,
        // whatever state was restored.
        replaceFragment(overviewFragment);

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
     * Each add commits its own transaction; commits run in order, so both adds happen before the
     * hide and show in replaceFragment.
     */
    public final void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.infoFragment, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Despite its name, this hides both known fragments and shows the given one, so no fragment is
     * destroyed or recreated on a tab switch; the given fragment must already have been added.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (overviewFragment != null) fragmentTransaction.hide(overviewFragment);
        if (paramFragment != null) fragmentTransaction.hide(paramFragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.overviewTextView) {
            binding.unionFrameLayout.setBackgroundResource(R.drawable.ic_union_1);
            binding.paramTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.overviewTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // Here the parameter tab gets weight 0.8 and the overview tab gets weight 1; the
            // parameter branch swaps the two.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, .8f);
            binding.paramTextView.setLayoutParams(param);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            binding.overviewTextView.setLayoutParams(params);
            replaceFragment(overviewFragment);
        }
        if (view.getId() == R.id.paramTextView) {
            // The parameter branch mirrors the overview branch, with the text sizes, weights and
            // background swapped.
            binding.unionFrameLayout.setBackgroundResource(R.drawable.ic_union);
            binding.paramTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            binding.overviewTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, .8f);
            binding.overviewTextView.setLayoutParams(param);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            binding.paramTextView.setLayoutParams(params);
            replaceFragment(paramFragment);
        }
    }
}
