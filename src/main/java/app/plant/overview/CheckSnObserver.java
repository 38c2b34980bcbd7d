/*
 * Forwards each serial-number check result to the AddGatewayFragment's adapter; a result that
 * arrives before snAdapter exists is dropped, not queued.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;
import com.britevio.sdk.plant.model.CheckSNDataModel;

/**
 * 检测sn号
 */
public class CheckSnObserver implements Observer<CheckSNDataModel> {
    public final AddGatewayFragment fragment;

    public CheckSnObserver(AddGatewayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CheckSNDataModel checkSnData) {
        if (fragment.snAdapter != null) {
            fragment.snAdapter.updateCheckResult(checkSnData);
        }
    }
}
