/*
 * Reports a request's outcome on UploadViewModel's inherited flagData and textData: code 200 posts
 * true, while any other code or a failed call posts false plus the server or error message,
 * leaving the upload-specific fields untouched.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class ViewStatusObserver extends AbstractApiObserver {
    public final UploadViewModel viewModel;

    public ViewStatusObserver(UploadViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        if (baseModel.getCode() == 200) {
            viewModel.flagData.postValue(true);
        } else {
            viewModel.flagData.postValue(false);
            viewModel.textData.postValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
