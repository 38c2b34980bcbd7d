package app.ui.dialog;

import android.view.View;

/**
 * Wi-Fi close button listener extracted from the dialog UI builder.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final BottomWifiDialog dialog;

    public CloseClickListener(BottomWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // onDismissed closes the dialog, and in BottomWifiDialog it also clears that dialog's
        // static fields.
        this.dialog.onDismissed();
    }
}
