/*
 * Feeds total chart data to a chart page in a WebView. Whenever a page finishes loading, the model
 * is turned into JSON with Gson and passed to the page's initECharts function, with 5 as the first
 * argument.
 */
package app.plant.overview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.britevio.sdk.plant.model.EchartsDataModel;

public class TotalChartClient extends WebViewClient {


    private final EchartsDataModel model;

    public TotalChartClient(TotalChartObserver observer, EchartsDataModel model) {
        this .model = model;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Gson gson = new Gson();
        view.loadUrl("javascript:initECharts(5," + gson.toJson(model) + ")");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Navigation is loaded in this same WebView.
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
