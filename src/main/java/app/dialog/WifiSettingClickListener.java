/*
 * Calls onCancel on the callback captured at construction when the attached view is tapped,
 * without closing BottomMenuDialog itself.
 */
package app.dialog;

import android.view.View;

import app.upgrade.dialog.callback.UpgradeActionListener;

public class WifiSettingClickListener implements View.OnClickListener {
    public final UpgradeActionListener callback;

    public WifiSettingClickListener(BottomMenuDialog dialog, UpgradeActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View arg0) {
        callback.onCancel();
    }
}
