/*
 * Fragment showing the total chart: initView ties the chart view model's message, loading flag and
 * chart data to observers, and onResume requests chart data for the station and serial number from
 * the host activity's intent only when none is loaded yet.
 */
package app.plant.overview;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.plant.detail.EchartsSnViewModel;
import com.britevio.plant.databinding.FragmentChartTotalBinding;

public class ChartTotalFragment extends BaseFragment<FragmentChartTotalBinding> {

    public WebView webView;

    public static final int DEFAULT_PAGE_TYPE = 0;

    public EchartsSnViewModel viewModel;

    @Override
    public void initView() {
        // onResume reads viewModel, so it relies on initView having run first.
        viewModel = new ViewModelProvider(this).get(EchartsSnViewModel.class);
        viewModel.textData.observe(this,new StringObserver2(this));
        viewModel.flagData.observe(this,new ChartTotalLoadingObserver(this));
        viewModel.echartsData.observe(this,new TotalChartObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when there is no data or the series list is empty; returning to a fragment whose
        // chart already has series skips the request.
        if (viewModel.echartsData.getValue()== null|| viewModel.echartsData.getValue().getSeries().size()==0){
            binding.chartProgressBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the web view's layout space while the progress bar is shown.
            binding.webView.setVisibility(View.INVISIBLE);
            binding.noDataTextView.setVisibility(View.GONE);
            // 5: total chart
            viewModel.loadEcharts(getActivity().getIntent().getStringExtra("sid"), 5,
                    getActivity().getIntent().getStringExtra("sn"));
        }
    }
}
