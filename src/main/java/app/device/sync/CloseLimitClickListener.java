/*
 * Click listener that leaves the limit screen: any click on its view finishes the LimitActivity
 * passed to the constructor.
 */
package app.device.sync;

import android.view.View;

import com.britevio.config.ui.LimitActivity;

public final class CloseLimitClickListener implements View.OnClickListener {
    public final LimitActivity activity;

    public CloseLimitClickListener(LimitActivity limitActivity) {
        this.activity = limitActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
