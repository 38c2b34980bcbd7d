package app.upgrade.dialog.callback;

import android.view.View;

import app.dialog.BaseDialog;

/**
 * Told when the view in the dialog is shown.
 */
public interface UpgradeNoticeMarker {
    void onViewShown(View view, BaseDialog dialog);
}
