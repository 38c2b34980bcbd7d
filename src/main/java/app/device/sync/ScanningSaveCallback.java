package app.device.sync;

import android.content.SharedPreferences;

import com.britevio.config.ui.ScanningActivity;

import java.io.IOException;

import h.h0;
import h.h_2;
import h.i_2;

/**
 * Stores the network name, password and nep_name under "wifi_info" for any response. A failure in
 * b stores nothing and still finishes scanning.
 */
public class ScanningSaveCallback implements i_2 {
    public final ScanningActivity activity;

    public ScanningSaveCallback(ScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(h_2 call, IOException e) {
        ScanningActivity.finishScanning(activity);
    }

    @Override
    public void a(h_2 call, h0 response) {
        String str = response.k.p();
        // Set for every response, including ones without the restart text.
        activity.connected = true;
        // With the restart text the same values are saved but finishScanning is not called. Every
        // other response finishes scanning.
        if (str.contains("Please wait for the device to restart")) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preferences = activity.getSharedPreferences("wifi_info", 0);
            SharedPreferences.Editor edit2 = preferences.edit();
            edit2.putString("name", activity.getIntent().getStringExtra("name"));
            edit2.putString("password", activity.getIntent().getStringExtra("password"));
            edit2.putString("nep_name", activity.nepName);
            edit2.apply();
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences("wifi_info", 0);
        SharedPreferences.Editor edit2 = preferences.edit();
        edit2.putString("name", activity.getIntent().getStringExtra("name"));
        edit2.putString("password", activity.getIntent().getStringExtra("password"));
        edit2.putString("nep_name", activity.nepName);
        edit2.apply();
        ScanningActivity.finishScanning(activity);
    }
}
