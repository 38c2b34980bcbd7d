/*
 * Turns a confirm reply into CheckSnViewModel state. confirmFlag goes true only for code 200; a
 * non-200 reply or a transport error sets it false and copies the server or error message into
 * textData, using setValue, so the callbacks must run on the main thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class CheckSnConfirmObserver extends AbstractApiObserver {
    private final CheckSnViewModel viewModel;

    public CheckSnConfirmObserver(CheckSnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        BaseModel<Object> baseModel = (BaseModel<Object>) data;
        if (baseModel.getCode() == 200) {
            viewModel.confirmFlag.setValue(true);
        } else {
            viewModel.confirmFlag.setValue(false);
            viewModel.textData.setValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.confirmFlag.setValue(false);
        viewModel.textData.setValue(msg);
    }
}
