/*
 * Renders chart data from EchartsChartViewModel into the fragment's WebView. It switches between
 * the chart and the no-data text, enables JavaScript and file access, loads the chart page, and
 * hands the data model to an EchartsWebViewClient.
 */
package app.plant.overview;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.EchartsDataModel;

public class ChartYearObserver implements Observer {
    public ChartYearObserver(ChartYearFragment chartYearFragment) {
        this.fragment = chartYearFragment;
    }

    public final ChartYearFragment fragment;

    @Override
    public void onChanged(Object o) {
        EchartsDataModel echartsDataModel = (EchartsDataModel) o;
        // An empty xAxisData hides the WebView and shows the no-data text, yet the page below is
        // still loaded in that case.
        fragment.binding.webView.setVisibility(echartsDataModel.getxAxisData().size() == 0 ? View.INVISIBLE : View.VISIBLE);
        fragment.binding.noDataTextView.setVisibility(echartsDataModel.getxAxisData().size() == 0 ? View.VISIBLE : View.GONE);
        fragment.chartWebView = (WebView) fragment.findView(R.id.webView);
        fragment.chartWebView.getSettings().setAllowFileAccess(true);
        fragment.chartWebView.getSettings().setJavaScriptEnabled(true);
        fragment.chartWebView.loadUrl("https://eu1.charts.example/app-pages/echarts.html");
        fragment.chartWebView.setWebViewClient(new EchartsWebViewClient(this, echartsDataModel));
    }
}
