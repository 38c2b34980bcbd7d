/*
 * Switches the day chart between a WebView and a no-data text, depending on whether the model has
 * x-axis data. When it has data, it loads the chart page and attaches EchartsType1WebClient, which
 * passes the model in once loading finishes.
 */
package app.plant.overview;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.EchartsDataModel;

/**
 * 图表数据
 */
public class ChartDayObserver implements Observer<EchartsDataModel> {
    public final ChartDayFragment fragment;

    public ChartDayObserver(ChartDayFragment chartDayFragment) {
        this.fragment = chartDayFragment;
    }

    @Override
    public void onChanged(EchartsDataModel echartsDataModel) {
        // An empty x-axis list hides the WebView with INVISIBLE, which keeps its layout space,
        // while the no-data text uses GONE when it is hidden.
        fragment.binding.webView.setVisibility(echartsDataModel.getxAxisData().size() == 0 ? View.INVISIBLE : View.VISIBLE);
        fragment.binding.noDataTextView.setVisibility(echartsDataModel.getxAxisData().size() == 0 ? View.VISIBLE : View.GONE);
        if (echartsDataModel.getxAxisData().size() > 0) {
            fragment.webView = (WebView) fragment.findView(R.id.webView);
            fragment.webView.getSettings().setAllowFileAccess(true);
            // 支持js脚本
            fragment.webView.getSettings().setJavaScriptEnabled(true);
            fragment.webView.loadUrl("https://eu1.charts.example/app-pages/echarts.html");
            fragment.webView.setWebViewClient(new EchartsType1WebClient(this, echartsDataModel));
        }
    }
}
