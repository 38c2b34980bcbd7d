/*
 * Displays each total chart result. The WebView or the no-data text is shown depending on whether
 * there are any x-axis points. The chart page is then loaded with JavaScript and file access
 * enabled, and a TotalChartClient is attached to inject the model once the page loads.
 */
package app.plant.overview;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.EchartsDataModel;

public class TotalChartObserver implements Observer {

    private final ChartTotalFragment fragment;

    public TotalChartObserver(ChartTotalFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        EchartsDataModel model = (EchartsDataModel) o;
        fragment.binding.webView.setVisibility(model.getxAxisData().size() == 0 ? View.INVISIBLE : View.VISIBLE);
        fragment.binding.noDataTextView.setVisibility(model.getxAxisData().size() == 0 ? View.VISIBLE : View.GONE);
        fragment.webView = (WebView) fragment.findView(R.id.webView);
        fragment.webView.getSettings().setAllowFileAccess(true);
        fragment.webView.getSettings().setJavaScriptEnabled(true);
        fragment.webView.loadUrl("https://eu1.charts.example/app-pages/echarts.html");
        // The page reloads on every emission, and the new client carries that emission's model.
        fragment.webView.setWebViewClient(new TotalChartClient(this, model));
    }
}
