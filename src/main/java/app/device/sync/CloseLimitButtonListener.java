/*
 * Click listener that closes the limit screen by finishing the LimitActivity it was built with,
 * whichever view was clicked.
 */
package app.device.sync;

import android.view.View;

import com.britevio.config.ui.LimitActivity;

public final class CloseLimitButtonListener implements View.OnClickListener {
    public final LimitActivity activity;

    public CloseLimitButtonListener(LimitActivity limitActivity) {
        this.activity = limitActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
