/*
 * Reports a status result for EditPvTwoSaveViewModel through its inherited flagData, kept apart
 * from the saveSuccess that EditPvTwoSaveObserver writes. Code 200 sets it true; otherwise it is
 * set false with the server or error message in textData.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class PvTwoStatusObserver extends AbstractApiObserver{
    private final EditPvTwoSaveViewModel viewModel;

    public PvTwoStatusObserver(EditPvTwoSaveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        BaseModel<Object> baseModel = (BaseModel<Object>) data;
        if (baseModel.getCode() == 200) {
            viewModel.flagData.setValue(true);
        } else {
            viewModel.flagData.setValue(false);
            viewModel.textData.setValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.setValue(false);
        viewModel.textData.setValue(msg);
    }
}
