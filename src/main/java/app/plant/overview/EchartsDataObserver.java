/*
 * Shows the daily chart once data arrives. The WebView and the no-data text are toggled by the
 * size of the x-axis data. JavaScript and file access are then enabled, a fixed chart page is
 * loaded, and EchartsType2WebClient receives the data.
 */
package app.plant.overview;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.EchartsDataModel;

/**
 * chartFragment2，eChart数据
 */
public class EchartsDataObserver implements Observer<EchartsDataModel> {
    public final ChartDayFragment2 fragment;

    public EchartsDataObserver(ChartDayFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(EchartsDataModel echartsData) {
        // Example: zero x-axis entries hide the chart while keeping its space and show the no-data
        // text; one or more entries reverse both.
        fragment.binding.webView.setVisibility(echartsData.getxAxisData().size() == 0 ? View.INVISIBLE : View.VISIBLE);
        fragment.binding.noDataTextView.setVisibility(echartsData.getxAxisData().size() == 0 ? View.VISIBLE : View.GONE);
        // The page is reloaded and a new client is attached on every change, not only the first.
        fragment.webView = (WebView) fragment.findView(R.id.webView);
        fragment.webView.getSettings().setAllowFileAccess(true);
        fragment.webView.getSettings().setJavaScriptEnabled(true);
        fragment.webView.loadUrl("https://eu1.charts.example/app-pages/echarts.html");
        fragment.webView.setWebViewClient(new EchartsType2WebClient(this, echartsData));
    }
}
