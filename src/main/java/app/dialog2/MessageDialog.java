/*
 * A confirm dialog with a message and two buttons. On every call, getInstance writes the message
 * and both button texts to static fields. The first call creates the dialog, and the constructor
 * records the callback and the instance. Later calls reuse that dialog and run initView again to
 * refresh the texts, but they keep the first callback. Taps on cancel or ensure go to the callback
 * with isOk false or true. The dialog does not close itself on a tap, so the callback must call
 * dismissSafely. dismissSafely clears all the static fields, and the next getInstance then builds
 * a fresh dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.britevio.iaq.R;

public class MessageDialog extends BaseDialog implements View.OnClickListener{
    public static Context appContext;
    public static String messageText = "";
    public static String ensureText = "";
    public static String cancelText = "";
    public static MessageDialog instance;
    public static DialogActionListener callback;

    public MessageDialog(Context context, DialogActionListener callbackListener){
        super(context);
        callback = callbackListener;
        instance = this;
    }
    public static BaseDialog getInstance(Context context, String message, String cancelT, String ensureT, DialogActionListener callbackListener) {

        // The instance is read before the texts are overwritten, so the texts apply to both the
        // new and the reused dialog.
        MessageDialog dialog = MessageDialog.instance;
        MessageDialog.messageText = message;
        cancelText = cancelT;
        ensureText = ensureT;
        if (dialog == null) {
            MessageDialog.appContext = context;
            new MessageDialog(context, callbackListener);
            return MessageDialog.instance;
        }else{
            // The callbackListener argument is ignored on this path, and the earlier callback
            // stays in place.
            dialog.initView();
            return MessageDialog.instance;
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
        return R.layout.layout_message_dialog;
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
        TextView dialogCancel = findViewById(R.id.dialogCancel);
        TextView dialogEnsure = findViewById(R.id.dialogEnsure);
        TextView dialogMessage = findViewById(R.id.dialogMessage);
        if(dialogEnsure != null){

            dialogEnsure.setOnClickListener(this);
        }
        if(dialogCancel != null){

            dialogCancel.setOnClickListener(this);
        }
        // All three views are dereferenced without checks, so the layout must contain
        // dialogMessage, dialogCancel and dialogEnsure.
        dialogMessage.setText(messageText);
        dialogCancel.setText(cancelText);
        dialogEnsure.setText(ensureText);
    }

    @Override
    public void dismissSafely() {
        super.dismissSafely();
        // With callback cleared, late clicks reaching onClick return early instead of reporting to
        // a released listener.
        callback = null;
        instance = null;
        appContext = null;
    }

    @Override
    public void onClick(View v) {
        // Button identity comes from the view id: cancel reports isOk false and ensure reports
        // true; any other id is ignored.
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
