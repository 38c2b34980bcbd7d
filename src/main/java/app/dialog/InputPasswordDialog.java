/*
 * Asks for a four-character code checked against a serial number and, on a match, opens the
 * self-test dialog. A text watcher makes OK clickable only while the trimmed, upper-cased input
 * equals the serial from index 4 on, and it shows an error text for a wrong four-character entry.
 * OK takes a ParameterFragment from the stored listener, shows a SelfTestDialog built from that
 * fragment's self-test data and serial, notifies the listener and dismisses. Listener, context and
 * instance sit in static fields that dismissSafely clears.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.upgrade.dialog.callback.UpgradeNoticeMarker;
import app.plant.overview.ParameterFragment;
import app.plant.overview.ParameterFragment.SelfTestHostCallback;
import app.view.ViewHelper;

import com.britevio.iaq.R;

public class InputPasswordDialog extends BaseDialog {

    /**
     * Cast to SelfTestHostCallback when OK is pressed, so the listener passed in must implement
     * that interface or the cast throws ClassCastException.
     */
    public static UpgradeNoticeMarker importListener;
    public static Context appContext;
    public static InputPasswordDialog instance;
    /**
     * Only the characters from index 4 on are compared with the input.
     */
    public String serialNumber;

    public InputPasswordDialog(Context context, String serialNumber, UpgradeNoticeMarker importListener) {
        super(context);
        this.importListener = importListener;
        appContext = context;
        instance = this;
        this.serialNumber = serialNumber;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isTransparentBackground() {
        return true;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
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
    public int getLayoutRes() {
        return R.layout.dialog_input_password;
    }

    @Override
    public void initViews() {
        Button cancel = findViewById(R.id.importCancel);
        Button ok     = findViewById(R.id.importOk);
        TextView invalidTextView = findViewById(R.id.invalidTextView);
        EditText inputEdit = findViewById(R.id.inputEdit);
        inputEdit.requestFocus();
        Window window = getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM and asking for an always-visible soft input lets the
        // keyboard open for the focused field as the dialog appears.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The four characters entered must match the serial number from its fifth character on.
                if (!ViewHelper.isBlankText(inputEdit) && inputEdit.getText().toString().trim().length() == 4) {
                    // For serial AB12CD34, substring(4) is CD34, so typing cd34 or " CD34 "
                    // matches after trim and toUpperCase.
                    if (serialNumber.substring(4,serialNumber.length()).equals(inputEdit.getText().toString().trim().toUpperCase())) {
                        ok.setClickable(true);
                        invalidTextView.setVisibility(View.GONE);
                    } else {
                        ok.setClickable(false);
                        invalidTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Blank or not four characters: OK stays off and the error is hidden, so the
                    // error shows only for a complete wrong entry.
                    ok.setClickable(false);
                    invalidTextView.setVisibility(View.GONE);
                }
            }
        });
        if (cancel!=null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSafely();
                }
            });
        }
        if(ok != null) {
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelfTestHostCallback callback = (SelfTestHostCallback) importListener;
                    ParameterFragment fragment = callback.getFragment();
                    new SelfTestDialog(fragment.selfTestData, fragment.serialNumber.toUpperCase())
                            .show(fragment.requireActivity().getSupportFragmentManager(), "android");
                    // Runs after the self-test dialog is shown and before dismissSafely nulls
                    // importListener; the local variable still holds the listener.
                    callback.onViewShown(v, InputPasswordDialog.this);
                    dismissSafely();
                }
            });
            // Set after setOnClickListener, which makes a view clickable, so OK starts disabled
            // until the watcher finds a match.
            ok.setClickable(false);
        }
    }
    @Override
    public void dismissSafely() {
        super.dismissSafely();
        if(instance != null) { instance = null; }
        if(importListener != null) { importListener = null; }
        if(appContext != null) {appContext = null; }
    }
}
