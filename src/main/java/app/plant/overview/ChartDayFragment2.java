package app.plant.overview;

import android.view.View;
import android.webkit.WebView;

import c.p.b0;
import app.base.BaseFragment;
import app.plant.detail.EchartsViewModel;
import com.britevio.plant.databinding.FragmentChartDayBinding;

/**
 * 日线图
 */
public class ChartDayFragment2 extends BaseFragment<FragmentChartDayBinding> {
    public static final int DEFAULT_TAB = 0;
    public EchartsViewModel chartViewModel;
    public WebView webView;

    @Override
    public void initView() {
        // Scoped to this fragment, so each instance holds its own chart data.
        chartViewModel = new b0(this).a(EchartsViewModel.class);
        chartViewModel.message.e(this, new StringObserver(this));
        chartViewModel.finished.e(this, new HideChartObserver(this));
        chartViewModel.echartsData.e(this, new EchartsDataObserver(this));
    }

    @Override
    public void j0() {
        super.j0();
        // Reloads when there is no data or the series list is empty. The progress bar shows, and
        // both the web view and the no-data text stay hidden until a result arrives.
        if (chartViewModel.echartsData.d() == null || chartViewModel.echartsData.d().getSeries().size() == 0) {
            binding.chartProgressBar.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.INVISIBLE);
            binding.noDataTextView.setVisibility(View.GONE);
            chartViewModel.loadEcharts(u0().getIntent().getStringExtra("sid"), 2, u0().getIntent().getStringExtra("sn"));
        }
    }
}
