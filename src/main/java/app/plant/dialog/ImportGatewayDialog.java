/*
 * Modal dialog that asks for a 14-digit numeric gateway serial number and hands it to an
 * ImportListener. The constructor stores the listener, the dialog and its context in static
 * fields. initView and onClick read those fields, and dismissSafely clears them, so only the
 * latest dialog's listener is reachable. initView pre-fills the field from presetSn, allows only
 * digits up to 14 characters, and recolors the buttons as the length changes. onClick checks the
 * length again before calling onConfirm with the trimmed text, and presetSn keeps its value until
 * a cancel or an accepted confirm resets it.
 */
package app.plant.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.britevio.iaq.R;

import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.dialog2.BaseDialog;

public class ImportGatewayDialog extends BaseDialog implements View.OnClickListener, ToastHost {
    public static ImportListener listener;
    /**
     * Text that initView pre-fills into the field. Because it is static, a value set before
     * construction, or one left by an earlier dialog, is shown. Only a cancel or an accepted
     * confirm resets it to empty; a rejected OK leaves it as it was.
     */
    public static String presetSn = "";
    public static ImportGatewayDialog instance;
    /**
     * Context the text watcher uses to resolve button colors; dismissSafely sets it to null.
     */
    public static Context appContext;

    /**
     * Each new dialog overwrites the static listener, instance and context, so a second dialog
     * built before the first is dismissed also replaces the listener the first one's clicks reach.
     */
    public ImportGatewayDialog(Context context, ImportListener listener) {
        super(context);
        ImportGatewayDialog.listener = listener;
        ImportGatewayDialog.instance = this;
        appContext = context;
    }

    @Override
    public void showToast(String wanning) {
        ToastUtil.showToast(this, wanning);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_import_gateway;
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
        Button cancelBtn = findViewById(R.id.importGatewayCancel);
        Button okBtn = findViewById(R.id.importGatewayOk);
        EditText editText = findViewById(R.id.importGatewayEdit);
        editText.setText(presetSn.isEmpty() ? "" : presetSn);
        // Only the ten digits can be typed, and the field keeps at most 14 characters, so its text
        // is never longer than the length onClick requires.
        editText.setFilters(new InputFilter[]{DigitsKeyListener.getInstance("1234567890"), new InputFilter.LengthFilter(14)});
        editText.requestFocus();
        Window window = getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM and forcing the input state to visible makes the soft
        // keyboard open with the dialog, on the focused field.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 14 characters highlights OK with titleColor and dims Cancel, and any
                // other length reverses the colors. The colors are only a cue, since OK stays
                // clickable at any length.
                if(s.length() == 14 ) {
                    cancelBtn.setTextColor(appContext.getResources().getColor(R.color.basic_color_16, null));
                    okBtn.setTextColor(appContext.getResources().getColor(R.color.titleColor, null));
                } else {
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
        // After the base dismissal, clears the three statics so they no longer hold this dialog,
        // its listener or its context.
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
        if(v.getId() == R.id.importGatewayCancel) {
            ImportGatewayDialog.presetSn = "";
            listener.onCancel(v, this);
        } else if(v.getId() == R.id.importGatewayOk) {
            EditText editText = findViewById(R.id.importGatewayEdit);
            // The filter caps input at 14 characters, so this rejects only shorter entries. For
            // example, 13 digits shows a toast and leaves the dialog open and presetSn unchanged.
            if(editText.getText().toString().trim().length() < 14 ) {
                showToast(getContext().getResources().getString(R.string.plant_14digit_SN_number));
                return ;
            }
            // Cleared before onConfirm so a later dialog opens empty. Closing the dialog is left
            // to the listener, which receives it.
            ImportGatewayDialog.presetSn = "";
            listener.onConfirm(v, editText.getText().toString().trim(), this);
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
