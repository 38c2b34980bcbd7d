/*
 * Modal dialog that asks for an 8-character hexadecimal Wi-Fi device serial number and passes it,
 * upper-cased, to an ImportListener. As in the gateway dialog, the constructor publishes the
 * listener, the dialog and its context through static fields that dismissSafely clears. presetSn
 * pre-fills the field until a cancel or an accepted confirm resets it. While the user types, a
 * watcher checks a full-length entry against the serial pattern, showing an underlined invalid
 * notice and recoloring the buttons. onClick repeats the length and pattern checks before
 * confirming.
 */
package app.plant.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.britevio.iaq.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.dialog2.BaseDialog;
import app.view.ViewHelper;

public class ImportWifiDialog extends BaseDialog implements View.OnClickListener, ToastHost {
    public static ImportListener listener;
    public static ImportWifiDialog instance;
    public static Context appContext;
    /**
     * Pre-fill text for the field, kept across dialogs because it is static. It is reset only by
     * Cancel or by an OK that passes every check.
     */
    public static String presetSn = "";

    /**
     * Overwrites the static listener, instance and context, so the newest dialog's listener is the
     * one every click reaches.
     */
    public ImportWifiDialog(Context context, ImportListener listener) {
        super(context);
        ImportWifiDialog.listener = listener;
        ImportWifiDialog.instance = this;
        appContext = context;
    }

    @Override
    public void showToast(String wanning) {
        ToastUtil.showToast(this, wanning);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_import_wifi;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
    }

    @Override
    public int getAnimStyle() {
        return R.style.ScaleAnimStyle;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.style_radius_8;
    }

    @Override
    public boolean hasTransparentBackground() {
        return true;
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView() {
        Button cancelBtn = findViewById(R.id.importWifiCancel);
        Button okBtn = findViewById(R.id.importWifiOk);
        TextView invalidTv = findViewById(R.id.invalidTextView);
        // The invalid-serial string is wrapped in u tags so Html.fromHtml renders it underlined.
        invalidTv.setText(Html.fromHtml( ViewHelper.startBuilder("<u>").append(getContext().getResources().getString(R.string.plant_invalid_sn)).append("</u>").toString() ));
        EditText editText = findViewById(R.id.importWifiEdit);
        editText.setText(presetSn.isEmpty() ? "" : presetSn);
        // Any ASCII letter or digit can be typed, up to 8 characters. Letters outside a to f pass
        // this filter and are caught by the pattern check instead.
        editText.setFilters(new InputFilter[]{DigitsKeyListener.getInstance("1234567890qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM"), new InputFilter.LengthFilter(8)});
        editText.requestFocus();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a full 8-character entry is judged. Shorter text hides the notice and dims
                // OK without marking the entry invalid.
                if(s.length() == 8 ) {
                    // The serial number must be 8 hex digits
                    Pattern p = Pattern.compile("^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$");
                    // MI- is prepended before matching, so the optional prefix group takes it and
                    // the test reduces to exactly 8 hex digits. For example, 1a2B3c4D becomes
                    // MI-1a2B3c4D and matches, while 1a2B3c4G fails.
                    Matcher m = p.matcher(ViewHelper.startBuilder("MI-").append(editText.getText().toString().trim()).toString());
                    if(! m.matches()){
                        // On an invalid entry, shows the notice and keeps OK dimmed, returning
                        // before the valid-case colors below.
                        invalidTv.setVisibility(View.VISIBLE);
                        cancelBtn.setTextColor(appContext.getResources().getColor(R.color.titleColor, null));
                        okBtn.setTextColor(appContext.getResources().getColor(R.color.basic_color_16, null));
                        return ;
                    }
                    cancelBtn.setTextColor(appContext.getResources().getColor(R.color.basic_color_16, null));
                    okBtn.setTextColor(appContext.getResources().getColor(R.color.titleColor, null));
                    invalidTv.setVisibility(View.GONE);
                } else {
                    invalidTv.setVisibility(View.GONE);
                    cancelBtn.setTextColor(appContext.getResources().getColor(R.color.titleColor, null));
                    okBtn.setTextColor(appContext.getResources().getColor(R.color.basic_color_16, null));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if(cancelBtn != null) {
            cancelBtn.setOnClickListener(this);
        }
        if(okBtn != null) {
            okBtn.setOnClickListener(this);
        }
    }

    @Override
    public void dismissSafely() {
        // After the base dismissal, clears the statics so they no longer hold this dialog, its
        // listener or its context.
        super.dismissSafely();
        if(instance != null) {
            instance = null;
        }
        if(listener != null) {
            listener = null;
        }
        if(appContext != null) {
            appContext = null;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.importWifiCancel) {
            ImportWifiDialog.presetSn = "";
            listener.onCancel(v, this);
        } else if(v.getId() == R.id.importWifiOk) {
            EditText editText = findViewById(R.id.importWifiEdit);
            // A short entry gets its own message, separate from the pattern error. The 8-character
            // filter means a longer one never reaches here.
            if(editText.getText().toString().trim().length() < 8){
                showSuccessToast(getContext().getResources().getString(R.string.plant_8digit_SN_number));
                return ;
            }
            // Repeats the watcher's check, because OK can be pressed whatever its color.
            Pattern p = Pattern.compile("^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$");
            Matcher m = p.matcher(ViewHelper.startBuilder("MI-").append(editText.getText().toString().trim()).toString());
            if(! m.matches()){
                showSuccessToast(getContext().getResources().getString(R.string.plant_toast_sn_error));
                return ;
            }
            // presetSn is reset only here and on Cancel; an early return above leaves it as it
            // was.
            ImportWifiDialog.presetSn = "";
            // Upper-cased so hex letters reach the listener in one case; for example, 1a2b3c4d is
            // passed as 1A2B3C4D.
            listener.onConfirm(v, editText.getText().toString().trim().toUpperCase(), this);
        }
    }

    @Override
    public boolean shouldBeCancelable() {
        return false;
    }

    @Override
    public void showSuccessToast(String success) {
        ToastUtil.showWarningToast(this, success);
    }

    @Override
    public void showWarningToast(String warning) {
        ToastUtil.showSuccessToast(this, warning);
    }
}
