/*
 * Closes EditInverterParametersActivity by calling finish when its view is clicked.
 */
package app.netconf.ui;

import android.view.View;

import com.britevio.netconf.ui.EditInverterParametersActivity;

/**
 * 按钮：finish
 */
public final class FinishClickListener implements View.OnClickListener {
    public final EditInverterParametersActivity activity;

    public FinishClickListener(EditInverterParametersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
