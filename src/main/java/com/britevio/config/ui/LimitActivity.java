package com.britevio.config.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.config.databinding.ActivityLimitBinding;
import com.britevio.iaq.R;

import app.base.BaseActivity;
import app.wifi2.ProtocolUtil;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.MessageDialog;
import app.input.DecimalDigitsFilter;
import app.input.DecimalRangeWatcher;
import app.input.DoubleClampWatcher;
import app.input.IntRangeWatcher;
import app.protocol.PayloadEncoder;
import app.device.sync.CloseLimitButtonListener;
import app.device.sync.CloseLimitClickListener;
import app.device.sync.LimitSaveClickListener;
import app.device.sync.LimitSendTask;
import app.device.sync.LimitSpinnerListener;
import app.device.sync.LimitSubmitClickListener;
import app.device.sync.LimitWifiSettingsListener;
import app.view.ViewHelper;
import app.store.device.DeviceHost;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Limit settings page of the module configuration app: voltage limits, frequency limits
 * and their time values.
 *
 * <p>Over-frequency and under-frequency input ranges depend on the index passed to
 * {@link #setupRanges}:
 * <ul>
 *   <li>index 0 (60 Hz): over-frequency 60.1 – 64.5 Hz, under-frequency 55.5 – 59.9 Hz</li>
 *   <li>any other index (50 Hz): over-frequency 50.1 – 54.5 Hz, under-frequency 45.5 – 49.9 Hz</li>
 * </ul>
 *
 * <p>The device is first probed on its AP address; command frames are built by
 * {@link PayloadEncoder} and sent via {@link LimitSendTask}.
 */
@Route(path = "/config/LimitActivity")
public class LimitActivity extends BaseActivity<ActivityLimitBinding> {

    // Time input, range 60 – 300
    public EditText secondsEditText;

    // Over-voltage limit input
    public EditText maxVEditText;

    // Under-voltage limit input
    public EditText minVEditText;

    // Over-frequency limit input
    public EditText maxFEditText;

    // Under-frequency limit input
    public EditText minFEditText;

    // Voltage time input, range 0.05 – 0.25
    public EditText vTimeEditText;

    // Frequency time input, range 0.05 – 0.25
    public EditText fTimeEditText;

    /**
     * Cannot be cancelled by the user. It is shown while probing and sending, and is cancelled
     * here only after the last failed probe.
     */
    public ProgressDialog loadingDialog;

    /** Thread running the current {@link LimitSendTask}. */
    public Thread connectThread;

    /** Thread that checks whether the device answers on its AP address. */
    public Thread probeThread;

    /**
     * Serialised command frame, prepared in {@link #onCreate} and sent once the
     * device has been reached.
     */
    public String command;

    /**
     * Busy flag. While {@code true} {@link #startConnection} starts no new send task.
     */
    public boolean busy = false;

    /** Number of send tasks started. */
    public int connectCount = 0;

    /** Number of probe retries after a failed connection. */
    public int retryCount = 0;

    /** Cleared whenever the frequency ranges are rebuilt. */
    public String pendingMaxFText = "";

    /** Cleared whenever the frequency ranges are rebuilt. */
    public String pendingMinFText = "";

    public int mode = 1;

    /** Preferences holding the selected frequency index ("hz"). */
    public SharedPreferences prefs;

    /** Grid frequency (Hz) of the current ranges: 50 or 60. */
    public int frequency = 50;

    /** Builds command frames for the device. */
    public PayloadEncoder commandBuilder;

    // Range watchers of the input fields
    public DoubleClampWatcher maxVWatcher;
    /**
     * Under-voltage range 170.0 – 219.0, set in onCreate.
     */
    public DoubleClampWatcher minVWatcher;
    public DoubleClampWatcher maxFWatcherMode0;   // 60 Hz over-frequency range
    public DoubleClampWatcher minFWatcherMode0;   // 60 Hz under-frequency range
    public DoubleClampWatcher maxFWatcherMode1;   // 50 Hz over-frequency range
    public DoubleClampWatcher minFWatcherMode1;   // 50 Hz under-frequency range

    /**
     * Whole seconds from 60 to 300; the field accepts digits only.
     */
    public IntRangeWatcher secondsValidator;

    /** Receiver for Wi-Fi state changes, shows the serial number of a connected device. */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        // Runs on every Wi-Fi network state broadcast while the page is resumed.
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                return; // Not connected – nothing to do
            }
            BaseActivity baseActivity;
            String messageText;
            DialogActionListener dialogListener;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // Device SSIDs are MI-, NEP- or NEP, then 37 or 86, a C and five hex digits, e.g.
                // NEP-37C0A1B2.
                if (ProtocolUtil.matchesWifiSsid(getApplicationContext(), "(MI-|NEP-|NEP)(37|86)C[0-9A-Fa-f]{5}")) {
                    // SSID matches the device pattern – update the serial-number display
                    String ssid = ProtocolUtil.getWifiSsid(LimitActivity.this);
                    // The serial number is everything after the first '-', or after "NEP" when
                    // there is none, so NEP37C0A1B2 shows 37C0A1B2.
                    String sn = ssid.indexOf("-") >= 0 ? ssid.substring(ssid.indexOf("-") + 1) : ssid.substring(ssid.indexOf("NEP") + 3);
                    TextView selectWifiTextView = findViewById(R.id.select_wifi);
                    selectWifiTextView.setText(getResources().getString(R.string.serialnumbe) + sn);
                    return;
                }
                // Any other Wi-Fi network triggers a prompt to open Wi-Fi settings, using request
                // code 6.
                baseActivity = LimitActivity.this;
                messageText = baseActivity.getResources().getString(R.string.dialog_connect_network_2);
                dialogListener = new DialogActionListener() {
                    @Override
                    public void onDialogAction(View v, BaseBottomDialog dialog, boolean positive) {
                        dialog.onDismissed();
                        if (positive) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, 6);
                        }
                    }
                };
            } else {
                // A non-Wi-Fi network gets the same prompt as a foreign Wi-Fi network.
                baseActivity = LimitActivity.this;
                messageText = baseActivity.getResources().getString(R.string.dialog_connect_network_2);
                dialogListener = new DialogActionListener() {
                    @Override
                    public void onDialogAction(View v, BaseBottomDialog dialog, boolean positive) {
                        dialog.onDismissed();
                        if (positive) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, 6);
                        }
                    }
                };
            }
            // Shown on every broadcast whose network does not match the device pattern.
            MessageDialog.show(baseActivity, messageText, dialogListener).show();
        }
    };

    /**
     * Converts a single byte to a two-digit hexadecimal string.
     *
     * @param activity the owning activity
     * @param b        the byte value
     * @return the hex representation, e.g. {@code "0F"}
     */
    public static String toHex(LimitActivity activity, byte b) {
        // The activity is only checked for null, and a null argument throws NullPointerException.
        Objects.requireNonNull(activity);
        // %02X prints a byte as its unsigned value, so -1 gives "FF" and 15 gives "0F".
        return "" + String.format("%02X", b); // 2-digit uppercase hex
    }

    /**
     * Snaps an arbitrary value to the nearest valid step
     * ({@code 0.05 / 0.10 / 0.15 / 0.20 / 0.25}).
     *
     * <p>Two input forms are handled:
     * <ul>
     *   <li>Strings without a dot (e.g. {@code "25"}) → divided by 100 = 0.25</li>
     *   <li>Decimal strings (e.g. {@code "0.24"}) → snapped to the nearest step</li>
     * </ul>
     *
     * @param activity the owning activity
     * @param value    the user-entered value or a step string
     * @return the snapped step value (0.05 ~ 0.25) or {@code 0.15} on parse error
     */
    public static double roundToStep(LimitActivity activity, String value) {
        // A null value throws at contains() before any try block. Text that cannot be parsed
        // returns 0.15.
        String inputValue = value;
        Objects.requireNonNull(activity);
        Pattern stepPattern = Pattern.compile("0\\.0[5]|0\\.1[0]|0\\.1[5]|0\\.2[0]|0\\.2[5]");
        Matcher matcher = null;
        // A value without a dot is read as hundredths, so "5" becomes 0.05 and "25" becomes 0.25.
        // "7" becomes 0.07, which falls in the 0.1 step.
        if (!value.contains(".")) {
            try {
                // No dot: divide by 100 to convert e.g. "25" → 0.25
                float inputVValue = Float.parseFloat(value) / 100.0F;
                matcher = stepPattern.matcher(String.valueOf(inputVValue));
                // The scaled text is what the thresholds below parse, so they see 0.25 and not 25.
                inputValue = String.valueOf(inputVValue);
            } catch (Exception e) {
                // If the float parse fails, the text is matched as entered, and the later parse in
                // the try block returns 0.15.
                matcher = null;
            }
        }
        if (matcher == null) {
            // Unparsable or already decimal: match the text as entered
            matcher = stepPattern.matcher(value);
        }

        // "10" becomes "0.1", which the pattern rejects because it wants two decimals, yet it
        // still snaps to 0.1 below.
        boolean matches = matcher.matches();
        try {
            // Both branches use the same thresholds, so the pattern match never changes the
            // result. Below 0.07 gives 0.05, 0.07 up to 0.13 gives 0.1, 0.13 up to 0.17 gives
            // 0.15, 0.17 up to 0.23 gives 0.2, and 0.23 or more gives 0.25.
            if (!matches) {
                // Snap to nearest discrete step by threshold comparison
                double dvalue = Double.parseDouble(inputValue);
                if (dvalue < 0.07) {
                    return 0.05;
                }
                if ((0.07 <= dvalue && dvalue <= 0.1) || (0.1 <= dvalue && dvalue < 0.13)) {
                    return 0.1;
                }
                if ((0.13 <= dvalue && dvalue <= 0.15) || (0.15 <= dvalue && dvalue < 0.17)) {
                    return 0.15;
                }
                if ((0.17 <= dvalue && dvalue <= 0.2) || (0.2 <= dvalue && dvalue < 0.23)) {
                    return 0.2;
                }
                // Every number lands in one of the ranges above, so only NaN reaches the 0.15
                // fallback here.
                return (dvalue >= 0.23) ? 0.25 : 0.15;
            }

            // Already a valid step – apply the same threshold logic
            double dvalue = Double.parseDouble(inputValue);
            if (dvalue < 0.07) {
                return 0.05;
            }
            if ((0.07 <= dvalue && dvalue <= 0.1) || (0.1 <= dvalue && dvalue < 0.13)) {
                return 0.1;
            }
            if ((0.13 <= dvalue && dvalue <= 0.15) || (0.15 <= dvalue && dvalue < 0.17)) {
                return 0.15;
            }
            if ((0.17 <= dvalue && dvalue <= 0.2) || (0.2 <= dvalue && dvalue < 0.23)) {
                return 0.2;
            }
            return (dvalue >= 0.23) ? 0.25 : 0.15;
        } catch (Exception e) {
            return 0.15;
        }
    }

    /**
     * The spinner index used when no "hz" preference is saved. setupRanges maps index 0 to 60 Hz.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Rebuilds the range watchers of the max/min frequency fields for the selected
     * frequency and restores the given texts afterwards.
     *
     * @param activity the owning activity
     * @param mode     the selected index (0 = 60 Hz, otherwise 50 Hz)
     * @param maxFText the max-frequency text to restore
     * @param minFText the min-frequency text to restore
     */
    public static void setupRanges(LimitActivity activity, int mode, String maxFText, String minFText) {
        // The fields are emptied first and the texts are set again at the end, after setFilters,
        // so restored values pass through the newly attached filters and watchers.
        activity.maxFEditText.setText("");
        activity.minFEditText.setText("");
        // Only index 0 selects the 60 Hz ranges. Every other index, including one outside the
        // spinner, selects 50 Hz.
        if (mode == 0) {
            // 60 Hz ranges
            activity.frequency = 60;
            activity.maxFEditText.setHint("60.1-64.5");
            activity.minFEditText.setHint("55.5-59.9");
            // Allows at most one decimal. 64.5, 60.1, 61 and 64 match, while 64.6 and 60.0 do not.
            String numberPattern1 = "^6[0-3]\\.[1-9]$|^6[1-3]\\.[0-9]$|^64\\.[0-5]$|^6[1-4]$";
            String numberPattern2 = "^55.[5-9]$|^5[5-9]$|^5[6-9]\\.[0-9]$";
            // The last listener limits input to digits and '.', so a sign cannot be typed even
            // though the first listener allows one.
            InputFilter[] filters1 = new InputFilter[]{
                    DigitsKeyListener.getInstance(true, true),
                    new DecimalDigitsFilter(1, 4),
                    DigitsKeyListener.getInstance("1234567890.")
            };
            // Only the 60 Hz watcher fields are replaced here; the 50 Hz ones keep their earlier
            // values.
            DoubleClampWatcher maxFWatcher = activity.maxFWatcherMode0 = new DoubleClampWatcher(activity.maxFEditText,
                    60.1, 64.5, numberPattern1, "#.#", activity.getResources().getString(R.string.dialog_range));
            activity.maxFEditText.addTextChangedListener(maxFWatcher);
            activity.maxFEditText.setFilters(filters1);
            InputFilter[] filters2 = new InputFilter[]{
                    DigitsKeyListener.getInstance(true, true),
                    new DecimalDigitsFilter(1, 4),
                    DigitsKeyListener.getInstance("1234567890.")
            };
            DoubleClampWatcher minFWatcher = activity.minFWatcherMode0 = new DoubleClampWatcher(activity.minFEditText,
                    55.5, 59.9, numberPattern2, "#.#", activity.getResources().getString(R.string.dialog_range));
            activity.minFEditText.addTextChangedListener(minFWatcher);
            activity.minFEditText.setFilters(filters2);
        } else {
            // 50 Hz ranges
            activity.frequency = 50;
            activity.maxFEditText.setHint("50.1-54.5");
            activity.minFEditText.setHint("45.5-49.9");
            // Whole numbers 51 to 54 match here, while the 60 Hz pattern accepts only 64 without a
            // decimal.
            String minFPattern1 = "^50.[1-9]$|^5[1-4]$|^5[1-3]\\.[0-9]$|^54\\.[0-5]$";
            String minFPattern2 = "^45.[5-9]$|^4[6-9]$|^4[6-9]\\.[0-9]$";
            InputFilter[] filters1 = new InputFilter[]{
                    DigitsKeyListener.getInstance(true, true),
                    new DecimalDigitsFilter(1, 4),
                    DigitsKeyListener.getInstance("1234567890.")
            };
            DoubleClampWatcher maxFWatcher = activity.maxFWatcherMode1 = new DoubleClampWatcher(activity.maxFEditText,
                    50.1, 54.5, minFPattern1, "#.#", activity.getResources().getString(R.string.dialog_range));
            activity.maxFEditText.addTextChangedListener(maxFWatcher);
            activity.maxFEditText.setFilters(filters1);
            InputFilter[] filters2 = new InputFilter[]{
                    DigitsKeyListener.getInstance(true, true),
                    new DecimalDigitsFilter(1, 4),
                    DigitsKeyListener.getInstance("1234567890.")
            };
            DoubleClampWatcher minFWatcher = activity.minFWatcherMode1 = new DoubleClampWatcher(activity.minFEditText,
                    45.5, 49.9, minFPattern2, "#.#", activity.getResources().getString(R.string.dialog_range));
            activity.minFEditText.addTextChangedListener(minFWatcher);
            activity.minFEditText.setFilters(filters2);
        }
        // Re-apply the given values after the range reset
        if (!maxFText.isEmpty()) {
            activity.maxFEditText.setText(maxFText);
        }
        if (!minFText.isEmpty()) {
            activity.minFEditText.setText(minFText);
        }
        // The pending texts are consumed by this call, so a later rebuild starts from empty.
        activity.pendingMaxFText = "";
        activity.pendingMinFText = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageButton backButton = findViewById(R.id.backImageButton);
        backButton.setOnClickListener(new CloseLimitButtonListener(this));

        Spinner spinner = findViewById(R.id.limitSpinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.my_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Loading dialog with a custom content view
        loadingDialog = new ProgressDialog(this);
        // The user cannot dismiss the dialog; it stays until code cancels it.
        loadingDialog.setCancelable(false);
        loadingDialog.create();
        loadingDialog.setContentView(R.layout.dialog_loading);

        prefs = getSharedPreferences("module_app", Context.MODE_PRIVATE);
        secondsEditText = findViewById(R.id.secondsEditText);
        maxVEditText = findViewById(R.id.maxVEditText);
        minVEditText = findViewById(R.id.minVEditText);
        maxFEditText = findViewById(R.id.maxFEditText);
        minFEditText = findViewById(R.id.minFEditText);

        // Frequency Spinner
        Spinner spinnerItem = findViewById(R.id.limitSpinner);
        vTimeEditText = findViewById(R.id.vTimeEditText);
        fTimeEditText = findViewById(R.id.fTimeEditText);

        // V-time: range 0.05–0.25, increment 0.05 → regex "0\.0[5]|0\.1[0]|0\.1[5]|0\.2[0]|0\.2[5]"
        InputFilter[] vTimeFilters = new InputFilter[]{
                DigitsKeyListener.getInstance(true, true),
                new DecimalDigitsFilter(2, 4),
                DigitsKeyListener.getInstance("1234567890.")
        };
        DecimalRangeWatcher vTimeWatcher = new DecimalRangeWatcher(vTimeEditText, 0.05, 0.25,
                "0\\.0[5]|0\\.1[0]|0\\.1[5]|0\\.2[0]|0\\.2[5]", "#.#",
                getResources().getString(R.string.dialog_range));
        vTimeEditText.addTextChangedListener(vTimeWatcher);
        vTimeEditText.setFilters(vTimeFilters);

        // F-time: same range / step as V-time
        InputFilter[] fTimeFilters = new InputFilter[]{
                DigitsKeyListener.getInstance(true, true),
                new DecimalDigitsFilter(2, 4),
                DigitsKeyListener.getInstance("1234567890.")
        };
        DecimalRangeWatcher fTimeWatcher = new DecimalRangeWatcher(fTimeEditText, 0.05, 0.25,
                "0\\.0[5]|0\\.1[0]|0\\.1[5]|0\\.2[0]|0\\.2[5]", "#.#",
                getResources().getString(R.string.dialog_range));
        fTimeEditText.addTextChangedListener(fTimeWatcher);
        fTimeEditText.setFilters(fTimeFilters);

        // Over-voltage limit: range 221–270
        InputFilter[] maxVFilters = new InputFilter[]{
                DigitsKeyListener.getInstance(true, true),
                new DecimalDigitsFilter(1, 5),
                DigitsKeyListener.getInstance("1234567890.")
        };
        // At most one decimal, e.g. 221, 245.5 and 270 match.
        maxVWatcher = new DoubleClampWatcher(maxVEditText, 221.0, 270.0, "^(221(\\.\\d)?|[2][2-6][0-9](\\.\\d)?|[2][7][0](\\.[01])?|270(\\.0)?)$", "#.#",
                getResources().getString(R.string.dialog_range));
        maxVEditText.addTextChangedListener(maxVWatcher);
        maxVEditText.setFilters(maxVFilters);

        InputFilter[] minVFilters = new InputFilter[]{
                DigitsKeyListener.getInstance(true, true),
                new DecimalDigitsFilter(1, 5),
                DigitsKeyListener.getInstance("1234567890.")
        };
        minVWatcher = new DoubleClampWatcher(minVEditText, 170.0, 219.0, "^(17\\d|18\\d|19\\d|20\\d|21[0-8])(.\\d)?|^219(\\.0)?", "#.#",
                getResources().getString(R.string.dialog_range));
        minVEditText.addTextChangedListener(minVWatcher);
        minVEditText.setFilters(minVFilters);

        // Restore the saved frequency index, 0 if none was saved
        spinnerItem.setSelection(prefs.getInt("hz", DEFAULT_MODE));

        spinnerItem.setOnItemSelectedListener(new LimitSpinnerListener(this));
        // No sign and no decimal point, so the seconds field takes whole numbers only.
        InputFilter[] secondsFilters = new InputFilter[]{
                DigitsKeyListener.getInstance(true, false),
                new DecimalDigitsFilter(0, 3),
                DigitsKeyListener.getInstance("1234567890")
        };
        // limitedTime: permitted values [60,300]
        secondsValidator = new IntRangeWatcher(secondsEditText, 60, 300, "^(60|[6-9][0-9]|[12][0-9]{2}|300)$",
                getResources().getString(R.string.dialog_range));
        secondsEditText.addTextChangedListener(secondsValidator);
        secondsEditText.setFilters(secondsFilters);

        Button setButton = findViewById(R.id.setButton);
        Button checkButton = findViewById(R.id.checkButton);
        Button domeButton = findViewById(R.id.domeButton);

        setButton.setOnClickListener(new LimitSubmitClickListener(this));
        checkButton.setOnClickListener(new LimitSaveClickListener(this));
        domeButton.setOnClickListener(new CloseLimitClickListener(this));

        // startConnection does nothing while busy, so the flag is cleared before the first probe.
        busy = false;
        // Build an all-zero base command frame with the current frequency embedded.
        if (commandBuilder == null) {
            commandBuilder = new PayloadEncoder();
        }
        // frequency still holds its initial 50 here unless setupRanges has already run. A
        // successful probe sends this frame.
        command = commandBuilder.encode(true,
                "0", "0",
                "0", "0",
                "0",
                frequency,
                "0", "0"
        );

        // Called last, because a successful probe reads command, which must already be built.
        checkPermissionAndConnect();
    }

    /**
     * Converts a hexadecimal string to a byte array.
     * Each pair of hex characters becomes one byte, e.g. {@code "FF00"} → {@code [0xFF, 0x00]}.
     *
     * @param hexString the hexadecimal string to convert
     * @return the parsed byte array
     */
    public final byte[] hexToBytes(String hexString) {
        // Expects an even length. For an odd length, the last pair index equals the array length
        // and the call throws.
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // High nibble from position i, low nibble from position i + 1
            data[i / 2] = (byte) ViewHelper.parseDigitAt(i, 1, hexString, 16,
                    Character.digit(hexString.charAt(i), 16) << 4);
        }
        return data;
    }

    /**
     * Checks whether the device answers on {@code 10.10.100.254:8899} (its address in AP mode).
     * On success the send is started on the UI thread via {@link #startConnection}.
     *
     * <p>A failed connection is retried up to three times, then a failure message is shown.
     */
    public final void probeDevice() {
        // Only one probe thread is kept; a running one is interrupted and replaced.
        if (probeThread != null) {
            if (probeThread.isAlive()) {
                probeThread.interrupt();
            }
            probeThread = null;
        }
        probeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket serverSocket = new Socket();
                    // Gives up after 5000 ms and takes the retry path.
                    serverSocket.connect(new InetSocketAddress(DeviceHost.ip(), 8899), 5000);
                    // A reached device ends the series, so the next probe gets its retries again.
                    retryCount = 0;
                    // startConnection shows a dialog and writes activity fields, so it is posted
                    // to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LimitActivity.startConnection(LimitActivity.this, DeviceHost.ip(), 8899, command);
                        }
                    });
                    // This socket only tests reachability and is closed without sending anything.
                    serverSocket.close();
                } catch (IOException e) {
                    // Up to four attempts in all: the first and three retries. Each retry runs in
                    // a new thread started by probeDevice.
                    if (retryCount < 3) {
                        retryCount++;
                        probeDevice();
                    } else {
                        retryCount = 0;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.cancel();
                                e.getMessage();
                                showToast(getResources().getString(R.string.dialog_connection_fail));
                            }
                        });
                    }
                }
            }
        });
        // The dialog is shown before the thread starts, so it is visible during the first connect
        // attempt.
        loadingDialog.show();
        probeThread.start();
    }

    /**
     * Requests the ACCESS_FINE_LOCATION permission if needed; otherwise probes the device
     * when the Wi-Fi SSID matches the device pattern, or asks the user to connect to it.
     */
    public final void checkPermissionAndConnect() {
        // Without the location permission nothing is probed; the request uses code 10007.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10007);
        } else if (ProtocolUtil.matchesWifiSsid(getApplicationContext(), "(MI-|NEP-|NEP)(37|86)C[0-9A-Fa-f]{5}")) {
            probeDevice(); // Wi-Fi is already connected to the device – start probing directly
        } else {
            MessageDialog.show(this, getResources().getString(R.string.dialog_connect_network_2), new LimitWifiSettingsListener(this)).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each pause removes what the preceding resume
        // added.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        // This broadcast is sticky, so onReceive runs right after each registration with the
        // current state.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Starts a {@link LimitSendTask} on a worker thread.
     *
     * <p>No-op if already busy. Otherwise the loading dialog is shown
     * and the send counter is increased.
     *
     * @param activity  the owning activity
     * @param ipAddress the target IP address
     * @param port      the target port
     * @param command   the serialised command frame to send
     */
    public static void startConnection(LimitActivity activity, String ipAddress, int port, String command) {
        // Does nothing while busy; this method never sets the flag itself.
        if (activity.busy) return;
        activity.connectThread = new Thread(new LimitSendTask(activity, command, ipAddress, port));
        activity.loadingDialog.show();
        // Counts every started send, including repeats.
        activity.connectCount++;
        activity.connectThread.start();
    }

    @Override
    public void onClick(View v) {
        // Unused – click events are handled by the listeners set in onCreate
    }

}
