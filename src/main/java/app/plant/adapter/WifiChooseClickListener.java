/*
 * Makes the tapped template the only chosen one in a TemplateFilterAdapter: every template's
 * choose flag is cleared, this position's flag is set, and the whole list redraws.
 */
package app.plant.adapter;

import android.view.View;

public class WifiChooseClickListener implements View.OnClickListener {
    public final TemplateFilterAdapter owner;
    public final int position;

    public WifiChooseClickListener(TemplateFilterAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < owner.templates.size(); i++) {
            owner.templates.get(i).setChoose(false);
        }
        owner.templates.get(position).setChoose(true);
        owner.notifyDataSetChanged();
    }
}
