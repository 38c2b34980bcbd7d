/*
 * Handles a finished avatar upload. It loads the image from its full path into the header portrait
 * view, then stores the plain path in the activity's pending edit request.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.base.ImageLoader;
import com.britevio.sdk.user.moduel.UploadImageDataModel;
import com.britevio.user.ui.AccountEditingActivity;

public class AvatarUploadObserver implements Observer {
    public final AccountEditingActivity activity;

    public AvatarUploadObserver(AccountEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        UploadImageDataModel uploadImageDataModel = (UploadImageDataModel) data;
        ImageLoader.load(uploadImageDataModel.getFullPath(), this.activity.binding.userHeadPortrait);

        // setHeaderImg receives getPath(), while the display above used getFullPath(); the two
        // values are kept apart.
        this.activity.editRequest.setHeaderImg(uploadImageDataModel.getPath());
    }
}
