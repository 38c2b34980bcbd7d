/*
 * Reports on initPageResult whether the init-page request returned text containing "init_page()".
 * Any other reply and any error post false, and postValue lets these callbacks arrive on any
 * thread.
 */
package app.setup;

import com.britevio.sdk.net.AbstractApiObserver;

public class InitPageObserver extends AbstractApiObserver {

    public final NetConfigViewModel viewModel;

    public InitPageObserver(NetConfigViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int code, String msg) {
        viewModel.initPageResult.postValue(false);
    }

    @Override
    public void succeed(Object data) {
        if (((String) data).contains("init_page()")) {
            viewModel.initPageResult.postValue(true);
        } else {
            viewModel.initPageResult.postValue(false);
        }
    }
}
