/*
 * Shows a paged, searchable list of PV plants and loads it through the activity-scoped
 * PvListViewModel. initView builds one PVListRequestModel with a page number, a page size of 10
 * and a single text filter from the search box. That model is changed in place and resent for
 * pull-to-refresh, search, adapter actions and lifecycle reloads. The isLoading flag marks a
 * request in flight so onStart does not send a second one, and the current page is kept in the
 * ViewModel across view rebuilds. Tapping an item's sid opens an action dialog backed by ItemMenu.
 */
package com.britevio.plant.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.FragmentPvPlantBinding;
import com.britevio.sdk.plant.model.PVListRequestModel;

import app.base.BaseFragment;
import app.dialog2.LoadingDialog;
import app.plant.adapter.PlantListAdapter;
import app.plant.callback.SnCallback;
import app.plant.detail.PvListViewModel;
import app.plant.dialog.PlantActionDialog;
import app.plant.overview.PlantNameObserver;
import app.plant.overview.PlantRefreshListener;
import app.plant.overview.PlantRefreshObserver;
import app.plant.overview.PvPlantListObserver;
import app.plant.overview.PvPlantLoadingObserver;
import app.plant.overview.SearchKeyListener;
import app.store.device.DeviceSession;
import app.ui.ActionCallback;

import java.util.ArrayList;
import java.util.List;

public class PvPlantFragment extends BaseFragment<FragmentPvPlantBinding> implements SnCallback {
    public PlantListAdapter adapter;
    public PvListViewModel viewModel;
    /**
     * Page index sent with the next request; refresh and search reset it to DEFAULT_PAGE, and
     * initView restores it from viewModel.pageCount.
     */
    public int pageNum = DEFAULT_PAGE;
    public static final int DEFAULT_PAGE = 0;
    /**
     * Set to true each time this fragment sends a list request; onStart checks it so a reload is
     * not sent on top of one already marked in flight.
     */
    public boolean isLoading = false;
    /**
     * Holds one filter, the search text, at index 0; the search button compares the box against
     * it.
     */
    public List<PVListRequestModel.Filters> filterList;
    public PVListRequestModel.Filters filters;
    public PVListRequestModel requestModel;
    public PVListRequestModel.Page pages;

    @Override
    public void initView() {
        Window window = requireActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Scoped to the activity, so the list data and pageCount outlive this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(PvListViewModel.class);
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary,null));
        setClickableViews(binding.addPVButton,binding.searchImageView);
        // onDestroy() stores the page number in the ViewModel, so a rebuilt view resumes from that
        // page instead of DEFAULT_PAGE.
        if (viewModel.pageCount.getValue() !=null ){
            pageNum =  viewModel.pageCount.getValue();
        }
        //请求参数
        requestModel = new PVListRequestModel();
        pages = new PVListRequestModel.Page();
        filterList = new ArrayList<>();
        filters = new PVListRequestModel.Filters();
        filters.setValue(binding.searchEditText.getText().toString().trim());
        filterList.add(filters);

        pages.setNum(pageNum);
        pages.setSize(10);
        requestModel.setPage(pages);
        requestModel.setFilters(filterList);

        // The adapter and the four LiveData observers are created only while adapter is null, so a
        // later initView on the same fragment instance reuses them instead of registering the
        // observers twice.
        if (adapter == null) {
            adapter = new PlantListAdapter(requireContext(), this, new ActionCallback() {
                @Override
                public void onPrimary() {
                    // Both actions re-request the current page with the current filter. Setting
                    // isLoading makes onStart() skip its own reload.
                    pages.setNum(pageNum);
                    requestModel.setPage(pages);
                    isLoading = true;
                    viewModel.loadPvList(requestModel);
                }

                @Override
                public void onSecondary() {
                    pages.setNum(pageNum);
                    requestModel.setPage(pages);
                    isLoading = true;
                    viewModel.loadPvList(requestModel);
                }
            });
            viewModel.textData.observe(this, new PlantNameObserver(this));
            viewModel.flagData.observe(this, new PlantRefreshObserver(this));
            viewModel.successData.observe(this, new PvPlantLoadingObserver (this));
            viewModel.pvListData.observe(this, new PvPlantListObserver(this));
        }


        binding.pvPlantRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        binding.pvPlantRecyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new PlantRefreshListener(this));

        binding.searchEditText.setOnKeyListener(new SearchKeyListener(this));
    }

     /**
     * 下拉刷新&搜索参数归 0
     */
    public final void reloadFirstPage(){
        // The search text is read again here, so a refresh also applies whatever is typed in the
        // box at that moment.
        pageNum = DEFAULT_PAGE;
        pages.setNum(DEFAULT_PAGE);
        requestModel.setPage(pages);
        filters.setValue(binding.searchEditText.getText().toString().trim());
        filterList.set(0, filters);
        requestModel.setFilters(filterList);
        isLoading = true;
        viewModel.loadPvList(requestModel);
    }



    @Override
    public void onDestroy(){
        super.onDestroy();
        if (viewModel!=null && viewModel.pageCount!=null){
            viewModel.pageCount.setValue(pageNum);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ready flag is cleared before reloading, so each time it is set the list reloads from
        // the first page once, with the refresh spinner shown.
        if (DeviceSession.ready){
            DeviceSession.ready = false;
            binding.swipeRefreshLayout.setRefreshing(true);
            reloadFirstPage();
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Reloads the current page only when the adapter holds exactly one item and no request is
        // marked as loading.
        if (adapter!=null && adapter.items!=null && adapter.items.size()==1 && !isLoading){
            pages.setNum(pageNum);
            requestModel.setPage(pages);
            isLoading = true;
            viewModel.loadPvList(requestModel);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.addPV){
            //条件成立 页面进入到下一层
            ARouter.getInstance()
                    .build("/plant/AddPlantOneActivity")
                    .withOptionsCompat(DeviceSession.session)
                    .navigation();
        }

        if (view.getId() == R.id.searchImageView) {
            String searchText = binding.searchEditText.getText().toString().trim();
            String valueText = filterList.get(0).getValue();
            // Unchanged search text sends nothing. New text restarts from the first page and shows
            // a loading dialog rather than the refresh spinner.
            if (searchText.equals(valueText)) {
                return;
            }

            //重新搜索
            pageNum = DEFAULT_PAGE;
            pages.setNum(DEFAULT_PAGE);
            requestModel.setPage(pages);
            filters.setValue(binding.searchEditText.getText().toString().trim());
            filterList.set(0, filters);
            requestModel.setFilters(filterList);
            LoadingDialog.getInstance(requireActivity()).show();
            viewModel.loadPvList(requestModel);
        }

    }


    @Override
    public void onSnResult(String sid) {
       // Each tap builds a new ItemMenu bound to this fragment and the tapped sid.
       app.dialog2.BaseDialog dialog =  PlantActionDialog.getInstance(requireContext(),new ItemMenu(this,sid));
       dialog.show();
    }
}
