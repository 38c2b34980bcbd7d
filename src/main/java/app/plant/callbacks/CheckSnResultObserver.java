/*
 * Hands a serial-number check result back to the screen that started the search page, then closes
 * the search page.
 */
package app.plant.callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.britevio.plant.ui.SearchSNActivity;
import com.britevio.sdk.plant.model.CheckSNDataModel;

public class CheckSnResultObserver implements Observer<CheckSNDataModel> {
    public final SearchSNActivity activity;

    public CheckSnResultObserver(SearchSNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CheckSNDataModel model) {
        // The model travels under the extra key "data", and the caller receives it with result
        // code 4201.
        Intent intent = new Intent();
        intent.putExtra("data", model);
        activity.setResult(4201, intent);
        activity.finish();
    }
}
