/*
 * Edits an inverter's grid-protection settings over UDP for the device whose IP arrives in the
 * "ip" intent extra. onBindingReady attaches range watchers and input filters to the timing,
 * voltage and recovery fields, and hands the three buttons to listener objects. It then restores
 * the saved frequency choice into the spinner and sends an initial frame while a loading dialog
 * shows. Each spinner selection runs applyRanges, which sets gridFrequency to 60 or 50 and
 * rebuilds the limits of the two frequency fields. sendCommand starts a SendTask thread; SendTask
 * and ReplyReceiver use this activity's deviceIp, waitingReply, bytesToHex and hexToBytes, and
 * post their results back to the UI thread.
 */
package com.britevio.netconf.ui;

import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityEditInverterParametersBinding;

import app.base.BaseActivity;
import app.netconf.ui.ConfigClickListener;
import app.netconf.ui.FinishClickListener;
import app.netconf.ui.SubmitClickListener;
import app.codec.FrameEncoder;
import app.input2.DecimalInputFilter;
import app.input2.DoubleRangeWatcher;
import app.input2.IntRangeWatcher;
import app.input2.SteppedRangeWatcher;
import app.prefs.user.SessionManager;
import app.dialog2.LoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 逆变器设置参数页面 */
public class EditInverterParametersActivity extends BaseActivity<ActivityEditInverterParametersBinding> {

    /**
     * Read from the intent in onBindingReady; SendTask resolves it with InetAddress.getByName as
     * the datagram's destination.
     */
    public String deviceIp = "";// 设备 IP 地址
    /**
     * Passed to buildFrame; applyRanges sets it to 60 for spinner position 0 and to 50 for every
     * other position.
     */
    public int gridFrequency = 50;// 电网频率：默认 50 Hz
    public String command;// 发送指令

    public FrameEncoder frameBuilder;// 组包工具类

    /**
     * Values waiting to go back into the frequency fields. If non-empty, applyRanges writes them
     * in after it has cleared the fields, then resets both to "".
     */
    public String upperText = "";
    public String lowerText = "";

    /**
     * Spinner position used when nothing is stored under "configHz"; in applyRanges, position 0
     * selects 60 Hz.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Last position reported by the spinner listener, passed on to applyRanges.
     */
    public int hzIndex = 1;

    /**
     * The one send thread this screen tracks; sendCommand and onDestroy interrupt it if it is
     * still alive.
     */
    public Thread worker;

    /**
     * Cleared by ReplyReceiver as soon as any datagram arrives on port 8900.
     */
    public boolean waitingReply = true;

    public int pendingMode = 1;
    /**
     * The four frequency watchers are created by applyRanges for the chosen grid frequency; the
     * two voltage watchers and the recovery-time watcher are created once in onBindingReady.
     */
    public DoubleRangeWatcher hz50UpperWatcher;
    public DoubleRangeWatcher hz50LowerWatcher;
    public DoubleRangeWatcher hz60UpperWatcher;
    public DoubleRangeWatcher hz60LowerWatcher;
    public DoubleRangeWatcher upperVoltageWatcher;
    public DoubleRangeWatcher lowerVoltageWatcher;
    public IntRangeWatcher intRangeWatcher;

