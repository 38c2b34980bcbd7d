/*
 * Fills the summary chart page once it has loaded. It quotes the x-axis labels, adds up all series
 * point by point, and rounds each total to two decimals. It then calls the page's loadData with an
 * empty legend, the labels, the totals and a fixed colour string.
 */
package app.plant.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.ImageLoader;
import app.view.ViewHelper;
import com.britevio.sdk.plant.model.EchartsDataModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SumChartWebViewClient extends WebViewClient {
    public final EchartsDataModel model;
    public final FullChartObserver chartHost;

    public SumChartWebViewClient(FullChartObserver chartHost, EchartsDataModel model) {
        this.chartHost = chartHost;
        this.model = model;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Copies the model's labels as quoted JS strings, e.g. a"b becomes "a\"b".
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < model.getxAxisData().size(); i++) {
            // escape the label so it cannot break out of the JavaScript string literal
            String label = String.valueOf(model.getxAxisData().get(i)).replace("\\", "\\\\").replace("\"", "\\\"");
            labels.add(ViewHelper.startBuilder("\"").append(label).append("\"").toString());
        }

        // The pattern keeps two decimals: 3.14159 formats as 3.14, and 0.5 as .50, which
        // Double.valueOf reads back as 0.5.
        DecimalFormat df = new DecimalFormat("#.00");
        List<Double> data = new ArrayList<>();
        // The first series sets the point count. A shorter series adds nothing past its end, and
        // points a longer series has beyond that count are left out. With no series at all, get(0)
        // throws.
        for (int i = 0; i < model.getSeries().get(0).getData().size(); i++) {
            double sum = 0.0;
            for (int j = 0; j < model.getSeries().size(); j++) {
                if (i < model.getSeries().get(j).getData().size()) {
                    sum += model.getSeries().get(j).getData().get(i);
                }
            }
            String format = df.format(sum);

            try {
                data.add(Double.valueOf(format));
            } catch (Exception e) {
                data.add(sum);
            }
        }

        ImageLoader.onPageLoaded(chartHost.activity);
        view.loadUrl("javascript:loadData( ''," + labels + "," + data + ",'#f7f7f7')");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The url is loaded in this same view, and then the superclass result is returned.
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
