package com.britevio.home.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.home.databinding.ActivitySplashBinding;

import app.base.BaseActivity;
import app.prefs.user.SessionManager;
import app.store.device.DeviceSession;

/**
 * The launcher: a signed-in user (a stored token) goes to the home screen, anyone else to sign in.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    public void onBindingReady() {
        String path = SessionManager.getInstance().getUserPrefs().getUserToken().isEmpty()
                ? "/user/LoginActivity" : "/home/main";
        ARouter.getInstance().build(path).withOptionsCompat(DeviceSession.session).navigation(this);
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
