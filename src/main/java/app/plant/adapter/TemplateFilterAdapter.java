/*
 * Shows templates as a list of titles. Chosen templates are drawn in bold with one color, and the
 * rest in normal weight with another. Each bind attaches a WifiChooseClickListener built from this
 * adapter and the row position, and that listener is replaced on every rebind.
 */
package app.plant.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewHelper;
import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.GroupFilterDataModel;

import java.util.List;

public class TemplateFilterAdapter extends RecyclerView.Adapter {

    public List<GroupFilterDataModel.Template> templates;

    public TemplateFilterAdapter(List<GroupFilterDataModel.Template> templates) {
        this.templates = templates;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = ViewHelper.inflateLayout(parent, R.layout.item_template, parent, false);
        return new TemplateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((TemplateViewHolder)holder).templateText.setText(templates.get(position).getTitle());
        // Both branches set color and weight because a recycled holder keeps the styling of the
        // row it showed before. Passing a null typeface picks the default family in the given
        // style.
        if (templates.get(position).isChoose()) {

            ((TemplateViewHolder)holder).templateText.setTextColor(Color.parseColor("#6EC68B"));
            ((TemplateViewHolder)holder).templateText.setTypeface(null, Typeface.BOLD);
        }else {

            ((TemplateViewHolder)holder).templateText.setTextColor(Color.parseColor("#2B2B34"));
            ((TemplateViewHolder)holder).templateText.setTypeface(null, Typeface.NORMAL);
        }

        ((TemplateViewHolder)holder).templateText.setOnClickListener(new WifiChooseClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // The list is read by reference on each call, so it must be non-null, and its changes show
        // only after a notify call.
        return templates.size();
    }


    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        public TextView templateText;

        /**
         * Looks up the title view once per holder, so binds reuse it without further searches.
         */
        public TemplateViewHolder(View itemView) {
            super(itemView);

            templateText = itemView.findViewById(R.id.itemTemplateText);
            FrameLayout templateLayout = itemView.findViewById(R.id.itemTemplateFrameLayout);

        }
    }
}
