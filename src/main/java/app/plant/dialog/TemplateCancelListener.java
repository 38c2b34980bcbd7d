package app.plant.dialog;

import android.view.View;

public class TemplateCancelListener implements View.OnClickListener {
    

    public final TemplateDialog dialog;

    public TemplateCancelListener(TemplateDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only calls dismiss; no template or activity field is changed.
     */
    @Override
    public void onClick(View view) {
        //cancel
        this.dialog.dismiss();
    }
}
