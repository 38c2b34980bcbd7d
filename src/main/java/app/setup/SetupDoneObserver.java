/*
 * Posts true to setupDoneResult after both a successful and a failed request, so observers see
 * setup as finished in either case. The error code and message are dropped.
 */
package app.setup;

import com.britevio.sdk.net.AbstractApiObserver;

public class SetupDoneObserver extends AbstractApiObserver {
    public final NetConfigViewModel viewModel;

    public SetupDoneObserver(NetConfigViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int code, String msg) {
        viewModel.setupDoneResult.postValue(true);
    }

    @Override
    public void succeed(Object data) {
        // The reply is cast to String but not read further.
        String s = (String) data;
        viewModel.setupDoneResult.postValue(true);
    }
}
