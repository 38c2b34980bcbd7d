/*
 * Records a successful Wi-Fi configuration reply and moves scanning on. The credentials come from
 * the launching intent's "name" and "password" extras, together with the activity's nepName. Only
 * a body without the restart notice calls finishScanning; the restart reply returns right after
 * saving.
 */
package app.device.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.britevio.config.ui.ScanningActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stores the network name, password and nep_name under "wifi_info" for any response. A failure
 * (onFailure) stores nothing and still finishes scanning.
 */
public class ScanningSaveCallback implements Callback {
    public final ScanningActivity activity;

    public ScanningSaveCallback(ScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ScanningActivity.finishScanning(activity);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        // Set for every response, whatever the body says, before anything is saved.
        activity.connected = true;
        // The match is exact and case-sensitive, so a reworded notice falls through to the path
        // that calls finishScanning.
        if (body.contains("Please wait for the device to restart")) {
            SharedPreferences preferences = activity.getSharedPreferences("wifi_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("name", activity.getIntent().getStringExtra("name"));
            editor.putString("password", activity.getIntent().getStringExtra("password"));
            editor.putString("nep_name", activity.nepName);
            // apply writes the preferences in the background, so the return below does not wait
            // for the disk.
            editor.apply();
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences("wifi_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("name", activity.getIntent().getStringExtra("name"));
        editor.putString("password", activity.getIntent().getStringExtra("password"));
        editor.putString("nep_name", activity.nepName);
        editor.apply();
        ScanningActivity.finishScanning(activity);
    }
}
