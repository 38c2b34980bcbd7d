package app.plant.callbacks;

import app.base.ImageLoader;
import com.britevio.plant.ui.AddPlantOneActivity;
import com.britevio.sdk.user.moduel.UploadImageDataModel;

/**
 * Runs once an upload has returned its server path.
 */
public class AddPlantOneImageObserver implements c.p.t {
    public final AddPlantOneActivity activity;

    public AddPlantOneImageObserver(AddPlantOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        UploadImageDataModel model = (UploadImageDataModel) value;
        // The preview shows the local imageUri, while the request stores the uploaded server path.
        ImageLoader.loadLocalImage(activity.imageUri, activity.binding.selectImageView);
        activity.plantRequest.setPicture(model.getPath());
    }
}
