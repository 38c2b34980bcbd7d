/*
 * Lists group setup parameters: each row is either a numeric input or an on/off switch, and each
 * has a selection checkbox. editMode decides how rows are drawn. In edit mode, switch rows become
 * live toggles and checkboxes appear; otherwise switches show as enabled or disabled text. Row
 * widgets write back into items through DefaultValueListener, TickChangeListener and
 * ParamClickListener, which each hold this adapter and the bound position, so items is the state
 * they all edit.
 */
package app.setup.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.GroupSetupDataModel;

import java.util.List;

import app.view.ViewHelper;

public class ParamSettingAdapter extends RecyclerView.Adapter {
    /**
     * Used by ParamClickListener to build its dialog, and here to read string resources.
     */
    public final Context context;
    /**
     * Read only while binding and by ParamClickListener, so changing it affects the drawn rows
     * only after they are bound again.
     */
    public boolean editMode = false;
    public List<GroupSetupDataModel.DataList> items;

    public ParamSettingAdapter(Context context, List<GroupSetupDataModel.DataList> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建Item视图
        View view = ViewHelper.inflateLayout(parent, R.layout.item_parameter_setting, parent, false);
        return new ParamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定数据到Item视图
        final ParamViewHolder viewHolder = (ParamViewHolder) holder;
        if (items.get(position).getInputType().equals("input")) {
            viewHolder.inputFrame.setVisibility(View.VISIBLE);
            viewHolder.toggleSwitch.setVisibility(View.GONE);
            viewHolder.switchFrame.setVisibility(View.GONE);

            viewHolder.nameText.setText(items.get(position).getTitle());
            viewHolder.rangesText.setText(items.get(position).getDesc());
            // An empty description hides the ranges line so it takes no space.
            viewHolder.rangesText.setVisibility(items.get(position).getDesc().isEmpty() ? View.GONE : View.VISIBLE);
            // Default value and unit are joined, e.g. 25.0 and "%" give "25.0%".
            viewHolder.valueText.setText(items.get(position).getDefaultValue() + items.get(position).getUnit());
        } else if (items.get(position).getInputType().equals("switch")) {
            viewHolder.inputFrame.setVisibility(View.GONE);
            if (editMode) {
                viewHolder.switchFrame.setVisibility(View.GONE);
                viewHolder.toggleSwitch.setVisibility(View.VISIBLE);
                viewHolder.toggleSwitch.setText(items.get(position).getTitle());
                // The old listener is removed before setChecked so that restoring the state from
                // the item does not fire a listener and write into an item.
                viewHolder.toggleSwitch.setOnCheckedChangeListener(null);
                // Any non-zero default value counts as on, e.g. 1.0 or 0.5.
                viewHolder.toggleSwitch.setChecked(items.get(position).getDefaultValue() != 0);
                viewHolder.toggleSwitch.setOnCheckedChangeListener(new DefaultValueListener(this, position));//开关状态改变
            } else {
                viewHolder.switchFrame.setVisibility(View.VISIBLE);
                viewHolder.toggleSwitch.setVisibility(View.GONE);
                // A default value of exactly 0 shows the disabled text; any other value shows the
                // enabled text.
                viewHolder.switchValueText.setText(items.get(position).getDefaultValue() == 0 ? context.getResources().getString((R.string.netconf_disabled)) : context.getResources().getString(R.string.netconf_enabled));
                viewHolder.switchNameText.setText(items.get(position).getTitle());
            }
        }
        //选择框
        viewHolder.checkBox.setVisibility(!editMode ? View.GONE : View.VISIBLE);
        // Cleared first for the same reason as the switch: a recycled holder's old listener would
        // otherwise write the restored tick state into the item it was bound to before.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(items.get(position).isTick());
        viewHolder.checkBox.setOnCheckedChangeListener(new TickChangeListener(this, position));//选中状态改变
        // Every row gets a click listener; ParamClickListener itself ignores taps except in edit
        // mode on an input row.
        viewHolder.itemRoot.setOnClickListener(new ParamClickListener(this, position, viewHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // ViewHolder类，用于缓存Item视图中的子视图
    public class ParamViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView nameText;
        public TextView rangesText;
        public TextView valueText;
        public LinearLayout itemRoot;
        public LinearLayout inputFrame;
        public Switch toggleSwitch;

        public TextView switchNameText;
        public TextView switchValueText;
        public LinearLayout switchFrame;

        public ParamViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.setCheckBox);
            nameText = itemView.findViewById(R.id.setName);
            rangesText = itemView.findViewById(R.id.setRanges);
            valueText = itemView.findViewById(R.id.setValue);
            itemRoot = itemView.findViewById(R.id.itemRoot);
            toggleSwitch = itemView.findViewById(R.id.switch1);
            inputFrame = itemView.findViewById(R.id.inputFrameLayout);
            switchValueText = itemView.findViewById(R.id.switchNameValue);
            switchNameText = itemView.findViewById(R.id.switchName);
            switchFrame = itemView.findViewById(R.id.switchLinearLayout);
        }
    }
}
