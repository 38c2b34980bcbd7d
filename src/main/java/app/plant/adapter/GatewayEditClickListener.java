package app.plant.adapter;

import android.view.View;

import com.britevio.iaq.R;

import app.plant.callback.Selectable;
import app.plant.dialog.ImportWifiDialog;
import app.plant.overview.AddWifiFragment;
import app.plant.overview.SnRenameListener;
import app.dialog2.BaseDialog;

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
        String name = owner.snItems.get(position).getName();

        AddWifiFragment frag = (AddWifiFragment) callback;
        // Only MANUAL rows open the rename dialog. INTERNET rows get a cannot-edit toast; every
        // other row gets the only-manual toast.
        if (frag.snAdapter.snItems.get(position).getSsid().equals("MANUAL")) {
            c.n.b.r activity = frag.u0();
            SnRenameListener listener = new SnRenameListener(frag, position);
            // 复用单例弹窗
            ImportWifiDialog.currentName = name;
            BaseDialog dialog = ImportWifiDialog.instance;
            // A dialog is constructed only when no shared instance exists, and the instance is
            // then read back from the static field.
            if (dialog == null) {
                synchronized (ImportWifiDialog.class) {
                    new ImportWifiDialog(activity, listener);
                    dialog = ImportWifiDialog.instance;
                }
            }
            dialog.show();
        } else {
            if (frag.snAdapter.snItems.get(position).getSsid().equals("INTERNET")) {
                frag.showSuccessToast(frag.G().getString(R.string.plant_toast_cannot_edit));
            } else
                frag.showSuccessToast(frag.G().getString(R.string.plant_only_manual_edit));
        }
    }
}
