/*
 * Handles a dialog about Wi-Fi settings. One button only closes it. The other closes it and opens
 * the system Wi-Fi settings with request code 5001, so the return reaches the fragment.
 */
package app.plant.overview;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.dialog2.BaseDialog;
import app.ui.util.listener.ViewAttachListener;

public class WifiSettingsListener implements ViewAttachListener {

    private final AddWifiFragment fragment;

    public WifiSettingsListener(AddWifiFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void attachView(View clickView, BaseDialog dialog) {
        dialog.dismissSafely();
    }

    @Override
    public void detachView(View clickView, BaseDialog dialog) {
        dialog.dismissSafely();
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        fragment.startActivityForResult(intent, 5001);
    }
}
