/*
 * Shows a list of alerts in a RecyclerView, one row per list entry, with each alert's inverter,
 * code, date and explanation in four text views. onCreateViewHolder inflates the item layout and
 * wraps it in AlertViewHolder, which looks up the four views once. onBindViewHolder then copies
 * the fields of the entry at the bound position into those views. The list is held by reference,
 * so the caller's later edits appear only after a notify call on this adapter.
 */
package app.plant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewHelper;
import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.AlertsDataModel;

import java.util.List;

public class AlertListAdapter extends RecyclerView.Adapter {

    public List<AlertsDataModel.AlertList> alerts;

    public AlertListAdapter(List<AlertsDataModel.AlertList> alerts) {

        this.alerts = alerts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = ViewHelper.inflateLayout(parent, R.layout.item_alert, parent, false);
        return new AlertViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((AlertViewHolder)holder).inverterText.setText(alerts.get(position).getInverter());
        ((AlertViewHolder)holder).codeText.setText(alerts.get(position).getCode());
        ((AlertViewHolder)holder).dateText.setText(alerts.get(position).getDate());
        ((AlertViewHolder)holder).explanationText.setText(alerts.get(position).getExplanation());
    }

    @Override
    public int getItemCount() {
        // The count reads the list on every call, so the list must be non-null from construction
        // onward.
        return alerts.size();
    }


    public class AlertViewHolder extends RecyclerView.ViewHolder {

        public TextView inverterText;
        public TextView codeText;
        public TextView dateText;
        public TextView explanationText;

        public AlertViewHolder(View itemView) {
            super(itemView);

            inverterText = itemView.findViewById(R.id.inverterTextView);
            codeText = itemView.findViewById(R.id.codeTextView);
            dateText = itemView.findViewById(R.id.dateTextView);
            explanationText = itemView.findViewById(R.id.explanationTextView);
        }
    }
}
