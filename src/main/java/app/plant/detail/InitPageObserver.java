/*
 * Checks whether the text returned for CheckSnViewModel contains the literal init_page() and posts
 * the answer to initPageFlag. A transport error posts false, and in neither case does a message go
 * to textData.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;

public class InitPageObserver extends AbstractApiObserver {
    private final CheckSnViewModel viewModel;

    public InitPageObserver(CheckSnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        String response = (String) data;
        if (response.contains("init_page()")) {
            viewModel.initPageFlag.postValue(true);
        } else {
            viewModel.initPageFlag.postValue(false);
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.initPageFlag.postValue(false);
    }
}
