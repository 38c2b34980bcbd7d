/*
 * Ends both loading indicators of LayoutFragment, the swipe-refresh spinner and the loading
 * dialog, on every flag emission regardless of its value.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

public class LayoutLoadingObserver implements Observer {

    private final LayoutFragment fragment;

    public LayoutLoadingObserver(LayoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        boolean b = (boolean) o;
        fragment.binding.layoutSwipeRefreshLayout.setRefreshing(false);
        LoadingDialog.dismissLoading();
    }
}
