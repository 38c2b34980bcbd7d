/*
 * Handles the rename dialog for one SN row of the Wi-Fi add screen. Confirming compares the
 * entered value with the sid of every other row. A duplicate only shows a message. Otherwise, the
 * row is updated if the value changed, and a device check starts for it. Cancel only closes the
 * dialog.
 */
package app.plant.overview;

import android.view.View;

import app.dialog2.BaseDialog;
import app.plant.dialog.ImportListener;
import app.plant.model.DeviceItem;

import com.britevio.iaq.R;

public class SnRenameListener implements ImportListener {

    private final AddWifiFragment owner;
    private final int index;

    public SnRenameListener(AddWifiFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onConfirm(View clickView, String result, BaseDialog dialog) {
        dialog.dismissSafely();
        boolean res = true;
        for (int i = 0; i < owner.wifiSnAdapter.snItems.size(); i++) {
            if (index != i && owner.wifiSnAdapter.snItems.get(i).getSid().equals(result)) {
                res = false;
                break;
            }
        }
        // Only apply the new SN when it is not already used by another item
        if (res && !owner.wifiSnAdapter.snItems.get(index).getSid().equals(result)) {
            DeviceItem item = owner.wifiSnAdapter.snItems.get(index);
            // The new value becomes both sid and address, and the row becomes type 4. Next is
            // disabled after the change.
            item.sid = result;
            item.address = result;
            item.type = 4;
            owner.wifiSnAdapter.snItems.set(index, item);
            ((AddWifiFragment) owner.wifiSnAdapter.snCallback).setNextEnabled(false);
            owner.wifiSnAdapter.notifyDataSetChanged();
        }
        // The check also runs when the value equals the row's own sid, so confirming unchanged
        // input re-checks it.
        if (res) {
            owner.checkSnDevice(result);
        } else
            owner.showSuccessToast(owner.getResources().getString(R.string.netconf_sn_exists_list));
    }

    @Override
    public void onCancel(View clickView, BaseDialog dialog) {
        dialog.dismissSafely();
    }
}
