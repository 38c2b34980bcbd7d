/*
 * Stops the LayoutActivity's pull-to-refresh spinner and dismisses the loading dialog on every
 * Boolean change, regardless of its value. Both indicators therefore stop after success or failure
 * alike.
 */
package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.LayoutActivity;
import androidx.lifecycle.Observer;

public class LayoutRefreshObserver implements Observer<Boolean> {
    public final LayoutActivity activity;

    public LayoutRefreshObserver(LayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean data) {
        activity.binding.layoutSwipeRefreshLayout.setRefreshing(false);
        LoadingDialog.dismissLoading();
    }
}
