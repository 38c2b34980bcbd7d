/*
 * Handles an image upload reply for ImageAddressViewModel. On code 200 it posts uploadSuccess true
 * and the uploaded image model to uploadData. A rejected reply and a failed request both end in
 * error(), the single place that posts the failure flag and the message to textData, and postValue
 * lets either path run off the main thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.user.moduel.UploadImageDataModel;

public class UploadImageObserver extends AbstractApiObserver{
    private final ImageAddressViewModel viewModel;

    public UploadImageObserver(ImageAddressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        BaseModel<UploadImageDataModel> baseModel = (BaseModel<UploadImageDataModel>) data;
        // Codes other than 200 are handed to error(), which sets uploadSuccess false with a
        // message.
        if (baseModel.getCode() == 200) {
            viewModel.uploadSuccess.postValue(true);
            viewModel.uploadData.postValue(baseModel.getData());
        } else {
            error(baseModel.getCode(), baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.uploadSuccess.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
