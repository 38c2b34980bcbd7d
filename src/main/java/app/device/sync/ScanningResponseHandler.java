package app.device.sync;

import com.britevio.config.ui.ScanningActivity;

import java.io.IOException;

import h.h0;
import h.h_2;
import h.i_2;

/**
 * b receives an IOException and offers a retry. a checks the response body.
 */
public class ScanningResponseHandler implements i_2 {
    public final ScanningActivity activity;

    public ScanningResponseHandler(ScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(h_2 call, IOException e) {
        ScanningActivity.showRetry(activity);
    }

    @Override
    public void a(h_2 call, h0 response) {
        String str = response.k.p();
        // A body containing "AP" finishes scanning. Any other body offers a retry.
        if (str.contains("AP")) {
            // Raises progress to 60 but never lowers a value already past it.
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
