/*
 * Shows the monthly chart for the plant and SN given as the sid and sn intent extras. It keeps its
 * own EchartsQueryViewModel and registers three observers in initView. On each resume it requests
 * type 3 chart data when nothing usable is loaded yet.
 */
package app.plant.overview;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.plant.detail.EchartsQueryViewModel;

import com.britevio.plant.databinding.FragmentChartMonthBinding;

public class MonthChartFragment extends BaseFragment<FragmentChartMonthBinding> {

    public static final int FIRST_PAGE = 0;
    public EchartsQueryViewModel viewModel;
    public WebView webView;

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this).get(EchartsQueryViewModel.class);
        viewModel.textData.observe(this, new SerialNameObserver(this));
        viewModel.flagData.observe(this, new ChartMonthObserver(this));
        viewModel.echartsData.observe(this, new MonthChartObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null value, or one with no series, triggers a load. While it runs, the spinner shows,
        // the WebView stays invisible and the no-data text is hidden.
        if (viewModel.echartsData.getValue() == null || viewModel.echartsData.getValue().getSeries().size() == 0) {
            binding.chartProgressBar.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.INVISIBLE);
            binding.noDataTextView.setVisibility(View.GONE);
            viewModel.loadEcharts(requireActivity().getIntent().getStringExtra("sid"), 3, requireActivity().getIntent().getStringExtra("sn"));
        }
    }
}
