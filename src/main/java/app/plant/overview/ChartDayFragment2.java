/*
 * Shows a daily chart in a WebView. initView creates an EchartsViewModel scoped to this fragment
 * and attaches observers for messages, the hide flag and chart data. onResume asks the model to
 * load data for the sid and sn in the host intent, but only while no series are held, and
 * EchartsDataObserver then fills the WebView.
 */
package app.plant.overview;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;
import app.base.BaseFragment;
import app.plant.detail.EchartsViewModel;
import com.britevio.plant.databinding.FragmentChartDayBinding;

/**
 * 日线图
 */
public class ChartDayFragment2 extends BaseFragment<FragmentChartDayBinding> {
    public static final int DEFAULT_TAB = 0;
    public EchartsViewModel chartViewModel;
    /**
     * Assigned by EchartsDataObserver each time chart data arrives.
     */
    public WebView webView;

    @Override
    public void initView() {
        chartViewModel = new ViewModelProvider(this).get(EchartsViewModel.class);
        chartViewModel.textData.observe(this, new StringObserver(this));
        chartViewModel.flagData.observe(this, new HideChartObserver(this));
        chartViewModel.echartsData.observe(this, new EchartsDataObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null model value or an empty series list both trigger a load; the progress bar shows
        // and the chart hides until the observers answer.
        if (chartViewModel.echartsData.getValue() == null || chartViewModel.echartsData.getValue().getSeries().size() == 0) {
            binding.chartProgressBar.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.INVISIBLE);
            binding.noDataTextView.setVisibility(View.GONE);
            chartViewModel.loadEcharts(requireActivity().getIntent().getStringExtra("sid"), 2, requireActivity().getIntent().getStringExtra("sn"));
        }
    }
}
