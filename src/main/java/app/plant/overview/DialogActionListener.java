/*
 * Handles the two buttons of a confirmation dialog for one gateway serial row of
 * AddGatewayFragment. attachView only closes the dialog. detachView closes it, removes the serial
 * at the captured position, updates the submit button from whether any serials remain, and
 * refreshes the list.
 */
package app.plant.overview;

import android.view.View;

import app.plant.adapter.GatewaySnAdapter;
import app.plant.callback.Refreshable;
import app.dialog2.BaseDialog;
import app.ui.util.listener.ViewAttachListener;

public class DialogActionListener implements ViewAttachListener {
    public final AddGatewayFragment owner;
    public final int position;

    public DialogActionListener(AddGatewayFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void attachView(View contentView, BaseDialog dialog) {
        dialog.dismissSafely();
    }

    @Override
    public void detachView(View contentView, BaseDialog dialog) {
        dialog.dismissSafely();
        GatewaySnAdapter adapter = owner.snAdapter;
        int index = position;
        // position is the row's index from when the dialog was made, so the list must not change
        // while the dialog is open.
        adapter.snItems.remove(index);
        Refreshable callback = adapter.callback;
        boolean hasItems = adapter.snItems.size() != 0;
        ((AddGatewayFragment) callback).updateSubmitButton(hasItems);
        adapter.notifyDataSetChanged();
    }
}
