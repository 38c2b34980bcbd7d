/*
 * After an image upload succeeds, shows the picked image in the edit-plant page and stores the
 * returned server path on the page's request model.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import app.base.ImageLoader;
import com.britevio.plant.ui.EditPlantOneActivity;
import com.britevio.sdk.user.moduel.UploadImageDataModel;

/**
 * 上传图片成功后，执行的回调投
 */

public class PlantImageObserver implements Observer<UploadImageDataModel> {
    public final EditPlantOneActivity activity;

    public PlantImageObserver(EditPlantOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UploadImageDataModel model) {
        // The view shows the local URI the user picked, not the uploaded path returned in the
        // model.
        ImageLoader.load(activity.uploadImageUri, activity.binding.selectImageView);
        // 藏一份图片地址
        activity.requestModel.setPicture(model.getPath());
    }
}
