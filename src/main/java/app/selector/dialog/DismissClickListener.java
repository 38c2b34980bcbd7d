/*
 * Closes the given language dialog on any click. The language dialog uses it for its close icon.
 * The picks are not saved.
 */
package app.selector.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final LanguageDialogFragment languageDialog;

    public DismissClickListener(LanguageDialogFragment languageDialog) {
        this.languageDialog = languageDialog;
    }

    @Override
    public void onClick(View v) {
        languageDialog.dismiss();
    }
}
