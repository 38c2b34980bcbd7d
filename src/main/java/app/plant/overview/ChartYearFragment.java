/*
 * Shows a chart in a WebView, backed by a fragment-scoped EchartsChartViewModel. initView
 * registers observers on the view model's text, flag and chart data. onResume requests data while
 * none is held, and ChartYearObserver renders whatever arrives.
 */
package app.plant.overview;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.plant.detail.EchartsChartViewModel;

import com.britevio.plant.databinding.FragmentChartYearBinding;

public class ChartYearFragment extends BaseFragment<FragmentChartYearBinding> {
    public static final int DEFAULT_TYPE = 0;
    public WebView chartWebView;
    public EchartsChartViewModel viewModel;

    @Override
    public void initView() {
        // Scoped to this fragment, unlike the activity-scoped model in AddGatewayFragment, so its
        // chart data goes away with the fragment.
        viewModel = new ViewModelProvider(this).get(EchartsChartViewModel.class);

        viewModel.textData.observe(this, new MessageObserver(this));

        viewModel.flagData.observe(this, new ChartYearHideObserver(this));

        viewModel.echartsData.observe(this, new ChartYearObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when there is no data or its series list is empty, so returning with a chart
        // already held does not fetch again. The spinner shows and the WebView is hidden until a
        // result arrives; sid and sn come from the activity intent and are passed with 4.
        if (viewModel.echartsData.getValue() == null || viewModel.echartsData.getValue().getSeries().size() == 0) {
            binding.chartProgressBar.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.INVISIBLE);
            binding.noDataTextView.setVisibility(View.GONE);
            viewModel.loadEcharts(requireActivity().getIntent().getStringExtra("sid"), 4, requireActivity().getIntent().getStringExtra("sn"));
        }
    }


}
