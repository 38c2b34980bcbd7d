/*
 * Shows each group child as a read-only name with Enabled/Disabled text, or, when expanded, as a
 * switch, and nests a ParamSettingAdapter of the child's parameters below it. A child's value
 * drives both the switch and whether its parameter list is shown. Toggling the switch writes 1.0
 * or 0.0 back into the shared child model and ticks it. expanded is read at bind time, so a change
 * to it shows only after the rows are bound again.
 */
package app.setup.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.GroupSetupDataModel;

import java.util.ArrayList;
import java.util.List;

import app.view.ViewHelper;

/**
 * The switch rows of a VAR CTRL group, each with its own parameter rows below it. expanded turns
 * the read-only rows into switches and puts the parameter rows in edit mode. Switching a row on or
 * off stores 1 or 0 and ticks it, so that save sends it with its ticked parameters.
 */
public class GroupAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Read only in onBindViewHolder, where it sets both this row's look and the nested adapter's
     * editMode.
     */
    public boolean expanded = false;
    public List<GroupSetupDataModel.Children> items;

    public GroupAdapter(Context context, List<GroupSetupDataModel.Children> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflateLayout(parent, R.layout.item_ctrl_setting, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GroupViewHolder viewHolder = (GroupViewHolder) holder;
        final GroupSetupDataModel.Children item = items.get(position);
        // The two presentations exclude each other: expanded hides the read-only frame and shows
        // the switch, and otherwise the reverse.
        viewHolder.switchFrame.setVisibility(expanded ? View.GONE : View.VISIBLE);
        viewHolder.toggleSwitch.setVisibility(expanded ? View.VISIBLE : View.GONE);
        viewHolder.switchNameText.setText(item.getTitle());
        // Only 0 reads as disabled; any other value, such as 0.5 or 2, shows enabled.
        viewHolder.switchValueText.setText(item.getDefaultValue() == 0 ? context.getResources().getString(R.string.netconf_disabled) : context.getResources().getString(R.string.netconf_enabled));
        viewHolder.toggleSwitch.setText(item.getTitle());
        // The listener is removed before setChecked, so that setting the bound value on a recycled
        // row does not fire the previous item's listener and tick an item the user never touched.
        viewHolder.toggleSwitch.setOnCheckedChangeListener(null);
        viewHolder.toggleSwitch.setChecked(item.getDefaultValue() != 0);
        viewHolder.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes into the model object itself, so the change outlives the row.
                item.setDefaultValue(isChecked ? 1.0 : 0.0);
                item.setTick(true);
                viewHolder.childrenList.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // A fresh nested adapter on each bind, over a new list that holds the same parameter
        // objects, so edits made through it still reach the child model.
        ParamSettingAdapter childrenAdapter = new ParamSettingAdapter(context, new ArrayList<GroupSetupDataModel.DataList>(item.getChildren()));
        // Set before setAdapter so that the first bind of the nested rows already uses this mode.
        childrenAdapter.editMode = expanded;
        viewHolder.childrenList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewHolder.childrenList.setAdapter(childrenAdapter);
        // Parameters show only for a switched-on item, matching the visibility the checked
        // listener sets.
        viewHolder.childrenList.setVisibility(item.getDefaultValue() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView childrenList;
        public Switch toggleSwitch;
        public LinearLayout switchFrame;
        public TextView switchNameText;
        public TextView switchValueText;

        public GroupViewHolder(View itemView) {
            super(itemView);
            childrenList = itemView.findViewById(R.id.childrenRecyclerView);
            toggleSwitch = itemView.findViewById(R.id.switch1);
            switchFrame = itemView.findViewById(R.id.switchLinearLayout);
            switchNameText = itemView.findViewById(R.id.switchName);
            switchValueText = itemView.findViewById(R.id.switchNameValue);
        }
    }
}
