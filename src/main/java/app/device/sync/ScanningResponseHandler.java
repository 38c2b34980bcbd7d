/*
 * Judges a scanning HTTP reply by its body text: a body containing "AP" finishes scanning, and any
 * other body offers a retry in the same way as a failed call.
 */
package app.device.sync;

import com.britevio.config.ui.ScanningActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * onFailure receives an IOException and offers a retry. onResponse checks the response body.
 */
public class ScanningResponseHandler implements Callback {
    public final ScanningActivity activity;

    public ScanningResponseHandler(ScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ScanningActivity.showRetry(activity);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The OkHttp body can be read only once, so it is kept in a local string.
        String body = response.body().string();
        if (body.contains("AP")) {
            // Progress only moves forward: at 30 it jumps to 60, and at 75 it stays.
            if (activity.progress < 60) {
                activity.progress = 60;
                activity.progressBar.setProgress(60);
            }
            ScanningActivity.finishScanning(activity);
        } else {
            ScanningActivity.showRetry(activity);
        }
    }
}
