/*
 * Lists language labels with a checkbox each and keeps a single choice. The checked flags live in
 * the shared ListItem objects, so whoever owns the list can read the pick from the same objects
 * after taps. The checkboxes are only redrawn from those flags when rows bind.
 */
package app.selector.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.user.bean.ListItem;
import app.view.ViewHelper;

import com.britevio.iaq.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is the caller's own, so a tap changes the flags the dialog sees.
     */
    public List<ListItem> items;



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LanguageViewHolder holder = new LanguageViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_setting_language, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        viewHolder.label.setText(items.get(position).label);
        // A recycled row is reset from the item flag here, so the flag, not the widget, holds the
        // state.
        viewHolder.checkBox.setChecked(items.get(position).checked);
        // The tap target is the frame around the checkbox. For example, with A, B and C where B is
        // checked, a tap on the row for C clears all three flags, sets C and rebinds every row, so
        // B redraws unchecked. Right after a tap exactly one item is checked. Before any tap, it
        // may be none.
        viewHolder.checkFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // single choice: clear every item, then check the tapped one
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).checked = false;
                }
                items.get(position).checked = true;
                // notify observers that the data set changed
                LanguageAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.items.size();
    }


    public LanguageAdapter(List<ListItem> items) {
        this.items = items;

    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout checkFrame;
        public CheckBox checkBox;
        public TextView label;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            checkFrame = itemView.findViewById(R.id.checkFrameLayout);
            checkBox = itemView.findViewById(R.id.checkBox);
            label = itemView.findViewById(R.id.textView);

        }
    }
}
