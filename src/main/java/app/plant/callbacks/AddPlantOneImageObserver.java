/*
 * Reacts to a finished image upload on the first add-plant screen. It shows the image at the
 * activity's imageUri in the preview view and stores the uploaded path on the activity's plant
 * request.
 */
package app.plant.callbacks;

import app.base.ImageLoader;
import com.britevio.plant.ui.AddPlantOneActivity;
import com.britevio.sdk.user.moduel.UploadImageDataModel;
import androidx.lifecycle.Observer;

public class AddPlantOneImageObserver implements Observer {
    public final AddPlantOneActivity activity;

    public AddPlantOneImageObserver(AddPlantOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        UploadImageDataModel model = (UploadImageDataModel) value;
        ImageLoader.load(activity.imageUri, activity.binding.selectImageView);
        activity.plantRequest.setPicture(model.getPath());
    }
}
