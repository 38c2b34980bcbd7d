/*
 * Handles the edit tap on a WifiSnAdapter row, choosing by that row's name in the host fragment's
 * wifiSnAdapter. A MANUAL row opens the shared ImportWifiDialog filled with the row's sid. An
 * INTERNET row gets a cannot-edit toast, and any other row gets a toast that only manual rows can
 * be edited.
 */
package app.plant.adapter;

import android.view.View;

import com.britevio.iaq.R;

import app.plant.callback.Selectable;
import app.plant.dialog.ImportWifiDialog;
import app.plant.overview.AddWifiFragment;
import app.plant.overview.SnRenameListener;
import app.dialog2.BaseDialog;
import androidx.fragment.app.FragmentActivity;

public class GatewayEditClickListener implements View.OnClickListener {
    public final WifiSnAdapter owner;
    public final int position;

    public GatewayEditClickListener(WifiSnAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    // 如果是Manual方式的,可以编辑
    // Internet一项禁止修改一项
    @Override
    public void onClick(View v) {
        Selectable callback = owner.snCallback;
        final int position = this.position;
        String name = owner.snItems.get(position).getSid();

        AddWifiFragment frag = (AddWifiFragment) callback;
        if (frag.wifiSnAdapter.snItems.get(position).getName().equals("MANUAL")) {
            FragmentActivity activity = frag.requireActivity();
            SnRenameListener listener = new SnRenameListener(frag, position);
            // 复用单例弹窗
            ImportWifiDialog.presetSn = name;
            BaseDialog dialog = ImportWifiDialog.instance;
            // After construction the code reads ImportWifiDialog.instance again, relying on the
            // constructor to have set it.
            if (dialog == null) {
                synchronized (ImportWifiDialog.class) {
                    new ImportWifiDialog(activity, listener);
                    dialog = ImportWifiDialog.instance;
                }
            }
            dialog.show();
        } else {
            if (frag.wifiSnAdapter.snItems.get(position).getName().equals("INTERNET")) {
                frag.showSuccessToast(frag.getResources().getString(R.string.plant_toast_cannot_edit));
            } else
                frag.showSuccessToast(frag.getResources().getString(R.string.plant_only_manual_edit));
        }
    }
}
