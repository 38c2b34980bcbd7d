/*
 * Feeds one EchartsDataModel into the chart page. When loading finishes, it calls initECharts with
 * chart type 2 and the model as JSON; links stay in the same WebView.
 */
package app.plant.overview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.britevio.sdk.plant.model.EchartsDataModel;

/**
 * ECharts 图表
 */
public class EchartsType2WebClient extends WebViewClient {
    public final EchartsDataModel model;

    public EchartsType2WebClient(EchartsDataObserver echartsDataObserver, EchartsDataModel echartsDataModel) {
        this.model = echartsDataModel;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // 页面加载完调用js方法
        super.onPageFinished(webView, s);
        // Gson turns the model into JSON, which is inlined straight into the javascript: URL as
        // the second argument, after the type 2.
        webView.loadUrl("javascript:initECharts(" + 2 + "," + new Gson().toJson(model) + ")");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
        // 在当前webView中加载链接
        webView.loadUrl(url);
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
