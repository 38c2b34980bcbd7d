/*
 * Shows the plant overview: logo, weather, statistics, energy, benefit and SN list for the plant
 * whose id arrives as the sid extra. initView registers one observer per LiveData, then shows the
 * loading dialog and starts four loads: weather, detail, energy and SN list. Pull-to-refresh
 * repeats the same four loads without the dialog.
 */
package app.plant.overview;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.base.ImageLoader;
import app.dialog2.LoadingDialog;
import app.plant.detail.PlantDetailViewModel2;

import com.britevio.iaq.R;
import com.britevio.plant.databinding.FragmentOverviewBinding;

public class OverviewFragment extends BaseFragment<FragmentOverviewBinding> {
    public static final int FIRST_PAGE = 0;
    public PlantDetailViewModel2 viewModel;

    @Override
    public void initView() {
        // Scoped to the activity, so this instance and its data are shared with LayoutFragment,
        // which fetches the same class from the activity.
        viewModel = new ViewModelProvider(requireActivity()).get(PlantDetailViewModel2.class);
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary, null));
        ImageLoader.load(requireActivity().getIntent().getStringExtra("logo"), binding.logoImageView, R.mipmap.test_img);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadWeather(requireActivity().getIntent().getStringExtra("sid"));
                viewModel.loadDetail(requireActivity().getIntent().getStringExtra("sid"));
                viewModel.loadEnergy(requireActivity().getIntent().getStringExtra("sid"));
                viewModel.loadSnList(requireActivity().getIntent().getStringExtra("sid"));
            }
        });
        //Setting up observers
        viewModel.flagData.observe(this, new OverviewRefreshObserver(this));
        viewModel.flag.observe(this, new NoDataObserver(this));
        viewModel.textData.observe(this, new ErrorMessageObserver(this));
        viewModel.benefit.observe(this, new BenefitObserver(this));
        viewModel.weather.observe(this, new WeatherObserver(this));
        viewModel.snList.observe(this, new SnListObserver(this));
        viewModel.detail.observe(this, new StatisticsObserver(this));
        viewModel.energy.observe(this, new EnergyOverviewObserver(this));
        //Trigger data load
        LoadingDialog.getInstance(requireActivity()).show();
        viewModel.loadWeather(requireActivity().getIntent().getStringExtra("sid"));
        viewModel.loadDetail(requireActivity().getIntent().getStringExtra("sid"));
        viewModel.loadEnergy(requireActivity().getIntent().getStringExtra("sid"));
        viewModel.loadSnList(requireActivity().getIntent().getStringExtra("sid"));
    }

    @Override
    public void onStop() {
        // Adds nothing beyond the base class behaviour.
        super.onStop();
    }
}
