/*
 * Renders layout rows with the inverter name, the current and today values with units, a phase
 * badge and a power-level icon. All of these come from one LayoutList entry per row. Each row's
 * tap area gets a ChoiceClickListener, and the adapter keeps a LayoutCallback in its listener
 * field but calls none of its methods itself.
 */
package app.plant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.plant.callback.LayoutCallback;
import app.view.ViewHelper;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.LayoutListDataModel;

import java.util.List;

public class LayoutListAdapter extends RecyclerView.Adapter
{
    /**
     * Read on each bind and count, so rows follow this list's current contents.
     */
    public List<LayoutListDataModel.LayoutList> layoutList;
    public LayoutCallback listener;

    public LayoutListAdapter(List<LayoutListDataModel.LayoutList> layoutList, LayoutCallback listener)
    {
        this.layoutList = layoutList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new LayoutViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_layout_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        LayoutViewHolder viewHolder = (LayoutViewHolder) holder;

        viewHolder.inverterText.setText(layoutList.get(position).getInverter());
        // Each value is joined to its unit with one space.
        viewHolder.nowText.setText(layoutList.get(position).getNow() + " " + layoutList.get(position).getNowUnit());
        viewHolder.todayText.setText(layoutList.get(position).getToday() + " " + layoutList.get(position).getTodayUnit());

        // A phase value of -1 hides the badge; any other value shows it.
        viewHolder.layoutImageAbc.setVisibility(layoutList.get(position).getPhaseValue() == -1 ? View.GONE : View.VISIBLE);

        // Values 0, 1 and 2 select the A, B and C badges in that order.
        if (layoutList.get(position).getPhaseValue() == 0)
        {
            viewHolder.layoutImageAbc.setBackgroundResource(R.drawable.ic_layout_a);
        }
        else if (layoutList.get(position).getPhaseValue() == 1)
        {
            viewHolder.layoutImageAbc.setBackgroundResource(R.drawable.ic_layout_b);
        }
        else if (layoutList.get(position).getPhaseValue() == 2)
        {
            viewHolder.layoutImageAbc.setBackgroundResource(R.drawable.ic_layout_c);
        }

        // Icon level follows the current power value
        double now = layoutList.get(position).getNow();
        // An inverter name containing "0xFF" takes the special icon whatever its power value.
        if (layoutList.get(position).getInverter().contains("0xFF"))
        {
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_ff);
        }
        else if (now == 0)
        {
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_1);
        }
        else if (now > 0 && now < 20)
        {
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_2);
        }
        else if (now >= 20 && now < 40)
        {
            // For example a current value of 35.5 lands here and shows the level 3 icon.
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_3);
        }
        else if (now >= 40 && now < 80)
        {
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_4);
        }
        else if (now >= 80 && now < 100)
        {
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_5);
        }
        else if (now >= 100 && now < 120)
        {
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_6);
        }
        else if (now >= 120 && now < 150)
        {
            // A value of exactly 150 fails this test and falls through to level 8 below.
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_7);
        }
        else if (now >= 150 && now < 170)
        {
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_8);
        }
        else if (now >= 170 && now < 200)
        {
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_9);
        }
        else if (now >= 200)
        {
            // Anything 200 or above, such as 350, shows the top level 10 icon.
            viewHolder.layoutImage.setBackgroundResource(R.drawable.ic_layout_10);
        }

        // Every bind attaches a new ChoiceClickListener carrying this adapter and the bound
        // position.
        viewHolder.dialogShow.setOnClickListener(new ChoiceClickListener(this, position));
    }

    @Override
    public int getItemCount()
    {
        return layoutList.size();
    }

    public class LayoutViewHolder extends RecyclerView.ViewHolder
    {
        public TextView inverterText;
        public TextView nowText;
        public TextView todayText;

        public ImageView layoutImage;
        public ImageView layoutImageAbc;

        /**
         * The frame that receives the row's tap listener.
         */
        public FrameLayout dialogShow;

        public LayoutViewHolder(View itemView)
        {
            super(itemView);

            inverterText = itemView.findViewById(R.id.indexTextView);
            nowText = itemView.findViewById(R.id.nowTextView);
            dialogShow = itemView.findViewById(R.id.dialogShow);
            todayText = itemView.findViewById(R.id.todayTextView);
            layoutImage = itemView.findViewById(R.id.layoutImageView);
            layoutImageAbc = itemView.findViewById(R.id.layoutImageViewABC);
        }
    }

}
