/*
 * Closes the bound BottomMenuDialog through dismissSafely when the attached view is clicked, which
 * also clears that dialog's static references.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final BottomMenuDialog dialog;

    public CloseClickListener(BottomMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissSafely();
    }
}
