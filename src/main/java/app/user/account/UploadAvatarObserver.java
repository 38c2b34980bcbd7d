/*
 * Reports an avatar upload on UploadViewModel through uploadSucceeded and uploadedImage rather
 * than flagData, which ViewStatusObserver uses on the same view model.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.user.moduel.UploadImageDataModel;

public class UploadAvatarObserver extends AbstractApiObserver {
    public final UploadViewModel viewModel;

    public UploadAvatarObserver(UploadViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        // Codes other than 200 are handed to error(), which sets uploadSucceeded false with a
        // message.
        if (baseModel.getCode() == 200) {
            // Each postValue dispatches separately to the main thread, so observers of
            // uploadSucceeded cannot assume uploadedImage already holds the new image.
            viewModel.uploadSucceeded.postValue(true);
            // The data is cast to UploadImageDataModel; a body of another type throws after
            // uploadSucceeded has already been posted true.
            viewModel.uploadedImage.postValue((UploadImageDataModel) baseModel.getData());
        } else {
            error(baseModel.getCode(), baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        // uploadedImage is left unchanged on failure, so it keeps the last successful image.
        viewModel.uploadSucceeded.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
