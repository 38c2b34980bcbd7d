/*
 * Finishes the two-step pick. A province tap reports four values to the dialog's
 * QuadStringListener: the country title, the province title, the country code and the province
 * code. It then closes the dialog.
 */
package app.selector.adapter;

import android.view.View;

import app.callbacks.CountryCallback;
import app.selector.dialog.CountryDialogFragment;

public class ProvinceSelectListener implements View.OnClickListener {

    public final int position;
    public final ProvinceAdapter adapter;

    public ProvinceSelectListener(ProvinceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CountryCallback callback = adapter.callback;
        String code = adapter.items.get(position).getCode();
        String title = adapter.items.get(position).getTitle();

        CountryDialogFragment dialog = (CountryDialogFragment) callback;
        // The country values are the ones CountrySelectListener stored before it requested this
        // province list.
        dialog.callback.onFourStrings(dialog.selectedTitle, title, dialog.selectedCode, code);

        dialog.dismiss();

    }

}
