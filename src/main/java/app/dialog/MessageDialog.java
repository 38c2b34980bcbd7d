/*
 * Shows a cancelable message with OK and cancel buttons and forwards each press to an
 * UpgradeDialogListener as onDialogButton, with false for cancel and true for OK. newInstance
 * writes the message and context to static fields, then the constructor stores the listener and
 * itself, so initViews reads the message from the static field. Every newInstance call builds a
 * new dialog and overwrites the shared fields.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.upgrade.dialog.callback.UpgradeDialogListener;

import com.britevio.iaq.R;

public class MessageDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Static, so it holds the text of the most recent newInstance call; starts empty.
     */
    public static String       message = "";
    public static Context      context;
    public static UpgradeDialogListener callback;
    public static MessageDialog instance;

    public MessageDialog(Context context,
                         UpgradeDialogListener dismissListener) {
        super(context);
        this.callback = dismissListener;
        this.instance = this;
    }
    public static BaseDialog newInstance(Context context, String message, UpgradeDialogListener dismissListener) {
        MessageDialog.context = context;
        MessageDialog.message = message;
        new MessageDialog(context, dismissListener);
        return instance;
    }
    @Override public int  getWidth() { return ViewGroup.LayoutParams.WRAP_CONTENT; }
    @Override public int  getHeight() { return ViewGroup.LayoutParams.WRAP_CONTENT; }
    @Override public int  getGravity() { return Gravity.CENTER; }
    @Override public int  getAnimStyle() { return R.style.ScaleAnimStyle; }
    @Override public int  getBackgroundRes() { return R.drawable.radius_white_8; }
    @Override public int  getLayoutRes() { return R.layout.layout_message_dialog; }
    @Override public boolean isTransparentBackground() { return false; }
    @Override public boolean isCancelable() { return true; }

    @Override
    public void initViews() {
        Button cancel = findViewById(R.id.dialogCancel);
        Button ok     = findViewById(R.id.dialogEnsure);
        TextView messageTextView = findViewById(R.id.dialogMessage);
        // Either button may be missing without error, but the message TextView must exist or
        // setText throws.
        if(ok != null) {
            ok.setOnClickListener(this);
        }
        if(cancel != null) {
            cancel.setOnClickListener(this);
        }
        messageTextView.setText(this.message);
    }

    @Override
    public void dismissSafely() {
        super.dismissSafely();
        // With callback nulled, any later click on this dialog is ignored by the checks in
        // onClick.
        this.callback = null;
        this.instance = null;
        this.context  = null;
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.dialogCancel) {
            if(callback == null) { return; }
            // The dialog does not close itself on a click; the listener gets the view, the dialog
            // and the choice.
            callback.onDialogButton(v, this, false);
        } else if(v.getId() == R.id.dialogEnsure) {
            if(callback == null) { return; }
            callback.onDialogButton(v, this, true);
        }
    }
}
