package com.britevio.netconf.ui.at;

import app.dialog.SnMessageDialog;

/**
 * The failure message a setting screen shows (an SnMessageDialog); a screen that closes dismisses it.
 */
public class SetFailureDialog {
    public static void dismiss() {
        if (SnMessageDialog.instance != null) SnMessageDialog.instance.dismissSafely();
    }
}
