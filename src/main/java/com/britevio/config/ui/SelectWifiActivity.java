/*
 * Collects the Wi-Fi name and password that the device should join and passes them to
 * UserGuideActivity as the extras name and password. The SSID can be typed, or picked from a
 * bottom-sheet list built from the latest Wi-Fi scan. Both the scan and the Next check need fine
 * location permission; when it is missing they request it with codes 10001 and 10002, and
 * onRequestPermissionsResult resumes them once it is granted. When Wi-Fi is off, a dialog offers
 * the system Wi-Fi settings with request code 1, and onActivityResult repeats that dialog until
 * Wi-Fi is on or the user cancels, which closes the screen.
 */
package com.britevio.config.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.britevio.iaq.R;
import com.britevio.config.databinding.ActivitySelectWifiBinding;

import app.view.ViewHelper;
import app.base.BaseActivity;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.BottomWifiDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.MessageDialog;
import app.device.sync.WifiListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectWifiActivity extends BaseActivity<ActivitySelectWifiBinding> {

    public EditText passwordEditText;
    public EditText wifiNameEditText;

    public ImageButton clearImageButton;
    public CheckBox seeImageButton;

    /**
     * Public and static, so other classes can reach the live screen. It is set in onCreate and set
     * back to null in onDestroy.
     */
    public static SelectWifiActivity currentInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentInstance = this;
        passwordEditText = findViewById(R.id.passwordEditText);
        wifiNameEditText = findViewById(R.id.wifiNameEditText);
        ImageButton backImageButton = findViewById(R.id.backImageButton);
        TextView returnHintTextView = findViewById(R.id.britevioC);
        TextView thisDevice = findViewById(R.id.thisDevice);
        clearImageButton = findViewById(R.id.clearImageButton);
        seeImageButton = findViewById(R.id.seeImageButton);

        String returnHintText = getResources().getString(R.string.select_return);

        // Both product names that may appear in the hint are replaced with the installed app's
        // label.
        returnHintTextView.setText(returnHintText.replace("NuasolViewer", getAppName(this)).replace("BriteVio", getAppName(this)));
        getAppName(this);

        // Only the 2.4GHz band label is wrapped in a strong tag, so Html.fromHtml renders just
        // that phrase in bold.
        String thisDeviceText = getResources().getString(R.string.this_device)
                .replace("2.4GHz", "<strong>2.4GHz</strong>");

        thisDevice.setText(Html.fromHtml(thisDeviceText));

        backImageButton.setOnClickListener(view -> finish());

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear and show-password controls disappear while the password is blank.
                int visibility = View.VISIBLE;
                if (ViewHelper.isBlankText(passwordEditText)) {
                    visibility = View.GONE;
                }
                clearImageButton.setVisibility(visibility);
                seeImageButton.setVisibility(visibility);
            }
        });

        clearImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordEditText.setText("");
            }
        });

        seeImageButton.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows the password as plain text without suggestions. Unchecked restores
                // the password variation, which masks the characters.
                passwordEditText.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // The cursor goes to the length of the trimmed text, which is the end only when
                // there is no leading or trailing whitespace. For "  ab" it lands at 2 of 4.
                passwordEditText.setSelection(passwordEditText.getText().toString().trim().length());
            }
        });

        WifiManager wifiManager
                = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Checked once on creation. Cancelling the dialog closes the screen, because no network
        // can be chosen without Wi-Fi.
        if (!wifiManager.isWifiEnabled()) {
            MessageDialog.show(SelectWifiActivity.this, getResources().getString(R.string.wifi_find), new DialogActionListener() {
                @Override
                public void onDialogAction(View v, BaseBottomDialog dialog, boolean isSubmit) {
                    dialog.onDismissed();
                    if (isSubmit) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(intent, 1);
                    } else {
                        finish();
                    }
                }
            }).show();
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (currentInstance != null) {
            currentInstance = null;
        }
    }

    /**
     * Returns -1 after asking for Wi-Fi to be switched on when it is off, 0 when the given SSID
     * appears among the scan results, and -2 when it does not.
     */
    public final int checkSsidAvailability(String ssid) {
        WifiManager wm = (WifiManager)
                getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wm.isWifiEnabled()) {
            wm.setWifiEnabled(true);
            return -1;
        }

        // startScan only starts a scan, so getScanResults returns the latest results the system
        // holds, which may come from an earlier scan.
        wm.startScan();

        List<ScanResult> results = wm.getScanResults();
        List<ScanResult> wifiNameArr = new ArrayList<>();
        // Keeps the first result for each SSID, so a network seen through several access points is
        // counted once.
        for (ScanResult result : results) {
            boolean isAdd = isUniqueSsid(wifiNameArr, result.SSID);
            if (isAdd) {
                wifiNameArr.add(result);
            }
        }

        // Results with an empty SSID, as hidden networks report, are skipped. The comparison is
        // exact and case-sensitive, so "home" does not match "Home".
        for (ScanResult result : wifiNameArr) {
            if (!result.SSID.isEmpty()) {
                if (ssid.equals(result.SSID)) {
                    return 0;
                }
            }
        }

        return -2;
    }

    /**
     * Builds the list of distinct, non-empty SSIDs from the latest scan results and shows it in a
     * BottomWifiDialog. If Wi-Fi is off, it only asks for it to be switched on and returns without
     * showing anything.
     */
    public final void scanWifiNetworks() {
        WifiManager wifiManager
                = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
            return;
        }

        wifiManager.startScan();

        List<ScanResult> results = wifiManager.getScanResults();
        List<ScanResult> ssidList = new ArrayList<>();
        for (ScanResult result : results) {
            boolean isAdd = isUniqueSsid(ssidList, result.SSID);
            if (isAdd) {
                ssidList.add(result);
            }
        }

        ArrayList<String> wifiNameArr = new ArrayList<>();
        for (ScanResult result : ssidList) {
            if (!result.SSID.isEmpty()) {
                wifiNameArr.add(result.SSID);
            }
        }

        //wifi选择，弹出列表
        WifiListAdapter wifiListAdapter = new WifiListAdapter(SelectWifiActivity.this);
        // The context and names are passed through static fields of BottomWifiDialog rather than
        // its constructor, so they are assigned before the dialog is built and its instance is
        // shown.
        BottomWifiDialog.context = SelectWifiActivity.this;
        BottomWifiDialog.wifiNames = wifiNameArr;
        new BottomWifiDialog(SelectWifiActivity.this, wifiListAdapter);
        BottomWifiDialog.instance.show();
    }

    /**
     * Checks that both fields are non-blank, showing a toast for the first blank one. With
     * location permission held, it then checks the typed SSID against the scan results: status 0
     * goes straight to UserGuideActivity, -2 asks for confirmation first, and -1 shows a toast.
     */
    public void nextButton(View view) {
        if (ViewHelper.isBlankText(wifiNameEditText)) {
            showToast(getResources().getString(R.string.enter_ssid));
        } else if (ViewHelper.isBlankText(passwordEditText)) {
            showToast(getResources().getString(R.string.enter_passwords));
        } else {

            // Request code 10002 makes onRequestPermissionsResult repeat this same SSID check
            // after the permission is granted.
            if (ContextCompat.checkSelfPermission(SelectWifiActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SelectWifiActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10002);
            } else {

                // Both extras are trimmed the same way, so " Home " is checked and passed on as
                // "Home".
                int ssidStatus = checkSsidAvailability(wifiNameEditText.getText().toString().trim());
                String message = "";
                DialogActionListener dialogActionListener = null;
                // -1 means Wi-Fi was off, so there were no scan results worth checking.
                if (ssidStatus == -1) {
                    showToast(getResources().getString(R.string.dialog_please_connect_wifi_network));
                    return;
                } else if (ssidStatus == 0) {
                    Intent intent = new Intent(this, UserGuideActivity.class);
                    intent.putExtra("name", wifiNameEditText.getText().toString().trim());
                    intent.putExtra("password", passwordEditText.getText().toString().trim());
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the guide does not return
                    // here.
                    finish();
                    return;

                } else if (ssidStatus == 1) {
                    message = getResources().getString(R.string.dialog_wifi_no);
                    dialogActionListener = new DialogActionListener() {
                        @Override
                        public void onDialogAction(View v, BaseBottomDialog dialog, boolean isSubmit) {
                            dialog.onDismissed();
                            if (isSubmit) {
                                scanWifiNetworks();
                            }
                        }
                    };
                } else if (ssidStatus == -2) {
                    // -2 means the name was not among the scanned networks. Confirming still
                    // continues with the same trimmed name and password, so networks that were out
                    // of range or missed by the scan can be used.
                    message = getResources().getString(R.string.dialog_wifi_select);
                    dialogActionListener = new DialogActionListener() {
                        @Override
                        public void onDialogAction(View v, BaseBottomDialog dialog, boolean isSubmit) {
                            dialog.onDismissed();
                            if (isSubmit) {
                                Intent intent = new Intent(SelectWifiActivity.this, UserGuideActivity.class);
                                intent.putExtra("name", wifiNameEditText.getText().toString().trim());
                                intent.putExtra("password", passwordEditText.getText().toString().trim());
                                startActivity(intent);
                                finish();
                            }
                        }
                    };
                } else {
                    return;
                }

                // Reached only for statuses 1 and -2, which are the only branches that set both a
                // message and a listener.
                MessageDialog.show(SelectWifiActivity.this, message, dialogActionListener).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the Wi-Fi settings opened by the dialogs. If Wi-Fi is still
        // off on return, the same dialog appears again, so the user either enables Wi-Fi or leaves
        // the screen.
        if (requestCode == 1) {
            WifiManager wifiManager
                    = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled()) {
                MessageDialog.show(SelectWifiActivity.this, getResources().getString(R.string.wifi_find), new DialogActionListener() {
                    @Override
                    public void onDialogAction(View v, BaseBottomDialog dialog, boolean isSubmit) {
                        dialog.onDismissed();
                        if (isSubmit) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, 1);
                        } else {
                            finish();
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * Checks Wi-Fi before permission, so a user with Wi-Fi off sees the settings dialog and is not
     * asked for location permission first. With both in place, it shows the network list.
     */
    public void scanningWifi(View view) {


        WifiManager wifiManager
                = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            MessageDialog.show(SelectWifiActivity.this, getResources().getString(R.string.wifi_find), new DialogActionListener() {
                @Override
                public void onDialogAction(View v, BaseBottomDialog dialog, boolean isSubmit) {
                    dialog.onDismissed();
                    if (isSubmit) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(intent, 1);
                    } else {
                        finish();
                    }
                }
            }).show();
            return;
        }


        if (ContextCompat.checkSelfPermission(SelectWifiActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SelectWifiActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10001);
        } else {
            scanWifiNetworks();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanWifiNetworks();
            } else {
                Toast.makeText(this, getResources().getString(R.string.location_permission), Toast.LENGTH_SHORT).show();
            }
        }
        // Repeats the nextButton check for statuses -1, 0, 1 and -2. Any other status leaves
        // message empty, and no dialog is shown.
        if (requestCode == 10002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String message = "";
                DialogActionListener dialogActionListener = null;
                int ssidStatus = checkSsidAvailability(wifiNameEditText.getText().toString().trim());
                if (ssidStatus == -1) {
                    showToast(getResources().getString(R.string.dialog_please_connect_wifi_network));
                    return;
                } else if (ssidStatus == 0) {
                    Intent intent = new Intent(this, UserGuideActivity.class);
                    intent.putExtra("name", wifiNameEditText.getText().toString().trim());
                    intent.putExtra("password", passwordEditText.getText().toString().trim());
                    startActivity(intent);
                    finish();
                    return;
                } else if (ssidStatus == 1) {
                    message = getResources().getString(R.string.dialog_wifi_no);
                    dialogActionListener = new DialogActionListener() {
                        @Override
                        public void onDialogAction(View v, BaseBottomDialog dialog, boolean isSubmit) {
                            dialog.onDismissed();
                            if (isSubmit) {
                                scanWifiNetworks();
                            }
                        }
                    };
                } else if (ssidStatus == -2) {
                    message = getResources().getString(R.string.dialog_wifi_select);
                    dialogActionListener = new DialogActionListener() {
                        @Override
                        public void onDialogAction(View v, BaseBottomDialog dialog, boolean isSubmit) {
                            dialog.onDismissed();
                            if (isSubmit) {
                                Intent intent = new Intent(SelectWifiActivity.this, UserGuideActivity.class);
                                intent.putExtra("name", wifiNameEditText.getText().toString().trim());
                                intent.putExtra("password", passwordEditText.getText().toString().trim());
                                startActivity(intent);
                                finish();
                            }
                        }
                    };
                }
                // An empty message means no branch above set a dialog, and the listener is still
                // null.
                if (!message.isEmpty()) {

                    MessageDialog.show(SelectWifiActivity.this, message, dialogActionListener).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.location_permission), Toast.LENGTH_SHORT).show();


            }
        }
    }

    /**
     * Returns false if any result in the list has exactly this SSID, and true otherwise, including
     * for an empty list. The loop does not stop at the first match, so each call reads the whole
     * list.
     */
    public final boolean isUniqueSsid(List<ScanResult> ssidList, String ssid) {
        boolean isAdd = true;
        for (ScanResult item : ssidList) {
            if (item.SSID.equals(ssid)) {
                isAdd = false;
            }
        }
        return isAdd;
    }

    /**
     * Returns the app's display label from the package manager, or null if anything is thrown
     * while reading it.
     */
    public String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            return String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (Throwable e) {
            return null;
        }
    }
}
