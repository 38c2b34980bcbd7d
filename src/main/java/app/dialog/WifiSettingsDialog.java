/*
 * Shows a cancelable dialog whose text names a given SSID, with OK and cancel views that report to
 * an UpgradeDialogListener through onDialogButton, false for cancel and true for OK. newInstance
 * builds a dialog only when none is stored, so later calls return the first one with its first
 * SSID until dismissSafely clears the static fields. initViews fills the text from a string
 * resource, as HTML when the SSID is non-empty.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.upgrade.dialog.callback.UpgradeDialogListener;

import com.britevio.iaq.R;

public class WifiSettingsDialog extends BaseDialog    implements View.OnClickListener {

    /**
     * Always replaced by the constructor argument; a null argument would make isEmpty() throw in
     * initViews.
     */
    public String ssid = "MI-XXXXXXXX";
    public static Context              context;
    public static UpgradeDialogListener    callback;
    public static WifiSettingsDialog instance;

    public WifiSettingsDialog(Context context, String ssid, UpgradeDialogListener dismissListener) {
        super(context);
        this.callback = dismissListener;
        this.instance = this;
        this.ssid = ssid;
    }
    public static BaseDialog newInstance(Context context, String ssid, UpgradeDialogListener dismissListener) {
        if(instance == null) {
            // context is set only when a new dialog is built, and initViews reads it for
            // resources.
            WifiSettingsDialog.context = context;
            new WifiSettingsDialog(context, ssid, dismissListener);
        }
        return WifiSettingsDialog.instance;
    }
    @Override public int                   getAnimStyle() { return R.style.ScaleAnimStyle; }
    @Override public int                   getWidth() { return ViewGroup.LayoutParams.MATCH_PARENT; }
    @Override public int                   getHeight() { return ViewGroup.LayoutParams.WRAP_CONTENT; }
    @Override public int                   getGravity() { return Gravity.CENTER; }
    @Override public int  getBackgroundRes() { return R.drawable.style_radius_8; }
    @Override public int  getLayoutRes() { return R.layout.dialog_settings_wifi; }
    @Override public boolean isTransparentBackground() { return true; }
    @Override public boolean isCancelable() { return true; }

    @Override
    public void initViews() {
        TextView cancel = findViewById(R.id.dialogCancel);
        TextView ok     = findViewById(R.id.dialogEnsure);
        TextView ssidTextView = findViewById(R.id.ssidTextView);
        String ssidText = context.getResources().getString(R.string.netconf_ssid_mi);
        // For SSID HOME-01, every MI-XXXXXXXX in the resource text becomes HOME-01; without that
        // token the text is unchanged.
        ssidText = ssidText.replace("MI-XXXXXXXX", this.ssid);
        // Empty SSID: the resource string is shown as returned, without Html.fromHtml.
        ssidTextView.setText(this.ssid.isEmpty()
                ? context.getResources().getString(R.string.netconf_ssid_mi) : Html.fromHtml(ssidText));
        if(ok != null) { ok.setOnClickListener(this); }
        if(cancel != null) { cancel.setOnClickListener(this); }
    }

    @Override
    public void dismissSafely() {
        super.dismissSafely();
        callback = null;
        instance = null;
        context = null;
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
