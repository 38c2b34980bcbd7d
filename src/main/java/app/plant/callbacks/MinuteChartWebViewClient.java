/*
 * Fills the minute chart page once it has loaded. It quotes the x-axis labels, picks the PV Power,
 * AC Output Power and Consumption series by name, and tells ImageLoader the page is loaded. It
 * then calls the page's loadData with the legend, the labels, the three series and a fixed colour
 * string.
 */
package app.plant.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.ImageLoader;
import app.view.ViewHelper;
import com.britevio.sdk.plant.model.EchartsDataModel;

import java.util.ArrayList;
import java.util.List;

public class MinuteChartWebViewClient extends WebViewClient {
    public final EchartsDataModel model;
    public final FullChartObserver chartHost;

    public MinuteChartWebViewClient(FullChartObserver chartHost, EchartsDataModel model) {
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

        // A series missing from the model stays an empty list and is sent as []. If a name
        // repeats, the last match wins.
        List<Double> PV = new ArrayList<>();
        List<Double> AC = new ArrayList<>();
        List<Double> Consumption = new ArrayList<>();

        for (int i = 0; i < model.getSeries().size(); i++) {
            if ("PV Power".equals(model.getSeries().get(i).getName())) {
                PV = model.getSeries().get(i).getData();
            } else if ("AC Output Power".equals(model.getSeries().get(i).getName())) {
                AC = model.getSeries().get(i).getData();
            } else if ("Consumption".equals(model.getSeries().get(i).getName())) {
                Consumption = model.getSeries().get(i).getData();
            }
        }
        ImageLoader.onPageLoaded(chartHost.activity);

        // The legend is built in three passes, so its order is always PV, AC, Consumption whatever
        // the series order. A repeated name adds a repeated entry.
        List<String> legendList = new ArrayList<>();
        for (int i = 0; i < model.getSeries().size(); i++) {
            if ("PV Power".equals(model.getSeries().get(i).getName())) {
                legendList.add("'PV Power'");
            }
        }
        for (int i = 0; i < model.getSeries().size(); i++) {
            if ("AC Output Power".equals(model.getSeries().get(i).getName())) {
                legendList.add("'AC Output Power'");
            }
        }
        for (int i = 0; i < model.getSeries().size(); i++) {
            if ("Consumption".equals(model.getSeries().get(i).getName())) {
                legendList.add("'Consumption'");
            }
        }

        // List.toString gives JavaScript array text, e.g. labels ["10:00", "10:05"] and PV [1.5,
        // 2.0].
        view.loadUrl("javascript:loadData(" + legendList + "," + labels + "," + PV + "," + AC + "," + Consumption + ",'#f7f7f7')");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The url is loaded in this same view, and then the superclass result is returned.
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
