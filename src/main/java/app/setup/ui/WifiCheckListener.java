/*
 * Copies a row's checkbox state into the enabled field of the WifiSearchAdapter item at the
 * position captured when the row was bound.
 */
package app.setup.ui;

import android.widget.CompoundButton;

//选中状态改变
public class WifiCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final int position;
    public final WifiSearchAdapter parent;
    public WifiCheckListener(WifiSearchAdapter parent, int position){
        this.parent = parent;
        this.position = position;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        parent.items.get(position).enabled = isChecked;
    }
}
