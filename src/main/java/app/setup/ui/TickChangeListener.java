/*
 * Stores a row's checkbox state as the tick flag of the ParamSettingAdapter item at the position
 * captured when the row was bound.
 */
package app.setup.ui;

import android.widget.CompoundButton;

//参数设置，选中状态改变
public class TickChangeListener implements CompoundButton.OnCheckedChangeListener{
    public final int position;
    public final ParamSettingAdapter parent;
    public TickChangeListener(ParamSettingAdapter parent, int position){
        this.parent = parent;
        this.position = position;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        parent.items.get(position).setTick(isChecked);
    }
}
