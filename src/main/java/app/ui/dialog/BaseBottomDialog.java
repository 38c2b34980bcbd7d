/*
 * Template for the app's dialogs: subclasses answer the abstract getters and setupViews, and this
 * class applies them. onCreate sets the layout before calling setupViews, so views can be found
 * there. onStart reapplies animation, size, background, gravity and cancelability to the window
 * each time the dialog starts. Dismissal is routed through onDismissed, which subclasses override
 * to clear their state.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.britevio.iaq.R;

/**
 * Base dialog with shared window, animation, and dismiss behavior.
 */
public abstract class BaseBottomDialog extends AppCompatDialog {
    public abstract int getLayoutRes();
    public abstract int getWidth();
    public abstract int getHeight();

    public abstract int getGravity();

    public abstract int getBackgroundRes();

    public abstract int getWindowAnimation();

    public abstract boolean isCancelable();

    public abstract boolean isTransparentBackground();

    public abstract void setupViews();

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Runs from the dismiss listener as well as from direct calls; a direct call dismisses, which
     * fires the listener and runs it again, so overrides must tolerate repeats.
     */
    public void onDismissed() {
        super.dismiss();
    }

    public BaseBottomDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutRes());

        setupViews();

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDismissed();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        getWindow().setWindowAnimations(getWindowAnimation());
        getWindow().setLayout(getWidth(), getHeight());

        if (isTransparentBackground()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            getWindow().setBackgroundDrawableResource(getBackgroundRes());
        }

        getWindow().setGravity(getGravity());
        setCancelable(isCancelable());
    }
}
