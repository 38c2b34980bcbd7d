/*
 * Shows a searchable, paged list of plants in a one-column grid and returns the checked plant to
 * the caller. onBindingReady builds one request, page and search filter, which stay shared. The
 * adapter callbacks and the search button change them before each call to
 * viewModel.requestListSelect. Responses come back through three LiveData observers that are each
 * given this activity. The done button puts the adapter's checked item in the result and then
 * finishes.
 */
package com.britevio.plant.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityChoosePlantBinding;
import com.britevio.sdk.plant.model.PVListRequestModel;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.plant.adapter.ChoosePlantAdapter;
import app.plant.callback.Deletable;
import app.plant.callbacks.ChoosePlantDoneObserver;
import app.plant.callbacks.ChoosePlantListObserver;
import app.plant.callbacks.ChoosePlantMessageObserver;
import app.plant.detail.ListSelectViewModel;
import app.ui.ActionCallback;
import app.core.widget.title.TitleBarListener;
import app.view.ViewHelper;
import app.dialog2.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/plant/ChoosePlantActivity")
public class ChoosePlantActivity
        extends BaseActivity<ActivityChoosePlantBinding>
        implements Deletable {
    /**
     * Page number that a new search restarts from.
     */
    public static final int defaultPage = 0;

    public ChoosePlantAdapter plantAdapter;
    public ListSelectViewModel viewModel;
    public PVListRequestModel request;
    public PVListRequestModel.Filters searchFilter;
    public List<PVListRequestModel.Filters> filters;
    public PVListRequestModel.Page page;
    /**
     * Page index sent with the next request; in this class only the search button resets it, and
     * the observers receive this activity, so they can reach it too.
     */
    public int pageNum = 0;

    @Override
    public void onBindingReady() {
        viewModel = new ViewModelProvider(this).get(ListSelectViewModel.class);
        setClickableViews(binding.searchButton, binding.chooseDoneButton);

        // update list
        request = new PVListRequestModel();
        page = new PVListRequestModel.Page();
        page.setNum(pageNum);
        // Each request asks for ten items.
        page.setSize(10);
        request.setPage(page);

        filters = new ArrayList<>();
        // The same searchFilter object stays at index 0 of filters, so setting its value changes
        // what the list carries; request.setFilters is called only from the search button, so the
        // first page loads go out without filters.
        searchFilter = new PVListRequestModel.Filters();
        searchFilter.setValue(binding.searchEditText.getText().toString().trim());
        filters.add(searchFilter);

        // Both adapter callbacks do the same thing: they resend the shared request with the
        // current pageNum.
        plantAdapter = new ChoosePlantAdapter(this, this, new ActionCallback() {
            @Override
            public void onSecondary() {
                page.setNum(pageNum);
                request.setPage(page);
                viewModel.requestListSelect(request);
            }

            @Override
            public void onPrimary() {
                // Requests the current pageNum, which the list observer advances after a full page.
                page.setNum(pageNum);
                request.setPage(page);
                viewModel.requestListSelect(request);
            }
        });
        binding.choosePlantRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.choosePlantRecyclerView.setAdapter(plantAdapter);

        // response
        viewModel.textData.observe(this, new ChoosePlantMessageObserver(this));
        viewModel.flagData.observe(this, new ChoosePlantDoneObserver(this));
        viewModel.listSelectResult.observe(this, new ChoosePlantListObserver(this));

        // title
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                TitleBarListener.super.onRightClick(titleBar);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.searchButton) {
            // A blank query is ignored, and pageNum and the filter keep their previous values.
            if (ViewHelper.isBlankText(binding.searchEditText))
                return;
            // A new search starts again at page 0 instead of continuing from the previous query's
            // page.
            pageNum = defaultPage;
            page.setNum(pageNum);
            request.setPage(page);
            searchFilter.setValue(binding.searchEditText.getText().toString().trim());
            filters.set(0, searchFilter);
            request.setFilters(filters);
            // The loading dialog is shown only for searches, not for page requests from the
            // adapter.
            LoadingDialog.getInstance(this).show();
            viewModel.requestListSelect(request);
        }

        if (view.getId() == R.id.chooseDoneButton) {
            // Without a checked item no result is set, so the caller sees RESULT_CANCELED; either
            // way the screen closes.
            if (plantAdapter != null && plantAdapter.getCheckedItem() != null) {
                Intent i = new Intent();
                i.putExtra("data", plantAdapter.getCheckedItem());
                // The caller must check for result code 7201 and read the plant from the "data"
                // extra.
                setResult(7201, i);
            }

            finish();
        }
    }
}
