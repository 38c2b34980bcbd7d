/*
 * On a tap on a currency row, passes that row's code, then its title, to the adapter's
 * StringPairListener. This listener does not close the dialog.
 */
package app.selector.adapter;

import android.view.View;

public class CurrencySelectListener implements View.OnClickListener {

    public final int position;
    public final CurrencyAdapter adapter;

    public CurrencySelectListener(CurrencyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        String code = adapter.items.get(position).getCode();
        String title = adapter.items.get(position).getTitle();

        adapter.callback.onStringPair(code, title);
    }

}
