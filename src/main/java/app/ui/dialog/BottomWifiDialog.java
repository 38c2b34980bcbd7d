/*
 * Bottom sheet that lists SSIDs from the static wifiNames, with item taps, a close button and a
 * settings link wired to separate listeners. Callers must fill wifiNames and context before the
 * dialog is created, because setupViews reads both statics rather than constructor arguments.
 * State lives in static fields, so only one dialog's host and instance are held at a time.
 * Dismissal clears host, instance and context, while the name list remains.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.britevio.iaq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet that lists scanned Wi-Fi SSIDs and reports the selected item.
 */
public class BottomWifiDialog extends BaseBottomDialog {

    public static BottomWifiDialog instance;
    /**
     * Holds one single-key map per SSID, keyed "name", in the same order as wifiNames, so a list
     * position indexes both.
     */
    public static List<Map<String, Object>> wifiItems;
    public static List<String> wifiNames;
    public static Context context;
    public static WifiHost host;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_wifi;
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
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.style_wifi_bottom;
    }

    @Override
    public int getWindowAnimation() {
        return R.style.BottomAnimStyle;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isTransparentBackground() {
        return true;
    }

    public BottomWifiDialog(Context context, WifiHost host) {
        super(context);
        BottomWifiDialog.host = host;
        instance = this;
    }

    @Override
    public void setupViews() {
        wifiItems = new ArrayList<>();
        // Uses the static context, not the one given to the constructor; if it was never set, the
        // adapter receives null.
        Context context = BottomWifiDialog.context;
        for (int i = 0; i < wifiNames.size(); i++) {
            Map<String, Object> thirdRow = new HashMap<>(wifiNames.size());
            thirdRow.put("name", wifiNames.get(i));
            wifiItems.add(thirdRow);
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(context, wifiItems, R.layout.item_dialog_wifi,
                new String[]{"name"},
                new int[]{R.id.bottomMenuTextView}
        );
        ListView listView = findViewById(R.id.bottomMenu);
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new WifiItemClickListener(this, host));
        findViewById(R.id.dialogClose).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.toWifiSetting).setOnClickListener(new WifiSettingsClickListener(this, host));
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        host = null;
        instance = null;
        context = null;
    }
}
