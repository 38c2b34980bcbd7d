/*
 * Shows setup reminders in a pager with one tab per model name, plus a button that leads on to
 * SelectWifiActivity. When the "hide" extra is true, the button is relabelled as close and only
 * finishes the screen. Otherwise a RemindCountdownTimer is started and later cancelled in
 * onDestroy.
 */
package com.britevio.netconf.ui;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import app.base.BaseActivity;
import app.setup.ui.SetupPagerAdapter;
import app.netconf.ui.RemindCountdownTimer;
import app.netconf.ui.TabTitleBinder;
import app.core.widget.title.TitleBarListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityRemindBinding;
import com.britevio.widget.title.TitleBar;

@Route(path = "/netconf/RemindActivity")
public class RemindActivity extends BaseActivity<ActivityRemindBinding> {

    /**
     * Passed to SetupPagerAdapter; the tabs and their titles follow this array, five entries.
     */
    public String[] modelNames = new String[]{"BDM-600", "BDM-800", "BDM-1000", "BDM-2000", "BDH-800"};
    public CountDownTimer countDownTimer;

    @Override
    public void onBindingReady() {

        if (getIntent().getBooleanExtra("hide",false)) {
            binding.nextButton.setText(getResources().getString(R.string.netconf_dialog_close));
        } else {
            // Built with this activity, 15000 ms in total and a 1000 ms interval, which gives
            // fifteen one-second ticks.
            countDownTimer = new RemindCountdownTimer(this, 15000, 1000);
            countDownTimer.start();
        }

        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                RemindActivity.this.finish();
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "hide" extra is read again at click time. Only without it does the click
                // open SelectWifiActivity. In both cases this screen finishes, so Back does not
                // return to it.
                if (!getIntent().getBooleanExtra("hide",false)) {
                    Intent intent = new Intent(RemindActivity.this, SelectWifiActivity.class);
                    RemindActivity.this.startActivity(intent);
                }
                RemindActivity.this.finish();
            }
        });

        SetupPagerAdapter pagerAdapter = new SetupPagerAdapter(this, modelNames);
        binding.pager.setAdapter(pagerAdapter);
        binding.tabLayout.setTabGravity(2);

        // attach() creates the tabs from the pager's adapter, so the loop below must come after it
        // to find any tabs.
        new TabLayoutMediator(binding.tabLayout, binding.pager, new TabTitleBinder(this)).attach();

        // 禁用 Tab 的长按事件
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // 禁用 Tab 的长按事件
                View tabView = tab.view;
                tabView.setLongClickable(false);

                // Tooltips exist from API 26. Clearing them removes the label that a long press
                // would otherwise show.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabView.setTooltipText(null);
                }
            }
        }


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * countDownTimer stays null when "hide" was set, hence the check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
