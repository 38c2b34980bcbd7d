/*
 * Centered prompt whose text, listener and current dialog live in static fields shared by every
 * instance. show stores the context and message, constructs the dialog and returns it without
 * displaying it, so the caller still calls show() on the result. Button taps go to the listener
 * with true or false. The dialog does not close itself on a tap, so the listener decides;
 * dismissal clears listener, instance and context.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britevio.iaq.R;

/**
 * Centered confirmation dialog presenting a prompt with cancel/ensure actions.
 */
public class MessageDialog  extends BaseBottomDialog implements View.OnClickListener {

    public static MessageDialog instance;
    public static DialogActionListener listener;

    public static Context context;

    public static String message = "";

    public static BaseBottomDialog show(Context context, String message, DialogActionListener listener) {
        MessageDialog.context = context;
        MessageDialog.message = message;
        // The returned instance is this new dialog only because the constructor assigns it; a
        // second call replaces listener and instance, even for a dialog still open.
        new MessageDialog(context, listener);

        return instance;
    }

    public MessageDialog(Context context, DialogActionListener listener) {
        super(context);
        MessageDialog.listener = listener;
        instance = this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_message_dialog;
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
        // Either button may be absent from the layout, but the message view must exist because it
        // is used directly.
        if (dialogEnsure != null)
            dialogEnsure.setOnClickListener(this);
        if (dialogCancel != null)
            dialogCancel.setOnClickListener(this);

        dialogMessage.setText(message);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialogCancel){
            // Tapping with no listener, for example after dismissal cleared it, does nothing.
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
