/*
 * Centered notice dialog with one confirm button that reports to an UpgradeDialogListener.
 * getInstance returns the dialog held in the static instance field and builds one only when that
 * field is empty. The constructor also sets instance and callback, and dismissSafely clears them
 * together with appContext, so the next getInstance call starts fresh.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.britevio.iaq.R;

import app.upgrade.dialog.callback.UpgradeDialogListener;

public class WifiAttentionDialog extends BaseDialog implements View.OnClickListener {

    public static WifiAttentionDialog instance;
    public static UpgradeDialogListener callback;
    public static Context appContext;

    public WifiAttentionDialog(Context context, UpgradeDialogListener callback) {
        super(context);
        this.callback = callback;
        this.instance = this;
    }

    /**
     * 单例实现
     */
    public static BaseDialog getInstance(Context context, UpgradeDialogListener callback) {
        // An existing dialog is returned unchanged, ignoring the new context and callback. Only
        // after dismissSafely has cleared instance does a call build a dialog with these
        // arguments.
        if (instance == null) {
            appContext = context;
            instance = new WifiAttentionDialog(context, callback);
        }
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_attention_wifi;
    }

    @Override
    public void initViews() {
        TextView dialogEnsure = findViewById(R.id.dialogEnsure);

        if (dialogEnsure != null) {
            dialogEnsure.setOnClickListener(this);
        }
    }


    @Override
    public void dismissSafely() {
        super.dismissSafely();
        if (callback != null) {
            callback = null;
        }
        if (instance != null) {
            instance = null;
        }
        if (appContext != null) {
            appContext = null;
        }
    }

    @Override
    public int getAnimStyle() {
        return R.style.ScaleAnimStyle;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isTransparentBackground() {
        return true;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.style_radius_8;
    }

    @Override
    public int getWidth() {
        // -1 and -2 are the values of ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT.
        return -1;
    }

    @Override
    public int getHeight() {
        return -2;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the confirm button is handled. It reports true to the listener but does not dismiss
        // the dialog here, and once dismissSafely has nulled the callback a tap does nothing.
        if (i == R.id.dialogEnsure) {
            if (callback != null) {
                callback.onDialogButton(v, this, true);
            }
        }
    }
}
