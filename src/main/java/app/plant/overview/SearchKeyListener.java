/*
 * Runs a plant search when Enter is pressed in PvPlantFragment. It hides the keyboard, resets
 * paging to page 0, puts the trimmed search text into the first filter slot, shows the loading
 * dialog and asks the view model for the list. Only the key-down event of Enter is consumed;
 * key-up and other keys pass through.
 */
package app.plant.overview;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dialog2.LoadingDialog;
import com.britevio.plant.fragment.PvPlantFragment;

/**
 * 设置键盘回车操作
 */
public class SearchKeyListener implements View.OnKeyListener {
    public final PvPlantFragment fragment;

    public SearchKeyListener(PvPlantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Some view must hold focus here, because getCurrentFocus returning null would make
        // getWindowToken fail.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            ((InputMethodManager) fragment.requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(fragment.requireActivity().getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // Both the fragment's counter and the request's page are reset, so a new search starts
            // at the first page.
            fragment.pageNum = 0;
            fragment.pages.setNum(0);
            fragment.requestModel.setPage(fragment.pages);
            fragment.filters.setValue(fragment.binding.searchEditText.getText()
                    .toString()
                    .trim());
            // filterList must already have an element at index 0; set replaces it and fails on an
            // empty list.
            fragment.filterList.set(0, fragment.filters);
            fragment.requestModel.setFilters(fragment.filterList);
            LoadingDialog.getInstance(fragment.requireActivity()).show();
            fragment.viewModel.loadPvList(fragment.requestModel);
            return true;
        }
        return false;
    }
}
