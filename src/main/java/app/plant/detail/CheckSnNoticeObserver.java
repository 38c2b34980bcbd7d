/*
 * Turns a notice reply into CheckSnViewModel state. noticeFlag goes true only for code 200; a
 * non-200 reply or a transport error sets it false and copies the server or error message into
 * textData, using setValue, so the callbacks must run on the main thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class CheckSnNoticeObserver extends AbstractApiObserver {
    private final CheckSnViewModel viewModel;

    public CheckSnNoticeObserver(CheckSnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        BaseModel<Object> baseModel = (BaseModel<Object>) data;
        if (baseModel.getCode() == 200) {
            viewModel.noticeFlag.setValue(true);
        } else {
            viewModel.noticeFlag.setValue(false);
            viewModel.textData.setValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.noticeFlag.setValue(false);
        viewModel.textData.setValue(msg);
    }
}
