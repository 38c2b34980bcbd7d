/*
 * Reports a plant status result to PlantStatusViewModel through flagData alone. Code 200 sets it
 * true; a non-200 reply or a transport error sets it false and puts the message in textData.
 * setValue means callbacks must arrive on the main thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class PlantStatusObserver extends AbstractApiObserver{
    private final PlantStatusViewModel viewModel;

    public PlantStatusObserver(PlantStatusViewModel viewModel) {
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
