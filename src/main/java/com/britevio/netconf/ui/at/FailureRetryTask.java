/*
 * Runs on the UI thread after a failed send, dismissing the loading dialog and showing the owner's
 * failure dialog.
 */
package com.britevio.netconf.ui.at;

import app.dialog2.LoadingDialog;

public class FailureRetryTask implements Runnable {
    public final ConfigSender sender;

    public FailureRetryTask(ConfigSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        ATEditPWRActivity.showFailureDialog(this.sender.owner);
    }
}
