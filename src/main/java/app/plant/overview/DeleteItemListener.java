/*
 * Handles the two buttons of a delete confirmation dialog for one SN row of the Wi-Fi add screen.
 * Either button closes the dialog. Only detachView removes the row at the stored index, recomputes
 * whether Next is enabled from the remaining rows, refreshes the list and hides the Wi-Fi test
 * button when no SNs are left.
 */
package app.plant.overview;

import android.view.View;

import app.dialog2.BaseDialog;
import app.ui.util.listener.ViewAttachListener;

public class DeleteItemListener implements ViewAttachListener {

    private final AddWifiFragment parent;
    private final int index;

    public DeleteItemListener(AddWifiFragment parent, int index) {
        this .parent = parent;
        this .index = index;
    }

    @Override
    public void attachView(View clickView, BaseDialog dialog) {
        dialog.dismissSafely();
    }

    @Override
    public void detachView(View clickView, BaseDialog dialog) {
        dialog.dismissSafely();
        // index is fixed when the listener is built, so it must still point at the intended row
        // when the user confirms.
        parent.wifiSnAdapter.snItems.remove(index);
        boolean res = false;
        // Any non-INTERNET item that is not type 1 makes the list not ready. setNextEnabled always
        // receives false here.
        for (int i = 0; i < parent.wifiSnAdapter.snItems.size(); i ++) {
            if (!parent.wifiSnAdapter.snItems.get(i).getName().equals("INTERNET") && parent.wifiSnAdapter.snItems.get(i).type != 1) {
                ((AddWifiFragment) parent.wifiSnAdapter.snCallback).setNextEnabled(parent.wifiSnAdapter.snItems.get(i).type == 1);
                res = true;
                break;
            }
        }
        // With no blocking item, Next is enabled only when at least one non-INTERNET item exists
        // and all of them are type 1. For example, three non-INTERNET items of which two are type
        // 1 give total 3 and typeone 2, so Next stays disabled.
        if (!res) {
            int total = 0;
            int typeone = 0;
            for (int j = 0; j < parent.wifiSnAdapter.snItems.size(); j ++) {
                if (parent.wifiSnAdapter.snItems.get(j).type == 1 && !parent.wifiSnAdapter.snItems.get(j).getName().equals("INTERNET"))
                    typeone ++;
            }
            for (int j = 0; j < parent.wifiSnAdapter.snItems.size(); j ++) {
                if (!parent.wifiSnAdapter.snItems.get(j).getName().equals("INTERNET"))
                    total ++;
            }
            ((AddWifiFragment) parent.wifiSnAdapter.snCallback).setNextEnabled(total != 0 && total == typeone);
        }
        parent.wifiSnAdapter.notifyDataSetChanged();
        if (parent.wifiSnAdapter.getSnList().size() == 0) {
            parent.binding.wifiTestButton.setVisibility(View.GONE);
        }
    }
}
