/*
 * A success dialog with a message and one ensure button. On every call, getInstance writes the
 * message and button text to static fields. The first call creates the dialog, and the constructor
 * records the callback and the instance. Later calls reuse the dialog and run initView again to
 * refresh the texts, but they keep the first callback. Only dialogEnsure gets this as its click
 * listener, so a tap reports isOk true to the callback. The dialog does not close itself on a tap.
 * The dialog can be canceled, and dismissSafely clears the static fields so that the next
 * getInstance creates a new dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.britevio.iaq.R;

public class SucceedDialog extends BaseDialog implements View.OnClickListener{
    public static Context appContext;
    public static String messageText = "";
    public static String ensureText = "";
    public static SucceedDialog instance;
    public static DialogActionListener callback;

    public SucceedDialog(Context context, DialogActionListener callbackListener){
        super(context);
        callback = callbackListener;
        instance = this;
    }
    public static BaseDialog getInstance(Context context, String message, String ensureT, DialogActionListener callbackListener) {

        // The instance is read before the texts are set, so both the create path and the reuse
        // path show the new texts.
        SucceedDialog dialog = SucceedDialog.instance;
        SucceedDialog.messageText = message;
        ensureText = ensureT;
        if (dialog == null) {
            SucceedDialog.appContext = context;
            new SucceedDialog(context, callbackListener);
            return SucceedDialog.instance;
        }else{
            // The callbackListener argument is not stored on this path, and the callback from the
            // first creation stays in effect.
            dialog.initView();
            return SucceedDialog.instance;
        }
    }


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public boolean shouldBeCancelable() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_succeed_dialog;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.style_dialog_window;
    }

    @Override
    public int getAnimStyle() {
        return R.style.ScaleAnimStyle;
    }

    @Override
    public void initView() {
        TextView dialogEnsure = findViewById(R.id.dialogEnsure);
        TextView dialogMessage = findViewById(R.id.dialogMessage);
        if(dialogEnsure != null){

            dialogEnsure.setOnClickListener(this);
        }
        // Both views are used without null checks, so the layout must contain dialogMessage and
        // dialogEnsure.
        dialogMessage.setText(messageText);
        dialogEnsure.setText(ensureText);
    }

    @Override
    public void dismissSafely() {
        super.dismissSafely();
        // Clearing callback makes any click arriving after dismissal return early in onClick.
        callback = null;
        instance = null;
        appContext = null;
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by view id: dialogEnsure reports true and dialogCancel reports
        // false; other ids do nothing.
        if(v.getId() == R.id.dialogCancel){
            if(callback == null){
                return;
            }
            callback.onButtonClick(v,this,false);
        }else if(v.getId() == R.id.dialogEnsure){
            if(callback == null){
                return;
            }
            callback.onButtonClick(v,this,true);
        }
    }
}
