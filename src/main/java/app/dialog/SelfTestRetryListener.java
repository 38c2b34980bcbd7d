/*
 * Restarts the self-test: every row goes back to type -1 and is redrawn, the buttons are disabled,
 * and a new runner on the same dialog marks the rows again from index 0.
 */
package app.dialog;

import android.view.View;

import app.netconf.model.ModuleInfo;
import app.setup.ui.SelfTestAdapter;

public class SelfTestRetryListener implements View.OnClickListener {

    public final SelfTestDialog dialog;

    public SelfTestRetryListener(SelfTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SelfTestAdapter adapter = dialog.adapter;

        for (int i = 0; i < adapter.items.size(); i++) {
            ModuleInfo item = adapter.items.get(i);
            item.type = -1;
        }

        adapter.notifyDataSetChanged();

        dialog.setButtonsEnabled(false);
        dialog.new SelfTestRunner(null).start();
    }
}
