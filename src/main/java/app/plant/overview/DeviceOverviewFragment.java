/*
 * Shows a device's energy, benefit and detail data above a tabbed chart pager whose tabs depend on
 * the device serial and the user type. initView binds to the activity-scoped view model, shows a
 * loading dialog and starts the loads, using sid and sn from the activity intent. It then
 * registers observers that fill the screen and end the loading and refresh indicators. tabMode
 * records which tab set was built. The tab listeners toggle the full-screen button, and onClick
 * uses tabMode and the selected tab to launch the full-screen chart.
 */
package app.plant.overview;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.FragmentDeviceOverviewBinding;
import com.britevio.plant.ui.FullActivity;


import app.base.BaseFragment;
import app.plant.adapter.FiveTabPagerAdapter;
import app.plant.adapter.FourTabPagerAdapter;
import app.plant.adapter.ThreeTabPagerAdapter;
import app.plant.detail.PlantDetailViewModel;
import app.prefs.user.SessionManager;
import app.dialog2.LoadingDialog;
import app.view.ViewHelper;

public class DeviceOverviewFragment extends BaseFragment<FragmentDeviceOverviewBinding> {
    /**
     * Comes from the activity's provider, so the host activity and its other fragments share it.
     */
    public PlantDetailViewModel viewModel;

