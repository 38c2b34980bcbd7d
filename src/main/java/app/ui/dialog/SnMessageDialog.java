/*
 * Centered prompt built like the message dialog but with its own layout and its own static slots,
 * so the two never overwrite each other's state. show stores context and message, constructs the
 * dialog and returns it undisplayed. Taps report true for ensure and false for cancel without
 * closing the dialog. Dismissal clears listener, instance and context.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britevio.iaq.R;

public class SnMessageDialog extends BaseBottomDialog implements View.OnClickListener {

    public static SnMessageDialog instance;
    public static DialogActionListener listener;

    public static Context context;

    public static String message = "";

    public static BaseBottomDialog show(Context context, String message, DialogActionListener listener) {
        // Calls passing the same context object run one at a time, so the stored message and
        // returned instance belong to the same call; a null context throws NullPointerException.
        synchronized (context) {
            SnMessageDialog.context = context;
            SnMessageDialog.message = message;
            new SnMessageDialog(context, listener);
            return instance;
        }
    }

    public SnMessageDialog(Context context, DialogActionListener listener) {
        super(context);
        SnMessageDialog.listener = listener;
        instance = this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sn_message;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.radius_white_8;
    }

    @Override
    public int getWindowAnimation() {
        return R.style.ScaleAnimStyle;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }

    @Override
    public void setupViews() {
        TextView dialogCancel = findViewById(R.id.dialogCancel);
        TextView dialogEnsure = findViewById(R.id.dialogEnsure);
        TextView dialogMessage = findViewById(R.id.dialogMessage);
        if (dialogEnsure != null)
            dialogEnsure.setOnClickListener(this);
        if (dialogCancel != null)
            dialogCancel.setOnClickListener(this);

        dialogMessage.setText(message);
    }

    @Override
    public void onClick(View view) {
        // A tap while no listener is set, for example after dismissal cleared it, does nothing.
        if (view.getId() == R.id.dialogCancel){
            if (listener == null) return;
            listener.onDialogAction(view, this, false);
        } else if (view.getId() == R.id.dialogEnsure) {
            if (listener == null) return;
            listener.onDialogAction(view, this, true);
        }
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        listener = null;
        instance = null;
        context = null;
    }
}
