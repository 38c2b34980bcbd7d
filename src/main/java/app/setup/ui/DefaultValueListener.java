/*
 * Writes a switch row's checked state back into ParamSettingAdapter's items as that item's default
 * value, 1.0 when checked and 0.0 when not; position is the row index captured when the row was
 * bound.
 */
package app.setup.ui;

import android.widget.CompoundButton;

//参数设置，开关状态改变
public class DefaultValueListener implements CompoundButton.OnCheckedChangeListener{
    public final int position;
    public final ParamSettingAdapter parent;
    public DefaultValueListener(ParamSettingAdapter parent, int position){
        this.parent = parent;
        this.position = position;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        parent.items.get(position).setDefaultValue(isChecked?1.0:0.0);
    }
}
