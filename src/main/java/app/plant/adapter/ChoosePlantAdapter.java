/*
 * Lists sites for a single choice. Each row shows the site name, a checkbox, the sid and every sn
 * of the site, and tapping a row's check area makes that row the only checked one. Row data comes
 * from the base adapter's items, which bindItem aliases into lists, and getCheckedItem later scans
 * that same list for the chosen site. The tap handler also reaches into the hosting screen's title
 * bar through choiceCallback, so the callback must be a ChoosePlantActivity.
 */
package app.plant.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityChoosePlantBinding;
import com.britevio.plant.databinding.ItemChoosePlantBinding;
import com.britevio.plant.ui.ChoosePlantActivity;
import com.britevio.sdk.plant.model.ListSelectDataModel;
import com.britevio.widget.title.TitleBar;

import java.util.List;

import app.base.BaseAdapter;
import app.ui.ActionCallback;
import app.plant.callback.Deletable;
import app.view.ViewHelper;
import androidx.viewbinding.ViewBinding;

public class ChoosePlantAdapter extends BaseAdapter {

    public Deletable choiceCallback;
    public List<ListSelectDataModel.Lists> lists;
    public Context context;

    /**
     * loadListener is a field inherited from the base adapter. lists stays null here and is set
     * only when the first row is bound.
     */
    public ChoosePlantAdapter(Deletable choiceCallback, Context context ,ActionCallback loadListener) {

        this.choiceCallback = choiceCallback;
        this.loadListener = loadListener;
        this.context = context;
    }

    @Override
    public ViewBinding createItemView(ViewGroup parent) {
        return ItemChoosePlantBinding.inflate(LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void bindItem(@NonNull ItemViewHolder holder, int position) {

        lists=items;

        ((ItemChoosePlantBinding)holder.binding).textView.setText(lists.get(position).getSiteName());
        ((ItemChoosePlantBinding)holder.binding).checkBox.setChecked(lists.get(position).isCheck());
        ((ItemChoosePlantBinding)holder.binding).sIdTextView.setText(context.getResources().getString(R.string.plant_sid) + ":" + lists.get(position).getSid());
        // Builds the sn text from the site's entries, adding a newline after each entry except the
        // last, so entries A and B give "A\nB". An empty sn list leaves the text empty.
        String sn="";
        if (lists.get(position).getSn().size() > 0) {


            for (int i = 0; i < lists.get(position).getSn().size(); i++) {
                sn=ViewHelper.startBuilder(sn).append(lists.get(position).getSn().get(i)).append(i == lists.get(position).getSn().size() - 1 ? "" : "\n").toString();

            }
        }
        ((ItemChoosePlantBinding)holder.binding).snTextView.setText(sn);

        ((ItemChoosePlantBinding)holder.binding).checkFrameLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Clears every entry before checking the tapped one, which keeps at most one row
                // checked; the instanceof test also skips null entries. notifyDataSetChanged then
                // rebinds all rows so that previously checked boxes clear.
                for (int i = 0; i < lists.size(); i++) {

                    if (lists.get(i) instanceof ListSelectDataModel.Lists) {

                        lists.get(i).setCheck(false);
                    }
                }
                lists.get(position).setCheck(true);
                items=lists;
                notifyDataSetChanged();
                // The cast chain needs choiceCallback to be a ChoosePlantActivity whose binding is
                // an ActivityChoosePlantBinding; otherwise it throws ClassCastException.
                TitleBar titleBar = ((ActivityChoosePlantBinding) ((ChoosePlantActivity) choiceCallback).binding).titleBar;
                ColorStateList textColor = ColorStateList.valueOf(Color.parseColor("#000000"));
                if (textColor != null) {
                    titleBar.actionTextView.setTextColor(textColor);
                }
            }
        });
    }

    /**
     * Returns the first checked entry. It returns null when nothing is checked or when no row has
     * been bound yet, because lists is still null then.
     */
    public ListSelectDataModel.Lists getCheckedItem() {

        if (lists != null && lists.size() > 0) {

            for (int i = 0; i < lists.size(); i++) {

                if (lists.get(i) instanceof ListSelectDataModel.Lists) {

                    if (lists.get(i).isCheck()) {

                        return lists.get(i);
                    }
                }
            }
        }
        return null;
    }

}
