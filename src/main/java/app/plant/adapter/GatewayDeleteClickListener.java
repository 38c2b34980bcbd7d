/*
 * Handles the delete tap on a WifiSnAdapter row. The INTERNET row only gets a cannot-delete toast.
 * Any other row gets a yes/cancel reminder dialog whose action is a DeleteItemListener for this
 * position.
 */
package app.plant.adapter;

import android.view.View;

import com.britevio.iaq.R;

import app.dialog2.ReminderDialog;
import app.plant.callback.Selectable;
import app.plant.overview.AddWifiFragment;
import app.plant.overview.DeleteItemListener;

public class GatewayDeleteClickListener implements View.OnClickListener {
    public final WifiSnAdapter owner;
    public final int position;

    public GatewayDeleteClickListener(WifiSnAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // snCallback must be an AddWifiFragment. The INTERNET check reads frag.wifiSnAdapter at the
        // same index, and the row is matched by its name.
        Selectable callback = owner.snCallback;
        final int position = this.position;
        // The sid is printed on its own line under the remove prompt, so the user sees which
        // serial is meant.
        String name = owner.snItems.get(position).getSid();

        AddWifiFragment frag = (AddWifiFragment) callback;
        if (frag.wifiSnAdapter.snItems.get(position).getName().equals("INTERNET")) {
            frag.showSuccessToast(frag.getResources().getString(R.string.plant_toast_cannot_deleted));
        } else {
            // The listener gets only the fragment and the position, not the serial shown in the
            // prompt.
            DeleteItemListener listener = new DeleteItemListener(frag, position);
            app.dialog2.BaseDialog dialog = ReminderDialog.getInstanceWithCancel(frag.requireActivity(),
                    frag.getResources().getString(R.string.plant_remove_sn) + "\n" + name, frag.getResources().getString(R.string.plant_yes),
                    frag.getResources().getString(R.string.plant_cancel), listener);
            dialog.show();
        }
    }
}
