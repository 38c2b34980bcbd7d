/*
 * Shows a day chart in a WebView and lets the user pick one of the last seven dates. initView
 * binds three LiveData streams of a fragment-scoped view model to observers, one each for toast
 * text, the loading spinner and chart data, then builds the date list. onResume starts a chart
 * load only when no series is held yet. Tapping the date label opens a bottom menu of those dates,
 * whose listener holds this fragment.
 */
package app.plant.overview;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.britevio.iaq.R;
import com.britevio.plant.databinding.FragmentChartDayBinding;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.plant.detail.EchartsViewModel;
import app.dialog2.BottomMenuDialog;
import app.ui.util.listener.ViewMarker;

public class ChartDayFragment extends BaseFragment<FragmentChartDayBinding> {

    public EchartsViewModel viewModel;
    public String[] dates;
    public WebView webView;

    @Override
    public void initView() {
        // The view model is scoped to this fragment, not the activity, so each chart fragment
        // keeps its own chart data.
        viewModel = new ViewModelProvider(this).get(EchartsViewModel.class);
        viewModel.textData.observe(this, new DayChartTitleObserver(this));
        viewModel.flagData.observe(this, new DayChartLoadingObserver(this));
        viewModel.echartsData.observe(this, new ChartDayObserver(this));
        setClickableViews(binding.selectDate);
        // LocalDate needs API 26 (O). On older versions no dates are built, dates stays null and
        // the date label is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate currentDate = LocalDate.now();
            List<String> stringList = new ArrayList<>();
            // i runs from 0 to 6 inclusive, which gives seven ISO yyyy-MM-dd strings, today first
            // and six days back last.
            for (int i = 0; i <= 6; i++) {
                // 获取当前时间向前推i天的时间
                LocalDate pastDate = currentDate.minusDays(i);
                // 输出结果
                System.out.println("当前时间向前推7天：" + pastDate);
                stringList.add(pastDate.toString());
            }
            dates = stringList.toArray(new String[0]);
            // The label starts on index 0, today's date.
            binding.selectDate.setText(stringList.get(0));
            binding.selectDate.setVisibility(View.VISIBLE);
        } else
            binding.selectDate.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing has arrived yet or the series list is empty, so coming back to
        // the fragment does not refetch a chart already on screen. Until the observers react, the
        // spinner shows and the WebView stays hidden.
        if (viewModel.echartsData.getValue() == null || viewModel.echartsData.getValue().getSeries().size() == 0) {
            binding.chartProgressBar.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.INVISIBLE);
            binding.noDataTextView.setVisibility(View.GONE);
            // sid and sn are read from the host activity's intent extras.
            viewModel.loadEcharts(requireActivity().getIntent().getStringExtra("sid"), 1, requireActivity().getIntent().getStringExtra("sn"));
        }
    }

    public static final int DEFAULT_TAB = 0;

    @Override
    public void onClick(View v) {
        if (R.id.selectDate == v.getId()) {
            FragmentActivity activity = requireActivity();
            String[] items = dates;
            ViewMarker listener = new ChartDayFragmentCallback(this);
            // BottomMenuDialog receives its context and items through static fields, so both must
            // be set before its constructor runs.
            BottomMenuDialog.appContext = activity;
            BottomMenuDialog.items = items;
            new BottomMenuDialog(activity, listener);
            // shows the dialog instance held by BottomMenuDialog
            BottomMenuDialog.instance.show();
        }
    }

    // Carries this fragment to the date menu's row listener.
    public static final class ChartDayFragmentCallback implements ViewMarker {
        public final ChartDayFragment fragment;

        public ChartDayFragmentCallback(ChartDayFragment fragment) {
            this.fragment = fragment;
        }
    }
}
