/*
 * Its single method receives one LayoutListDataModel.LayoutList entry from the caller.
 */
package app.plant.callback;

import com.britevio.sdk.plant.model.LayoutListDataModel;

public interface LayoutCallback{
    void onLayoutSelected(LayoutListDataModel.LayoutList layout);
}
