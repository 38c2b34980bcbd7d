/*
 * Callback for a dialog button press, where value is true for ensure and false for cancel.
 */
package app.ui.dialog;

import android.view.View;

public interface DialogActionListener {
    void onDialogAction(View view, BaseBottomDialog dialog, boolean value);
}
