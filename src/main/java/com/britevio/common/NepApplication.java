package com.britevio.common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.sdk.net.SdkConfig;

import app.base.BaseApplication;
import app.prefs.base.PreferenceStore;
import app.prefs.user.SessionManager;
import app.store.device.DeviceSession;
import app.ui.util.ViewUtils;

import android.support.v4.app.ActivityOptionsCompat;

import java.io.File;
import java.util.Locale;

/**
 * Prepares global app state at startup. BASE_URL and OEM are read from the manifest meta-data and
 * passed to SdkConfig. A shared activity transition animation is built, and the screen width is
 * recorded. The device language is stored in user preferences, then the effective language (the
 * user's pick, or the system one) is turned into a numeric code string for SdkConfig. prepareLogin
 * routes to the login screen, passing code 401.
 */
public class NepApplication extends BaseApplication {
    @Override
    public void prepareLogin() {
        ARouter.getInstance().build("/user/LoginActivity")
                .withInt("code", 401).navigation();
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Stays empty if the package lookup throws, so SdkConfig then receives "".
        String baseUrl = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            baseUrl = appInfo.metaData.getString("BASE_URL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SdkConfig.setBaseUrl(baseUrl);
        //OEM
        String oem = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            oem = appInfo.metaData.getString("OEM");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SdkConfig.setOEM(oem);
        // Built once here and kept in a static field for later activity launches, using the
        // activity_in and activity_out animations.
        DeviceSession.session = ActivityOptionsCompat.
                makeCustomAnimation(this, R.anim.activity_in, R.anim.activity_out);

        // getExternalFilesDir can return null when shared storage is unavailable; the path then
        // falls back to a log folder under the internal files directory.
        File extLogDir = getExternalFilesDir("/log/");
        String logDir = extLogDir != null ? extLogDir.getAbsolutePath()
                : new File(getFilesDir(), "log").getAbsolutePath();
        File file = new File(logDir);
        String logPath = file.getAbsolutePath();
        DisplayMetrics dm2 = getResources().getDisplayMetrics();
        float density2 = dm2.density;       //屏幕密度
        // Stores the raw screen width in pixels in a static field for other view code.
        ViewUtils.count = dm2.widthPixels;//屏幕宽
        float sss = getResources().getDisplayMetrics().density;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;       //屏幕密度
        Configuration configuration = getResources().getConfiguration(); // 获取设置的配置信息
        Locale locale = configuration.locale;
        //当前系统语言
        PreferenceStore userPrefs = SessionManager.getInstance().getUserPrefs();
        String systemAppLanguage;
        // Portuguese is stored as "pt_BR" so it matches the switch case below; every other locale
        // stores just its language code.
        if (locale.getLanguage().equals("pt")) {
            systemAppLanguage = "pt_BR";
        } else {
            systemAppLanguage = locale.getLanguage();
        }
        userPrefs.editor.putString("systemAppLanguage", systemAppLanguage).apply();
        String language;
        //如果不在可能存在语言列表中,固设置为英文
        if (SessionManager.getInstance().getUserPrefs().getUserAppLanguage().equals("auto") || SessionManager.getInstance().getUserPrefs().getUserAppLanguage().isEmpty()) {
            language = SessionManager.getInstance().getUserPrefs().getSystemAppLanguage();
        } else {
            language = SessionManager.getInstance().getUserPrefs().getUserAppLanguage();
        }
        // "6" is the default, the same code "en" gets, so any unlisted language such as "ru" also
        // sends "6". For example, a "pt" device with the setting on auto gives "pt_BR" and then
        // "5".
        String lan = "6";
        switch (language) {
            case "zh":
                lan = "0";
                break;
            case "ja":
                lan = "2";
                break;
            case "de":
                lan = "1";
                break;
            case "pt_BR":
                lan = "5";
                break;
            case "fr":
                lan = "3";
                break;
            case "es":
                lan = "4";
                break;
            case "pl":
                lan = "8";
                break;
            case "en":
                lan = "6";
                break;
            case "it":
                lan = "9";
                break;
            case "nl":
                lan = "10";
                break;
        }
        SdkConfig.setLan(lan);
    }

}
