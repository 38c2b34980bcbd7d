/*
 * Searches PV plants by keyword and lists the results. onBindingReady registers the view-model
 * observers and builds one request object with a page of size 10 and a single-entry filter list.
 * It also sets up the adapter. A search button click or the Enter key resets the page to the first
 * index, writes the trimmed keyword into that filter, shows a loading dialog and calls loadPvList.
 * The adapter's callbacks reload the current pageNum with the same request. onSnResult, which
 * receives an sid, opens the plant action menu for it.
 */
package com.britevio.plant.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivitySearchPvBinding;
import com.britevio.sdk.plant.model.PVListRequestModel;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.ui.ActionCallback;
import app.plant.adapter.PlantListAdapter;
import app.plant.callback.SnCallback;
import app.plant.callbacks.SearchPVDoneObserver;
import app.plant.callbacks.SearchPVListObserver;
import app.plant.callbacks.SearchPVMessageObserver;
import app.plant.callbacks.SearchPvObserver;
import app.plant.detail.PvListApiViewModel;
import app.plant.dialog.PlantActionDialog;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;
import app.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/plant/SearchPVActivity")
public class SearchPVActivity extends BaseActivity<ActivitySearchPvBinding> implements SnCallback {
    /**
     * Serves both as the first page number and as the slot of the keyword filter in filterList.
     */
    public static final int FIRST_INDEX = 0;
    public PvListApiViewModel viewModel;
    public PVListRequestModel request;
    public List<PVListRequestModel.Filters> filterList;
    public PVListRequestModel.Page page;
    /**
     * Page number sent by adapter reloads; each new search sets it back to FIRST_INDEX.
     */
    public int pageNum = 0;
    /**
     * Reused for every search: its value is overwritten instead of a new filter being added, so
     * the list keeps one entry.
     */
    public PVListRequestModel.Filters keywordFilter;
    public PlantListAdapter pvAdapter;

    @Override
    public void onBindingReady() {
        viewModel = new ViewModelProvider(this).get(PvListApiViewModel.class);
        setClickableViews(binding.searchButton);
        viewModel.textData.observe(this, new SearchPVMessageObserver(this));
        viewModel.pvListData.observe(this, new SearchPVListObserver(this));
        viewModel.flagData.observe(this, new SearchPVDoneObserver(this));
        viewModel.successData.observe(this, new SearchPvObserver(this));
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
        // Request, page and filters are built once and then changed in place, so every later load
        // sends the latest page and keyword.
        request = new PVListRequestModel();
        page = new PVListRequestModel.Page();
        page.setNum(pageNum);
        page.setSize(10);
        request.setPage(page);
        filterList = new ArrayList<>();
        keywordFilter = new PVListRequestModel.Filters();
        // Filters are not attached to the request here; setFilters is first called by a search, so
        // an adapter reload before any search sends whatever filters a new request has.
        String keyword = binding.searchEditText.getText().toString().trim();
        keywordFilter.setValue(keyword);
        filterList.add(keywordFilter);

        // Creates the adapter only once per activity instance.
        if (pvAdapter == null) {
            // Both callbacks do the same thing: they resend the shared request at the current
            // pageNum, repeating the latest search.
            pvAdapter = new PlantListAdapter(this, this, new ActionCallback() {
                @Override
                public void onPrimary() {
                    page.setNum(pageNum);
                    request.setPage(page);
                    viewModel.loadPvList(request);
                }

                @Override
                public void onSecondary() {
                    page.setNum(pageNum);
                    request.setPage(page);
                    viewModel.loadPvList(request);
                }
            });
        }

        // A one-column grid lays the items out as a single vertical list.
        binding.pvPlantSearchRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.pvPlantSearchRecyclerView.setAdapter(pvAdapter);
        binding.searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so the key-up of the same press does
                // not send a second request.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    // The keyboard is hidden before the blank check, so Enter on blank text still
                    // closes it.
                    manager.hideSoftInputFromWindow(SearchPVActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (ViewHelper.isBlankText(binding.searchEditText)) {
                        // Returning false on blank text leaves the Enter key to the edit text's
                        // own handling.
                        return false;
                    }
                    // A new search starts over; for example, after a reload of page 3 the next
                    // search sends page 0.
                    pageNum = FIRST_INDEX;
                    page.setNum(FIRST_INDEX);
                    request.setPage(page);
                    keywordFilter.setValue(binding.searchEditText.getText().toString().trim());
                    // Slot 0 is set to the same reused object, keeping the list at one entry.
                    filterList.set(FIRST_INDEX, keywordFilter);
                    request.setFilters(filterList);
                    app.dialog2.BaseDialog dialog = LoadingDialog.getInstance(SearchPVActivity.this);
                    dialog.show();
                    // Results arrive through the LiveData observers registered above.
                    viewModel.loadPvList(request);
                    // Returning true consumes the Enter so no default action follows.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onSnResult(String message) {
        // message carries the sid of the chosen plant, which the menu uses for both edit and
        // delete.
        String sid = message;
        PvItemMenu pvItemMenu = new PvItemMenu(this, sid);
        app.dialog2.BaseDialog dialog = PlantActionDialog.getInstance(this, pvItemMenu);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Runs the same steps as the Enter handler, without hiding the keyboard.
        if (v.getId() == R.id.searchButton) {
            if (ViewHelper.isBlankText(binding.searchEditText)) {
                return;
            }
            pageNum = FIRST_INDEX;
            page.setNum(FIRST_INDEX);
            request.setPage(page);
            keywordFilter.setValue(binding.searchEditText.getText().toString().trim());
            filterList.set(FIRST_INDEX, keywordFilter);
            request.setFilters(filterList);
            app.dialog2.BaseDialog dialog = LoadingDialog.getInstance(this);
            dialog.show();
            viewModel.loadPvList(request);
        }
    }
}
