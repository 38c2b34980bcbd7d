/*
 * Consumes clicks without doing anything, so a view holding it keeps taps from reaching its
 * parents. The constructor argument is not kept.
 */
package app.selector.dialog;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(LanguageDialogFragment languageDialog) {
      
    }
    
    @Override
    public void onClick(View v) {
    }
}
