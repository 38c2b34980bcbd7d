package app.device.sync;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;

import com.britevio.config.ui.LimitActivity;

public final class LimitWifiSettingsListener implements DialogActionListener {
    public final LimitActivity activity;

    public LimitWifiSettingsListener(LimitActivity limitActivity) {
        this.activity = limitActivity;
    }

    @Override
    public final void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean isOk) {
        // Dismiss first. Only a positive choice (isOk true) opens Wi-Fi settings, and request code 6
        // marks the result.
        baseBottomDialog.onDismissed();
        if (isOk) {
            this.activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 6);
        }
    }
}