    /**
     * applyRanges is only called from the spinner listener, so the frequency fields get watchers
     * and filters only once the spinner reports a selection. The frame encoder must exist before
     * buildFrame runs at the end. The loading dialog is shown before the send so that
     * ReplyReceiver can dismiss it when a reply comes in.
     */
    @Override
    public void onBindingReady() {

        // 获取传入的设备 IP 地址
        deviceIp = getIntent().getStringExtra("ip");

        // 初始化 过压脱网设定时间 输入框
        InputFilter[] filters = new InputFilter[] {
                DigitsKeyListener.getInstance(true, true),// 允许负数，小数点
                new DecimalInputFilter(2,4),
                DigitsKeyListener.getInstance("1234567890.")
        };
        // Over-voltage trip time is limited to the 0.05-second steps 0.05, 0.10, 0.15, 0.20 and
        // 0.25, the same values the pattern lists. The last filter lets only digits and a decimal
        // point through.
        SteppedRangeWatcher watcher = new SteppedRangeWatcher(
                binding.vTimeEditText,
                0.05,
                0.25,
                // 数值范围正则表达式
                "0\\.0[5]|0\\.1[0]|0\\.1[5]|0\\.2[0]|0\\.2[5]",
                // 数值保留格式 "#.#" 保留 1 位小数
                "#.#",
                getResources().getString(R.string.netconf_range)
        );
        binding.vTimeEditText.addTextChangedListener(watcher);
        binding.vTimeEditText.setFilters(filters);

        // 初始化 频率脱网设定时间 输入框
        InputFilter[] filters2 = new InputFilter[] {
                DigitsKeyListener.getInstance(true, true),// 允许负数，小数点
                new DecimalInputFilter(2,4),
                DigitsKeyListener.getInstance("1234567890.")
        };
        // Frequency trip time uses exactly the same steps, pattern and format as the over-voltage
        // trip time.
        SteppedRangeWatcher watcher2 = new SteppedRangeWatcher(
                binding.fTimeEditText,
                0.05,
                0.25,
                // 数值范围正则表达式
                "0\\.0[5]|0\\.1[0]|0\\.1[5]|0\\.2[0]|0\\.2[5]",
                // 数值保留格式 "#.#" 保留 1 位小数
                "#.#",
                getResources().getString(R.string.netconf_range)
        );
        binding.fTimeEditText.addTextChangedListener(watcher2);
        binding.fTimeEditText.setFilters(filters2);

        // 初始化 过压脱网电压 输入框
        InputFilter[] filters3 = new InputFilter[] {
                DigitsKeyListener.getInstance(true, true),// 允许负数，小数点
                new DecimalInputFilter(1,5),
                DigitsKeyListener.getInstance("1234567890.")
        };
        // Over-voltage limit, given bounds of 221 and 270 volts and shown with one decimal.
        upperVoltageWatcher = new DoubleRangeWatcher(
                binding.maxVEditText,
                221D,
                270D,
                // 数值范围正则表达式
                "^(221(\\.\\d)?|[2][2-6][0-9](\\.\\d)?|[2][7][0](\\.[01])?|270(\\.0)?)$",
                // 数值保留格式 "#.#" 保留 1 位小数
                "#.#",
                getResources().getString(R.string.netconf_range)
        );
        binding.maxVEditText.addTextChangedListener(upperVoltageWatcher);
        binding.maxVEditText.setFilters(filters3);

        // 初始化 欠压脱网电压 输入框
        InputFilter[] filters4 = new InputFilter[] {
                DigitsKeyListener.getInstance(true, true),// 允许负数，小数点
                new DecimalInputFilter(1,5),
                DigitsKeyListener.getInstance("1234567890.")
        };
        // Under-voltage limit, given bounds of 170 and 219 volts and shown with one decimal.
        lowerVoltageWatcher = new DoubleRangeWatcher(
                binding.minVEditText,
                170D,
                219D,
                // 数值范围正则表达式
                "^(17\\d|18\\d|19\\d|20\\d|21[0-8])(.\\d)?|^219(\\.0)?",
                // 数值保留格式 "#.#" 保留 1 位小数
                "#.#",
                getResources().getString(R.string.netconf_range)
        );
        binding.minVEditText.addTextChangedListener(lowerVoltageWatcher);
        binding.minVEditText.setFilters(filters4);


        // 设置 恢复时间输入框
        InputFilter[] filters5 = new InputFilter[] {
                DigitsKeyListener.getInstance(true, false), // 允许负数，不允许小数点
                new DecimalInputFilter(0, 3),
                DigitsKeyListener.getInstance("1234567890")
        };
        // Recovery time in whole seconds from 60 to 300. The pattern accepts 60 through 99, 100
        // through 299 and 300, so 75 and 300 pass while 59 and 301 do not.
        intRangeWatcher = new IntRangeWatcher(
                binding.secondsEditText,
                60,
                300,
                "^(60|[6-9][0-9]|[12][0-9]{2}|300)$",
                getResources().getString(R.string.netconf_range)
        );
        binding.secondsEditText.addTextChangedListener(intRangeWatcher);
        // Neither digit filter here allows a decimal point, so only integers can be typed.
        binding.secondsEditText.setFilters(filters5);

        // The encoder is needed by buildFrame below; it is created only if not already set.
        if (frameBuilder == null) {
            frameBuilder = new FrameEncoder();
        }

        // 按钮
        Button btn_set = findViewById(R.id.setButton);
        Button btn_confirm = findViewById(R.id.checkButton);
        Button btn_dome = findViewById(R.id.domeButton);

        // 设置按钮的点击事件
        btn_set.setOnClickListener(new SubmitClickListener(this));
        btn_confirm.setOnClickListener(new ConfigClickListener(this));
        btn_dome.setOnClickListener(new FinishClickListener(this));

//      Spinner
        Spinner modeSpinner = findViewById(R.id.limitSpinner);
        // Entries come from R.array.hz_array. applyRanges maps position 0 to 60 Hz and any other
        // position to 50 Hz, so the array order has to follow that mapping.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.hz_array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpinner.setAdapter(adapter);

        // 从 SharedPreferences 中读取上次选中的位置，并设置 Spinner 的选项
        int savedSelection = SessionManager.getInstance().getUserPrefs().preferences.getInt("configHz", DEFAULT_MODE);// 默认为0
        // Reads the position stored under "configHz" by the listener below, so the chosen
        // frequency survives reopening the screen.
        modeSpinner.setSelection(savedSelection);

        // 设置 Spinner 的选择事件处理
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 当用户选择不同选项时，获取选中的位置并保存到 SharedPreferences
                hzIndex = position;
                // Persists the new position under the same key that is read at startup, then
                // rebuilds the frequency limits.
                SessionManager.getInstance().getUserPrefs().editor.putInt("configHz", position).apply();
                // upperText and lowerText are passed in so that any values held there are
                // re-entered into the fields that applyRanges clears.
                applyRanges(EditInverterParametersActivity.this, hzIndex, upperText, lowerText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // 未选择任何选项时不需要处理
            }
        });

        // 获取 包装类
        if (frameBuilder == null) {
            frameBuilder = new FrameEncoder();
        }
        // 组包
        command = frameBuilder.buildFrame(true, "0","0", "0","0","0",gridFrequency,"0","0");

        // 显示 加载中... 载入载出动画
        LoadingDialog.getInstance(this).show();
        // 发送指令
        sendCommand(command);
    }

    /**
     * Formats one byte as two uppercase hex digits, treating negative bytes as unsigned: 10 gives
     * "0A" and (byte) 0xA5 gives "A5".
     */
    public static String toHexByte(EditInverterParametersActivity activity, byte param) {
        StringBuilder sb = new StringBuilder();
        sb.append("" + String.format("%02X", param));
        return sb.toString();
    }

    /**
     * The buttons use the listeners set in onBindingReady, so this method handles no clicks.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * byte数组 => 小写十六进制字符串
     * @param bytes byte类型的数组
     * @return HexString
     */
    public final String bytesToHex(byte[] bytes) {
        // Appends two hex digits per byte and lowercases the result at the end, so the output is
        // always twice the array length: {0x0A, (byte) 0xFF} gives "0aff".
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString().toLowerCase();
    }

    /**
     * 十六进制字符串 => byte数组
     * @param hexString 需要转换的字符串
     * @return bytes
     */
    public final byte[] hexToBytes(String hexString) {
        // Reads the string two characters at a time, adding the high nibble shifted left by 4 to
        // the low nibble: "0aff" gives {10, -1}. The string must have even length; with an odd
        // length the last charAt(i + 1) runs past the end and throws.
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Any previous worker that is still alive is interrupted and dropped before a new SendTask
     * thread starts with the given hex frame.
     */
    public void sendCommand(String command) {
        if (worker != null) {
            if (worker.isAlive()) {
                worker.interrupt();
            }
            worker = null;
        }
        worker = new Thread(new SendTask(this, command));
        worker.start();
    }

    /**
     * Snaps a trip-time entry to the nearest 0.05 step. Values below 0.07 give 0.05; 0.07 up to
     * 0.13 gives 0.1; 0.13 up to 0.17 gives 0.15; 0.17 up to 0.23 gives 0.2; 0.23 or more gives
     * 0.25. Input that cannot be parsed, or that parses to NaN, gives 0.15.
     */
    public static double roundToStep(EditInverterParametersActivity activity, String input) {
        String newList = "0\\.0[5]|0\\.1[0]|0\\.1[5]|0\\.2[0]|0\\.2[5]";

        Pattern pattern = Pattern.compile(newList);
        Matcher matcher;

        // 判断输入的值不是带小数点的两位数值
        if (!input.contains(".")) {
            try {
                // 强制转换输入的值为两位数值
                float a = Float.parseFloat(input) / 100;
                matcher = pattern.matcher(String.valueOf(a));
                input = String.valueOf(a);
            } catch (Exception e) {
                matcher = pattern.matcher(input);
            }
        } else {
            matcher = pattern.matcher(input);
        }

        try {
            if (matcher.matches()) {
                double dd = Double.parseDouble(input);
                if (dd < 0.07) return 0.05;
                else if ((0.07 <= dd && dd <= 0.1) || (0.1 <= dd && dd < 0.13)) return 0.1;
                else if ((0.13 <= dd && dd <= 0.15) || (0.15 <= dd && dd < 0.17)) return 0.15;
                else if ((0.17 <= dd && dd <= 0.2) || (0.2 <= dd && dd < 0.23)) return 0.2;
                else if (dd >= 0.23) return 0.25;
                else return 0.15;
            } else {
                double dd = Double.parseDouble(input);
                if (dd < 0.07) return 0.05;
                else if ((0.07 <= dd && dd <= 0.1) || (0.1 <= dd && dd < 0.13)) return 0.1;
                else if ((0.13 <= dd && dd <= 0.15) || (0.15 <= dd && dd < 0.17)) return 0.15;
                else if ((0.17 <= dd && dd <= 0.2) || (0.2 <= dd && dd < 0.23)) return 0.2;
                else if (dd >= 0.23) return 0.25;
                else return 0.15;
            }
        } catch (Exception ignored) {
        }
        // Reached only when Double.parseDouble throws, because every other path returns inside the
        // try.
        return 0.15;
    }

    /**
     * Rebuilds the two frequency-trip fields for the chosen grid frequency. Position 0 means 60
     * Hz, with limits of 60.1–64.5 above and 55.5–59.9 below; any other position means 50 Hz, with
     * 50.1–54.5 and 45.5–49.9. Each call attaches newly built watchers and filters and stores the
     * watchers in the activity's hz50 or hz60 fields.
     */
    public static void applyRanges(EditInverterParametersActivity activity, int hz, String upper, String lower) {
        // Both fields are cleared first so that a value entered under the other frequency's limits
        // is not carried over.
        activity.binding.maxFEditText.setText("");
        activity.binding.minFEditText.setText("");
        if (hz == 0) {
            activity.gridFrequency = 60;
            activity.binding.maxFEditText.setHint("60.1-64.5");
            activity.binding.minFEditText.setHint("55.5-59.9");

            InputFilter[] hz60UpperFilter = new InputFilter[] {
                    DigitsKeyListener.getInstance(true, true),// 允许负数，小数点
                    new DecimalInputFilter(1,4),
                    DigitsKeyListener.getInstance("1234567890.")
            };
            activity.hz60UpperWatcher = new DoubleRangeWatcher(
                    activity.binding.maxFEditText,
                    60.1D,
                    64.5D,
                    // 数值范围正则表达式
                    "^6[0-3]\\.[1-9]$|^6[1-3]\\.[0-9]$|^64\\.[0-5]$|^6[1-4]$",
                    // 数值保留格式 "#.#" 保留 1 位小数
                    "#.#",
                    activity.getResources().getString(R.string.netconf_range)
            );
            activity.binding.maxFEditText.addTextChangedListener(activity.hz60UpperWatcher);
            activity.binding.maxFEditText.setFilters(hz60UpperFilter);


            InputFilter[] hz60LowerFilter = new InputFilter[] {
                    DigitsKeyListener.getInstance(true, true),// 允许负数，小数点
                    new DecimalInputFilter(1,4),
                    DigitsKeyListener.getInstance("1234567890.")
            };
            activity.hz60LowerWatcher = new DoubleRangeWatcher(
                    activity.binding.minFEditText,
                    55.5D,
                    59.9D,
                    // 数值范围正则表达式
                    "^55.[5-9]$|^5[5-9]$|^5[6-9]\\.[0-9]$",
                    // 数值保留格式 "#.#" 保留 1 位小数
                    "#.#",
                    activity.getResources().getString(R.string.netconf_range)
            );
            activity.binding.minFEditText.addTextChangedListener(activity.hz60LowerWatcher);
            activity.binding.minFEditText.setFilters(hz60LowerFilter);

        } else {
            activity.gridFrequency = 50;
            activity.binding.maxFEditText.setHint("50.1-54.5");
            activity.binding.minFEditText.setHint("45.5-49.9");

            InputFilter[] hz50UpperFilter = new InputFilter[] {
                    DigitsKeyListener.getInstance(true, true),// 允许负数，小数点
                    new DecimalInputFilter(1,4),
                    DigitsKeyListener.getInstance("1234567890.")
            };
            activity.hz50UpperWatcher = new DoubleRangeWatcher(
                    activity.binding.maxFEditText,
                    50.1D,
                    54.5D,
                    // 数值范围正则表达式
                    "^50.[1-9]$|^5[1-4]$|^5[1-3]\\.[0-9]$|^54\\.[0-5]$",
                    // 数值保留格式 "#.#" 保留 1 位小数
                    "#.#",
                    activity.getResources().getString(R.string.netconf_range)
            );
            activity.binding.maxFEditText.addTextChangedListener(activity.hz50UpperWatcher);
            activity.binding.maxFEditText.setFilters(hz50UpperFilter);


            InputFilter[] hz50LowerFilter = new InputFilter[] {
                    DigitsKeyListener.getInstance(true, true),// 允许负数，小数点
                    new DecimalInputFilter(1,4),
                    DigitsKeyListener.getInstance("1234567890.")
            };
            activity.hz50LowerWatcher = new DoubleRangeWatcher(
                    activity.binding.minFEditText,
                    45.5D,
                    49.9D,
                    // 数值范围正则表达式
                    "^45.[5-9]$|^4[6-9]$|^4[6-9]\\.[0-9]$",
                    // 数值保留格式 "#.#" 保留 1 位小数
                    "#.#",
                    activity.getResources().getString(R.string.netconf_range)
            );
            activity.binding.minFEditText.addTextChangedListener(activity.hz50LowerWatcher);
            activity.binding.minFEditText.setFilters(hz50LowerFilter);

        }
        // Text is restored only after the new watchers are attached, so those watchers receive it.
        if (!upper.isEmpty()) {
            activity.binding.maxFEditText.setText(upper);
        }
        if (!lower.isEmpty()) {
            activity.binding.minFEditText.setText(lower);
        }
        // Cleared so that a later spinner change does not re-enter the same values.
        activity.upperText = "";
        activity.lowerText = "";
    }

    /**
     * Stops the tracked send thread when the screen is destroyed, the same way sendCommand does
     * when it replaces it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (worker != null) {
            if (worker.isAlive()) {
                worker.interrupt();
            }
            worker = null;
        }
    }
}
