/*
 * Collects a Wi-Fi name and password and hands them to the page that opened it. onCreateView only
 * inflates the layout, while onStart styles the window, finds the views and wires every listener.
 * The arrow button scans nearby networks and opens a menu of their names, with WifiCallback as the
 * menu's callback, which can write into the name field. Confirm checks both fields, writes the
 * trimmed values into the AddWifiFragment presenter, refreshes it, starts checkDeviceAt(0) and
 * then closes. A checkbox, shown only while the password is not blank, toggles whether the
 * password is shown as plain text.
 */
package app.plant.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.dialog.BottomMenuDialog;
import wifi.WifiHelper;
import app.plant.callback.Pageable;
import app.plant.overview.AddWifiFragment;
import app.plant.overview.RefreshRunnable;
import app.view.ViewHelper;

import com.britevio.iaq.R;

import java.util.ArrayList;
import java.util.Objects;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class SelectWifiDialog extends DialogFragment implements ToastHost {

    /**
     * Must be an AddWifiFragment, because the confirm handler casts it to that type.
     */
    public Pageable presenter;

    public Button cancelButton;
    public Button confirmButton;

    public EditText wifiNameEditText;
    public EditText passwordEditText;

    public CheckBox seeImageCheckBox;

    public int selectedIndex;

    public WifiHelper wifiScanner;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public SelectWifiDialog() {
    }

    public SelectWifiDialog(Pageable presenter) {
        this.presenter = presenter;
    }

    public View rootView;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                  Bundle bundle) {
        // A non-null bundle means the system re-created this dialog; returning no view makes
        // onStart stop at its getView check.
        if (bundle != null) {
            dismissAllowingStateLoss();
            return null;
        }
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE); //去标题
        rootView = layoutInflater.inflate(R.layout.fragment_dialog_select_wifi, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setup lives in onStart, which runs again each time the dialog comes back to the
        // foreground, e.g. after the Wi-Fi settings screen. Views are looked up and listeners set
        // again on each run.
        if (getView() == null) {
            return;
        }
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setWindowAnimations(R.style.BottomAnimStyle); //设置动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER; //对齐方式
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        View decor = window.getDecorView();
        // The 100-pixel padding on the transparent decor keeps the content off the screen edges
        // despite the MATCH_PARENT width.
        decor.setPadding(100, 100, 100, 100);
        decor.setBackground(new ColorDrawable(Color.TRANSPARENT));

        // Returning true consumes every touch that reaches the decor, such as taps on the
        // transparent padding, so they are not passed on.
        decor.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        wifiScanner = new WifiHelper();
        cancelButton = rootView.findViewById(R.id.cancelButton);
        confirmButton= rootView.findViewById(R.id.commencementButton);
        wifiNameEditText = rootView.findViewById(R.id.wifiNameEditText);
        seeImageCheckBox = rootView.findViewById(R.id.seeImageButton);
        passwordEditText = rootView.findViewById(R.id.passwordEditText);

        // Shows the eye checkbox when the field already holds text on a later start; after that,
        // the text watcher keeps it in step.
        if (passwordEditText.getText().toString().trim().length() > 0){
            seeImageCheckBox.setVisibility(View.VISIBLE);
        }
        
        ImageButton arrowButton = rootView.findViewById(R.id.scanningWifi);
        arrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ScanResult> results = (ArrayList<ScanResult>) wifiScanner.scanUniqueNetworks(requireActivity().getApplicationContext());
                ArrayList<String> SSIDlist = new ArrayList<>();
                // Networks with an empty SSID are left out, so the menu lists only named networks.
                for(ScanResult scanResult : results){
                    if(!scanResult.SSID.isEmpty()){
                        SSIDlist.add(scanResult.SSID);
                    }
                }
                FragmentActivity activity = requireActivity();
                WifiCallback callback = new WifiCallback(SelectWifiDialog.this);
                // The menu's context and item names go through BottomMenuDialog's static fields,
                // so they are set before the menu is built and shown.
                BottomMenuDialog.appContext = activity;
                BottomMenuDialog.menuNames = SSIDlist;
                new BottomMenuDialog(activity, callback);
                BottomMenuDialog.instance.show();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When either field is blank, a toast names the first missing one, checking the
                // name before the password. The return skips the dismiss below, so the user can
                // correct the field.
                if (ViewHelper.isBlankText(wifiNameEditText) || ViewHelper.isBlankText(passwordEditText)){
                    //空
                    showToast(getResources().getString(ViewHelper.isBlankText(wifiNameEditText) ? R.string.netconf_enter_ssid : R.string.netconf_enter_passwords));
                    return;
                } else {
                    //obtain wifi name & password
                    String wifiName = ViewHelper.getTrimmedText(wifiNameEditText);
                    String wifiPassword = ViewHelper.getTrimmedText(passwordEditText);
                    AddWifiFragment fragment = (AddWifiFragment) presenter;
                    fragment.targetSsid = wifiName;
                    fragment.targetPassword = wifiPassword;
                    // Name and password are set first. Clicks arrive on the UI thread, so
                    // runOnUiThread runs the refresh at once, before checkDeviceAt(0).
                    fragment.requireActivity().runOnUiThread(new RefreshRunnable(fragment));
                    fragment.checkDeviceAt(0);
                }
                dismiss();
            }
        });

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (ViewHelper.isBlankText(passwordEditText)){
                    seeImageCheckBox.setVisibility(View.GONE);
                } else {
                    seeImageCheckBox.setVisibility(View.VISIBLE);
                }
            }
        });

        seeImageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中
                    passwordEditText.setInputType(EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
                } else {
                    //未选中
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type moves the cursor, so it is put back at the end. The
                // trimmed length is never longer than the text; e.g. "abc  " puts the cursor after
                // "c".
                passwordEditText.setSelection(passwordEditText.getText().toString().trim().length());
            }
        });

        // Fills in the current network's SSID only when the field is empty, so a name chosen or
        // typed before a restart is kept.
        if (wifiNameEditText.getText().toString().isEmpty()) {
            wifiNameEditText.setText(wifiScanner.getCurrentSsid(requireActivity()));
        }

    }

    @Override
    public void showToast(String message) {
        // All three toast methods pass this dialog as the host to ToastUtil.
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showSuccessToast(String message) {
        ToastUtil.showSuccessToast(this, message);
    }

    @Override
    public void showWarningToast(String message) {
        ToastUtil.showWarningToast(this, message);
    }
}
