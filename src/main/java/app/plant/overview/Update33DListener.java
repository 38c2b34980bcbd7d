/*
 * Handles the two buttons of the upgrade prompt tied to DiscoverUpgradeObserver. attachView closes
 * the dialog and shows the mode 0 success dialog. detachView closes it and opens Update33DActivity
 * with the fragment's discovered hosts, so the result returns to that fragment.
 */
package app.plant.overview;

import android.content.Intent;
import android.view.View;

import app.dialog2.BaseDialog;
import app.ui.util.listener.ViewAttachListener;

import com.britevio.netconf.ui.at.Update33DActivity;

import java.io.Serializable;

public class Update33DListener implements ViewAttachListener {

    private final DiscoverUpgradeObserver observer;

    public Update33DListener(DiscoverUpgradeObserver observer) {
        this .observer = observer;
    }

    @Override
    public void attachView(View clickView, BaseDialog dialog) {
        dialog.dismissSafely();
        AddWifiFragment.showSucceedDialogMode0(observer.fragment);
    }

    @Override
    public void detachView(View clickView, BaseDialog dialog) {
        dialog.dismissSafely();
        Intent intent = new Intent(observer.fragment.requireActivity(), Update33DActivity.class);
        // hostInfos must be Serializable at runtime, or the cast throws. Request code 1203
        // identifies the return.
        intent.putExtra("data", (Serializable) observer.fragment.hostInfos);
        observer.fragment.startActivityForResult(intent, 1203);
    }
}
