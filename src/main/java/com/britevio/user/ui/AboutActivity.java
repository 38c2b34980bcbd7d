/*
 * Shows the app's label and version on an about screen and routes both agreement entries to the
 * privacy policy page. The title bar's left button closes the screen.
 */
package com.britevio.user.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.user.databinding.ActivityAboutBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.store.device.DeviceSession;
import app.core.widget.title.TitleBarListener;

/**
 * Displays app name and version and contains links to usage agreement and privacy agreement.
 */
@Route(path = "/user/AboutActivity")
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

  @Override
  public void onBindingReady() {
    // Registers both agreement views with this activity's onClick, so taps on them reach the
    // handler below.
    setClickableViews(binding.usageAgreement, binding.privacyAgreement);

    //Get the APP application name
    String appName = "";
    try {
      PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
      // The label is read through its resource id so it appears in the current locale. If the
      // package lookup fails, appName stays empty and empty text is shown.
      appName = getResources().getString(pi.applicationInfo.labelRes);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    binding.textView8.setText(appName);

    //Get the package version number of the APP
    String version = null;
    try {
      version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    // The version name gets a "v" prefix and a "_release" suffix, so version 2.1.0 displays as
    // v2.1.0_release.
    binding.textView9.setText(new StringBuilder("v").append(version).append("_release").toString());
    binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
      @Override
      public void onLeftClick(TitleBar titleBar) {
        finish();
      }
    });
  }

  @Override
  public void onClick(View view) {
    // Both agreement views open the same route, with the shared DeviceSession options attached.
    if (view.getId() == R.id.usageAgreement || view.getId() == R.id.privacyAgreement) {
      ARouter.getInstance().build("/user/PrivacyPolicyActivity")
          .withOptionsCompat(DeviceSession.session)
          .navigation();
    }
  }
}
