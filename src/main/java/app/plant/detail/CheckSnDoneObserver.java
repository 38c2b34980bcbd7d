/*
 * Posts true to snDoneFlag of CheckSnViewModel once the request finishes, whether it succeeds or
 * fails, and the reply content does not change that outcome. postValue lets either callback run
 * off the main thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;

public class CheckSnDoneObserver extends AbstractApiObserver {
    private final CheckSnViewModel viewModel;

    public CheckSnDoneObserver(CheckSnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        String response = (String) data;
        viewModel.snDoneFlag.postValue(true);
    }

    @Override
    public void error(int code, String msg) {
        viewModel.snDoneFlag.postValue(true);
    }
}
