/*
 * Shows each entry of an inverter data model as a code label with a checkbox. Ticking a box writes
 * straight into the model through InverterCheckListener. Each entry's isChoose flag, not the view,
 * therefore holds the selection, and every bind restores it.
 */
package app.plant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewHelper;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.InverterDataModel;

public class InverterAdapter extends RecyclerView.Adapter{
    /**
     * Shared with InverterCheckListener, which changes entries of its list in place.
     */
    public InverterDataModel inverterData;

    public InverterAdapter(InverterDataModel inverterData)
    {
        this.inverterData=inverterData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        return new InverterViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_template_model, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position){
        InverterViewHolder viewHolder = (InverterViewHolder) holder;


        // Row text and row count both come from inverterData.getList() at call time.
        viewHolder.codeText.setText(inverterData.getList().get(position).getCode());

        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(inverterData.getList().get(position).isChoose());

        // The old listener is cleared before setChecked, so restoring the bound state does not reach the
        // listener left from the view's previous row.
        viewHolder.checkBox.setOnCheckedChangeListener(new InverterCheckListener(this, position));
    }



    @Override
    public int getItemCount(){
        // An empty list gives zero rows.
        return inverterData.getList().size();
    }

    public class InverterViewHolder extends RecyclerView.ViewHolder{
        public TextView codeText;
        public CheckBox checkBox;

        public InverterViewHolder(View itemView){
            super(itemView);
            this.codeText=itemView.findViewById(R.id.itemTemplateText);
            FrameLayout frameLayout = itemView.findViewById(R.id.itemTemplateFrameLayout);
            this.checkBox = itemView.findViewById(R.id.itemCheckBox);

        }
    }

}
