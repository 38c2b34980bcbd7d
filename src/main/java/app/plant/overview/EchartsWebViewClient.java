/*
 * Feeds chart data into a loaded web page: once the page finishes loading, it calls the page's
 * initECharts function with 4 and the model serialized to JSON by Gson.
 */
package app.plant.overview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.britevio.sdk.plant.model.EchartsDataModel;

public class EchartsWebViewClient extends WebViewClient {
    public final EchartsDataModel model;
    public EchartsWebViewClient(ChartYearObserver chartYearObserver, EchartsDataModel echartsDataModel) {
        super();
        model = echartsDataModel;
    }
    // 页面完成时监听
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Gson gson = new Gson();
        // Running in onPageFinished means the page's scripts have loaded before initECharts is
        // called.
        view.loadUrl("javascript:initECharts("+4+","+gson.toJson(model)+")");
    }

    // 重写加载URL
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
