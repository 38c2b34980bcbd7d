/*
 * Handles the edit dialog for one row of AddGatewayFragment's serial list, chosen by position. A
 * confirmed value that no other row holds replaces the row's serial, sets status 4, disables
 * submit and is rechecked through saveSn. A value held by another row only shows a toast.
 */
package app.plant.overview;

import android.view.View;

import app.dialog2.BaseDialog;
import app.plant.dialog.ImportListener;
import app.plant.model.StationInfo;

import com.britevio.iaq.R;

public class SnInputListener implements ImportListener {

    public final int position;
    public final AddGatewayFragment fragment;

    public SnInputListener(AddGatewayFragment addGatewayFragment, int position) {

        this.position = position;
        this.fragment = addGatewayFragment;

    }

    @Override
    public void onConfirm(View view, String editText, BaseDialog dialog) {
        dialog.dismissSafely();
        boolean isCheck = true;
        // The row's own current serial is skipped, so confirming an unchanged value is not a
        // duplicate. Matching is case-sensitive, so "GW1" does not clash with "gw1".
        for (int i = 0; i < fragment.snAdapter.snItems.size(); i++) {
            if (position != i) {
                boolean isExists = fragment.snAdapter.snItems.get(i).getSn().equals(editText);
                if (isExists) {
                    isCheck = false;
                    break;
                }
            }
        }
        if (isCheck && !fragment.snAdapter.snItems.get(position).getSn().equals(editText)) {
            StationInfo info = fragment.snAdapter.snItems.get(position);
            info.sn = editText;
            info.status = 4;
            fragment.snAdapter.snItems.set(position, info);
            ((AddGatewayFragment) fragment.snAdapter.callback).updateSubmitButton(false);
            fragment.snAdapter.notifyDataSetChanged();
        }
        // This runs even when the value is unchanged, so confirming a row again repeats the server
        // check.
        if (isCheck) {
            fragment.saveSn(editText);
        } else {
            fragment.showSuccessToast(fragment.getResources().getString(R.string.netconf_sn_exists_list));
        }
    }


    @Override
    public void onCancel(View view, BaseDialog dialog) {
        dialog.dismissSafely();
    }


}
