/*
 * On click, opens the layout screen through ARouter with DeviceSession.session as navigation
 * options. It forwards the "sid" and "sn" extras, read from the host fragment's activity intent at
 * click time.
 */
package app.plant.overview;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.store.device.DeviceSession;

public class LayoutClickListener implements View.OnClickListener {
    public final ParameterObserver host;

    public LayoutClickListener(ParameterObserver host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // An extra that is absent from the intent is forwarded as null.
        ARouter.getInstance().build("/plant/LayoutActivity").withOptionsCompat(DeviceSession.session)
                .withString("sid", host.fragment.requireActivity()
                        .getIntent()
                        .getStringExtra("sid"))
                .withString("sn", host.fragment.requireActivity()
                        .getIntent()
                        .getStringExtra("sn")).navigation();
    }
}
