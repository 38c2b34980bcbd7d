/*
 * Button callback for dialogs; isOk is true for confirm, false for cancel.
 */
package app.dialog2;

import android.view.View;

public interface DialogActionListener{
    void onButtonClick(View view,BaseDialog dialog,boolean isOk);
}
