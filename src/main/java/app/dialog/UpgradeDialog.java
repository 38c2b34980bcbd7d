/*
 * Confirmation dialog for a device upgrade that shows the serial number and the current and target
 * versions, and reports the user's choice to a listener. The constructor stores the dialog and its
 * listener in static fields, so they always refer to the most recently built dialog, and
 * dismissSafely clears them. initViews reads the text statics when it runs, so they must hold
 * their values by then.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.upgrade.dialog.callback.UpgradeDialogListener;

import com.britevio.iaq.R;

/**
 * Asks before an upgrade, showing the serial number and the current and target versions. Callers
 * set the texts and context through the statics before constructing it, then show dialog.
 */
public class UpgradeDialog extends BaseDialog implements View.OnClickListener {

    public static Context               context;
    /**
     * The empty-string defaults mean initViews shows blank text instead of null when a caller
     * leaves one unset.
     */
    public static String                snText = "";
    public static String                currentVersion = "";
    public static String                targetVersion = "";
    public static UpgradeDialogListener callback;
    public static UpgradeDialog         dialog;

    public UpgradeDialog(Context context, UpgradeDialogListener dismissListener) {
        super(context);
        // callback and dialog are static, so building a new dialog points both at the newest one.
        callback = dismissListener;
        dialog = this;
    }
    @Override public int                   getAnimStyle() { return R.style.ScaleAnimStyle; }
    @Override public int                   getWidth() { return ViewGroup.LayoutParams.MATCH_PARENT; }
    @Override public int                   getHeight() { return ViewGroup.LayoutParams.WRAP_CONTENT; }
    @Override public int                   getGravity() { return Gravity.CENTER; }
    @Override public int  getBackgroundRes() { return R.drawable.style_radius_8; }
    @Override public int  getLayoutRes() { return R.layout.layout_upgrade_dialog; }
    @Override public boolean isTransparentBackground() { return true; }
    @Override public boolean isCancelable() { return true; }

    @Override
    public void initViews() {
        TextView cancel = findViewById(R.id.dialogCancel);
        TextView ok     = findViewById(R.id.dialogEnsure);
        ((TextView) findViewById(R.id.snTextView)).setText(snText);
        ((TextView) findViewById(R.id.currentVersionTextView)).setText(currentVersion);
        ((TextView) findViewById(R.id.targetVersionTextView)).setText(targetVersion);
        // The null checks keep initViews from crashing on a layout that lacks one of the buttons.
        if(ok != null) { ok.setOnClickListener(this); }
        if(cancel != null) { cancel.setOnClickListener(this); }
    }

    @Override
    public void dismissSafely() {
        super.dismissSafely();
        // Clearing the statics drops the references to the listener, the dialog and the context
        // once it is gone.
        callback = null;
        dialog = null;
        context = null;
    }

    @Override
    public void onClick(View v) {
        // Cancel reports false and ensure reports true; the listener closes the dialog.
        if(v.getId() == R.id.dialogCancel) {
            // After dismissSafely, callback is null, so a late click is ignored.
            if(callback == null) { return; }
            callback.onDialogButton(v, this, false);
        } else if(v.getId() == R.id.dialogEnsure) {
            if(callback == null) { return; }
            callback.onDialogButton(v, this, true);
        }
    }
}