    // 1: five-tab charts, 2: four-tab charts
    public int tabMode = 0;

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(requireActivity()).get(PlantDetailViewModel.class);
        // The dialog stays up until RefreshObserver receives a true flag.
        LoadingDialog.getInstance(requireActivity()).show();
        // Loads start before the observers are attached. LiveData hands its latest value to an
        // observer once that observer is registered and the lifecycle is active, so an early
        // result is still shown.
        viewModel.loadEnergy(requireActivity().getIntent().getStringExtra("sid"), requireActivity().getIntent().getStringExtra("sn"));
        viewModel.loadBenefit(requireActivity().getIntent().getStringExtra("sid"));
        viewModel.loadSnDetail(requireActivity().getIntent().getStringExtra("sid"), requireActivity().getIntent().getStringExtra("sn"));
        viewModel.loadEnergy(requireActivity().getIntent().getStringExtra("sid"), requireActivity().getIntent().getStringExtra("sn"));
        viewModel.flagData.observe(this, new RefreshObserver(this));
        viewModel.benefitResult.observe(this, new DeviceBenefitObserver(this));
        viewModel.snDetailResult.observe(this, new DevicePowerObserver(this));
        viewModel.energyResult.observe(this, new EnergyFlowObserver(this));
        // A serial longer than 8 characters gets five tabs (today, day, week, month, year) and
        // tabMode 1.
        if (requireActivity().getIntent().getStringExtra("sn").length() > 8) {
            tabMode = 1;
            // The button starts hidden; MultiTabListener shows it only when tab 0 or 1 is later
            // selected.
            binding.echarsFull.setVisibility(View.GONE);
            String[] mTitles = new String[]{
                    getResources().getString(R.string.plant_today),
                    getResources().getString(R.string.plant_day),
                    getResources().getString(R.string.plant_week),
                    getResources().getString(R.string.plant_month),
                    getResources().getString(R.string.plant_year)
            };
            FiveTabPagerAdapter mAdapter = new FiveTabPagerAdapter(requireActivity().getSupportFragmentManager(), mTitles);
            // 给ViewPager设置适配器
            binding.viewPager3.setAdapter(mAdapter);
            // With a limit equal to the page count, all five pages stay alive, so switching tabs
            // does not rebuild their charts.
            binding.viewPager3.setOffscreenPageLimit(5);
            // 将TabLayout和ViewPager进行关联，让两者联动起来
            binding.tabLayout.setupWithViewPager(binding.viewPager3);
            // 设置Tablayout的Tab事件监听
            TabLayout tabLayout = binding.tabLayout;
            TabLayout.OnTabSelectedListener tabListener = new MultiTabListener(this);
            tabLayout.addOnTabSelectedListener(tabListener);
        } else if (ViewHelper.matchesRegex("(30C|30c)[0-9A-Fa-f]{5}", requireActivity().getIntent().getStringExtra("sn")) &&
                SessionManager.getInstance().getUserPrefs().getUserType() == 6) {
            // No day chart among these tabs, so there is no full-screen chart to open
            binding.echarsFull.setVisibility(View.GONE);
            // Reached when the serial, at most 8 characters here, matches "30C" or "30c" followed
            // by five hex digits and the session's user type is 6. tabMode stays 0 and no tab
            // listener is added, so the full-screen button stays hidden.
            String[] mTitles = new String[]{
                    getResources().getString(R.string.plant_week),
                    getResources().getString(R.string.plant_month),
                    getResources().getString(R.string.plant_year)
            };
            ThreeTabPagerAdapter mAdapter = new ThreeTabPagerAdapter(requireActivity().getSupportFragmentManager(), mTitles);
            // 给ViewPager设置适配器
            binding.viewPager3.setAdapter(mAdapter);
            // All three pages stay alive.
            binding.viewPager3.setOffscreenPageLimit(3);
            // 将TabLayout和ViewPager进行关联，让两者联动起来
            binding.tabLayout.setupWithViewPager(binding.viewPager3);
        } else {
            // Any other serial gets four tabs and tabMode 2. The button stays hidden until
            // FirstTabListener sees tab 0, the day chart.
            binding.echarsFull.setVisibility(View.GONE);
            tabMode = 2;
            String[] mTitles = new String[]{
                    getResources().getString(R.string.plant_day),
                    getResources().getString(R.string.plant_week),
                    getResources().getString(R.string.plant_month),
                    getResources().getString(R.string.plant_year)
            };
            FourTabPagerAdapter mAdapter = new FourTabPagerAdapter(requireActivity().getSupportFragmentManager(), mTitles);
            // 给ViewPager设置适配器
            binding.viewPager3.setAdapter(mAdapter);
            binding.viewPager3.setOffscreenPageLimit(4);
            // 将TabLayout和ViewPager进行关联，让两者联动起来
            binding.tabLayout.setupWithViewPager(binding.viewPager3);
            // 设置Tablayout的Tab事件监听
            TabLayout tabLayout = binding.tabLayout;
            TabLayout.OnTabSelectedListener tabListener = new FirstTabListener(this);
            tabLayout.addOnTabSelectedListener(tabListener);

        }
        // The button is registered in every layout, but onClick only acts in modes 1 and 2.
        setClickableViews(binding.echarsFull);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary, null));
        // A pull repeats the benefit, detail and energy loads. RefreshObserver stops the spinner
        // when flag data next emits.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadBenefit(requireActivity().getIntent().getStringExtra("sid"));
                viewModel.loadSnDetail(requireActivity().getIntent().getStringExtra("sid"), requireActivity().getIntent().getStringExtra("sn"));
                viewModel.loadEnergy(requireActivity().getIntent().getStringExtra("sid"), requireActivity().getIntent().getStringExtra("sn"));
            }
        });
    }

    public static final int DEFAULT_TAB = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.echarsFull) {
            Intent intent = new Intent(requireActivity(), FullActivity.class);
            // In mode 1, tab 0 sends type 1 and any other tab sends type 2. The button shows only
            // on tabs 0 and 1, so type 2 comes from tab 1. Mode 0 launches nothing.
            if (tabMode == 1) {
                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                intent.putExtra("sid", requireActivity().getIntent().getStringExtra("sid"));
                intent.putExtra("sn", requireActivity().getIntent().getStringExtra("sn"));
                startActivity(intent);
            }
            // Mode 2 always sends type 1, because its button shows only on tab 0.
            if (tabMode == 2) {
                intent.putExtra("type", 1);
                intent.putExtra("sid", requireActivity().getIntent().getStringExtra("sid"));
                intent.putExtra("sn", requireActivity().getIntent().getStringExtra("sn"));
                startActivity(intent);
            }
        }
    }
}
