/*
 * Handles an image upload reply for EditPvViewModel. On code 200 it posts saveSuccess true and the
 * uploaded image model to uploadData. A rejected reply and a failed request both end in error(),
 * the single place that posts the failure state, and postValue lets either path run off the main
 * thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.user.moduel.UploadImageDataModel;

public class EditPvUploadObserver extends AbstractApiObserver{
    private final EditPvViewModel viewModel;

    public EditPvUploadObserver(EditPvViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        BaseModel<UploadImageDataModel> baseModel = (BaseModel<UploadImageDataModel>) data;
        // Codes other than 200 are handed to error(), which sets saveSuccess false with a message.
        if (baseModel.getCode() == 200) {
            viewModel.saveSuccess.postValue(true);
            viewModel.uploadData.postValue(baseModel.getData());
        } else {
            error(baseModel.getCode(), baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.saveSuccess.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
