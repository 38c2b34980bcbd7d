/*
 * On a tap on a time zone row, passes that row's code, then its title, to the adapter's
 * ValueChangeListener. This listener does not close any dialog.
 */
package app.selector.adapter;

import android.view.View;

public class TimezoneSelectListener implements View.OnClickListener {

    public final int position;
    public final TimezoneAdapter adapter;

    public TimezoneSelectListener(TimezoneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        String code = adapter.items.get(position).getCode();
        String title = adapter.items.get(position).getTitle();

        adapter.callback.onValueChanged(code, title);
    }

}
