/*
 * Runnable posted to the UI thread that writes one self-test row back into the dialog's adapter
 * and redraws the list; when the row at index 7, the last, reaches type 1, it re-enables the
 * dialog's buttons.
 */
package app.dialog;

import app.netconf.model.ModuleInfo;
import app.setup.ui.SelfTestAdapter;

public class ItemUpdater implements Runnable {

    public final SelfTestDialog dialog;
    public final ModuleInfo     item;
    public final int            position;

    public ItemUpdater(SelfTestDialog dialog, ModuleInfo item, int position) {
        this.dialog   = dialog;
        this.item     = item;
        this.position = position;
    }

    @Override
    public void run() {
        SelfTestAdapter adapter = dialog.adapter;
        adapter.items.set(position, item);
        adapter.notifyDataSetChanged();

        // The last test has passed: let the user close or retry.
        if (position == 7 && item.type == 1){
            dialog.setButtonsEnabled(true);
        }
    }
}
