/*
 * Sets up how the full-screen chart is drawn. An activityType of 1 loads a bundled minute-chart
 * page, and any other value loads a hosted summary page. Both turn on file access and JavaScript,
 * then install a WebViewClient that holds the model and fills the page with it when loading
 * finishes.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.FullActivity;
import com.britevio.sdk.plant.model.EchartsDataModel;
import androidx.lifecycle.Observer;

public class FullChartObserver implements Observer {
    public final FullActivity activity;

    public FullChartObserver(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        EchartsDataModel model = (EchartsDataModel) value;
        if (activity.activityType == 1) {
            activity.binding.webView.getSettings().setAllowFileAccess(true);
            activity.binding.webView.getSettings().setJavaScriptEnabled(true);
            activity.binding.webView.loadUrl("file:///android_asset/charts_sn_minute.html");
            // The client receives this observer so it can reach the activity when the page has
            // loaded.
            activity.binding.webView.setWebViewClient(new MinuteChartWebViewClient(FullChartObserver.this, model));
        } else {
            activity.binding.webView.getSettings().setAllowFileAccess(true);
            activity.binding.webView.getSettings().setJavaScriptEnabled(true);
            activity.binding.webView.loadUrl("https://eu1.charts.example/app-pages/echarts.html");
            activity.binding.webView.setWebViewClient(new SumChartWebViewClient(FullChartObserver.this, model));
        }
    }
}
