package app.plant.overview;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.FragmentDeviceOverviewBinding;
import com.britevio.plant.ui.FullActivity;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.plant.adapter.FiveTabPagerAdapter;
import app.plant.adapter.FourTabPagerAdapter;
import app.plant.adapter.ThreeTabPagerAdapter;
import app.plant.detail.PlantDetailViewModel;
import app.prefs.user.SessionManager;
import app.dialog2.LoadingDialog;
import app.view.ViewHelper;

public class DeviceOverviewFragment extends BaseFragment<FragmentDeviceOverviewBinding> {
    public PlantDetailViewModel viewModel;

    // 1: five-tab charts, 2: four-tab charts
    public int tabMode = 0;

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(u0()).get(PlantDetailViewModel.class);
        LoadingDialog.getInstance(u0()).show();
        viewModel.loadEnergy(u0().getIntent().getStringExtra("sid"), u0().getIntent().getStringExtra("sn"));
        viewModel.loadBenefit(u0().getIntent().getStringExtra("sid"));
        viewModel.loadSnDetail(u0().getIntent().getStringExtra("sid"), u0().getIntent().getStringExtra("sn"));
        viewModel.loadEnergy(u0().getIntent().getStringExtra("sid"), u0().getIntent().getStringExtra("sn"));
        viewModel.flagData.e(this, new RefreshObserver(this));
        viewModel.benefitResult.e(this, new DeviceBenefitObserver(this));
        viewModel.snDetailResult.e(this, new DevicePowerObserver(this));
        viewModel.energyResult.e(this, new EnergyFlowObserver(this));
        if (u0().getIntent().getStringExtra("sn").length() > 8) {
            tabMode = 1;
            binding.echarsFull.setVisibility(View.GONE);
            String[] mTitles = new String[]{
                    G().getString(R.string.plant_today),
                    G().getString(R.string.plant_day),
                    G().getString(R.string.plant_week),
                    G().getString(R.string.plant_month),
                    G().getString(R.string.plant_year)
            };
            FiveTabPagerAdapter mAdapter = new FiveTabPagerAdapter(u0().I(), mTitles);
            // 给ViewPager设置适配器
            binding.viewPager3.setAdapter(mAdapter);
            binding.viewPager3.setOffscreenPageLimit(5);
            // 将TabLayout和ViewPager进行关联，让两者联动起来
            binding.tabLayout.setupWithViewPager(binding.viewPager3);
            // 设置Tablayout的Tab事件监听
            TabLayout tabLayout = binding.tabLayout;
            TabLayout.d_2 tabListener = new MultiTabListener(this);
            if (!tabLayout.L.contains(tabListener)) {
                ((ArrayList) tabLayout.L).add(tabListener);
            }
        } else if (ViewHelper.matchesRegex("(30C|30c)[0-9A-Fa-f]{5}", u0().getIntent().getStringExtra("sn")) &&
                SessionManager.getInstance().getUserPrefs().getAccountType() == 6) {
            String[] mTitles = new String[]{
                    G().getString(R.string.plant_week),
                    G().getString(R.string.plant_month),
                    G().getString(R.string.plant_year)
            };
            ThreeTabPagerAdapter mAdapter = new ThreeTabPagerAdapter(u0().I(), mTitles);
            // 给ViewPager设置适配器
            binding.viewPager3.setAdapter(mAdapter);
            binding.viewPager3.setOffscreenPageLimit(3);
            // 将TabLayout和ViewPager进行关联，让两者联动起来
            binding.tabLayout.setupWithViewPager(binding.viewPager3);
        } else {
            binding.echarsFull.setVisibility(View.GONE);
            tabMode = 2;
            String[] mTitles = new String[]{
                    G().getString(R.string.plant_day),
                    G().getString(R.string.plant_week),
                    G().getString(R.string.plant_month),
                    G().getString(R.string.plant_year)
            };
            FourTabPagerAdapter mAdapter = new FourTabPagerAdapter(u0().I(), mTitles);
            // 给ViewPager设置适配器
            binding.viewPager3.setAdapter(mAdapter);
            binding.viewPager3.setOffscreenPageLimit(4);
            // 将TabLayout和ViewPager进行关联，让两者联动起来
            binding.tabLayout.setupWithViewPager(binding.viewPager3);
            // 设置Tablayout的Tab事件监听
            TabLayout tabLayout = binding.tabLayout;
            TabLayout.d_2 tabListener = new FirstTabListener(this);
            if (!tabLayout.L.contains(tabListener)) {
                ((ArrayList) tabLayout.L).add(tabListener);
            }

        }
        setClickableViews(binding.echarsFull);
        binding.refreshLayout.setColorSchemeColors(G().getColor(R.color.colorPrimary, null));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadBenefit(u0().getIntent().getStringExtra("sid"));
                viewModel.loadSnDetail(u0().getIntent().getStringExtra("sid"), u0().getIntent().getStringExtra("sn"));
                viewModel.loadEnergy(u0().getIntent().getStringExtra("sid"), u0().getIntent().getStringExtra("sn"));
            }
        });
    }

    public static final int DEFAULT_TAB = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.echarsFull) {
            Intent intent = new Intent(u0(), FullActivity.class);
            if (tabMode == 1) {
                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                intent.putExtra("sid", u0().getIntent().getStringExtra("sid"));
                intent.putExtra("sn", u0().getIntent().getStringExtra("sn"));
                D0(intent);
            }
            if (tabMode == 2) {
                intent.putExtra("type", 1);
                intent.putExtra("sid", u0().getIntent().getStringExtra("sid"));
                intent.putExtra("sn", u0().getIntent().getStringExtra("sn"));
                D0(intent);
            }
        }
    }
}
