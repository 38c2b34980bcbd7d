/*
 * On a true flag, after the loading dialog closes, finishes the hosting activity, first opening
 * the station management page when the fragment's add type is 2.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.store.device.DeviceSession;
import com.alibaba.android.arouter.launcher.ARouter;

public class FinishObserver implements Observer<Boolean> {

    public final AddWifiFragment activity;
    public FinishObserver(AddWifiFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean flag) {
        LoadingDialog.dismissLoading();
        if (flag){
            if (activity.addType == 2){
                // The title and sid are copied from the hosting activity's launch intent.
                ARouter.getInstance().build("/plant/PvPlantManageActivity").withOptionsCompat(DeviceSession.session)
                        .withString("title", activity.getActivity().getIntent().getStringExtra("title"))
                        .withString("sid", activity.getActivity().getIntent().getStringExtra("sid")).navigation();
            }
            activity.getActivity().finish();
        }
    }
}
