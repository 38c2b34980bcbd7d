/*
 * Shows a cancelable message with OK and cancel views that report to an UpgradeDialogListener
 * through onDialogButton, false for cancel and true for OK. newInstance returns the stored dialog
 * while one exists, so a new message is dropped until dismissSafely clears the static instance,
 * listener and context. The message is a static field written by newInstance and read in
 * initViews.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.upgrade.dialog.callback.UpgradeDialogListener;

import com.britevio.iaq.R;

public class SnMessageDialog extends BaseDialog  implements View.OnClickListener {

    public static String message    = "";
    public static Context context;
    public static UpgradeDialogListener callback;
    public static SnMessageDialog instance;
    public SnMessageDialog(Context context, UpgradeDialogListener dismissListener) {
        super(context);
        this.callback = dismissListener;
        this.instance = this;
    }
    public static BaseDialog newInstance(Context context, String message, UpgradeDialogListener dismissListener) {
        // A stored dialog is returned as is; the new context, message and listener are not
        // applied.
        if(instance != null) { return instance; }
        // Only the construction below runs inside this lock, which is taken on the given context
        // object.
        synchronized (context) {
            SnMessageDialog.context = context;
            SnMessageDialog.message = message;
            new SnMessageDialog(context, dismissListener);
            return instance;
        }
    }
    @Override public int                   getAnimStyle() { return R.style.ScaleAnimStyle; }
    @Override public int                   getWidth() { return ViewGroup.LayoutParams.WRAP_CONTENT; }
    @Override public int                   getHeight() { return ViewGroup.LayoutParams.WRAP_CONTENT; }
    @Override public int                   getGravity() { return Gravity.CENTER; }
    @Override public int  getBackgroundRes() { return R.drawable.radius_white_8; }
    @Override public int  getLayoutRes() { return R.layout.dialog_sn_message; }
    @Override public boolean isTransparentBackground() { return false; }
    @Override public boolean isCancelable() { return true; }
    @Override
    public void initViews() {
        // The two actions are TextViews; onClick tells them apart by id, so any view type works.
        TextView cancel = findViewById(R.id.dialogCancel);
        TextView ok     = findViewById(R.id.dialogEnsure);
        TextView messageTextView = findViewById(R.id.dialogMessage);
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
        // Clearing instance lets the next newInstance call build a dialog with a new message.
        this.callback = null;
        this.instance = null;
        this.context  = null;
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.dialogCancel) {
            if(callback == null) { return; }
            callback.onDialogButton(v, this, false);
        } else if(v.getId() == R.id.dialogEnsure) {
            if(callback == null) { return; }
            callback.onDialogButton(v, this, true);
        }
    }
}
