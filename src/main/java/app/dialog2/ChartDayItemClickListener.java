/*
 * Handles a tap on a bottom-menu row. It takes the date string at that position from
 * BottomMenuDialog.items. If that string differs from the fragment's selectDate text, it shows the
 * new date and a progress bar, hides the web view and the no-data text, and requests chart data
 * for that date through the view model's plantApi; an EchartsViewObserver built on the view model
 * receives the result. The callback must be a ChartDayFragment.ChartDayFragmentCallback, or the
 * cast throws ClassCastException. The dialog is dismissed in every case.
 */
package app.dialog2;

import android.view.View;
import android.widget.AdapterView;

import app.plant.detail.EchartsViewModel;
import app.plant.detail.EchartsViewObserver;
import app.plant.overview.ChartDayFragment;
import app.ui.util.listener.ViewMarker;

import com.britevio.sdk.net.AndroidObservable;

import com.google.gson.JsonObject;

import java.util.Objects;

public final class ChartDayItemClickListener implements AdapterView.OnItemClickListener {


    public final BottomMenuDialog dialog;
    public final ViewMarker  callback;
    public ChartDayItemClickListener(BottomMenuDialog dialog, ViewMarker markerCallback){
        this.dialog = dialog;
        this.callback = markerCallback;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
         BottomMenuDialog dialog = this.dialog;
         ViewMarker markerCallback = this.callback;
        int position = i;
        Objects.requireNonNull(dialog);
        String text = BottomMenuDialog.items[position];

        ChartDayFragment.ChartDayFragmentCallback chartDayFragmentCallback = (ChartDayFragment.ChartDayFragmentCallback)markerCallback;
        int tag = ChartDayFragment.DEFAULT_TAB;
        // Tapping the date that is already selected skips the UI reset and the network request.
        if (!chartDayFragmentCallback.fragment.binding.selectDate.getText().toString().equals(text)) {
            chartDayFragmentCallback.fragment.binding.selectDate.setText(text);
            chartDayFragmentCallback.fragment.binding.chartProgressBar.setVisibility(View.VISIBLE);
            chartDayFragmentCallback.fragment.binding.webView.setVisibility(View.INVISIBLE);
            chartDayFragmentCallback.fragment.binding.noDataTextView.setVisibility(View.GONE);
            ChartDayFragment chartDayFragment = chartDayFragmentCallback.fragment;
            EchartsViewModel echartsViewModel = chartDayFragment.viewModel;
            // sid and sn come from the hosting activity's intent extras and go into the request
            // unchanged.
            String sid = chartDayFragment.requireActivity().getIntent().getStringExtra("sid");
            String sn = chartDayFragmentCallback.fragment.requireActivity().getIntent().getStringExtra("sn");
            Objects.requireNonNull(echartsViewModel);
            JsonObject newParams = new JsonObject();
            newParams.addProperty("sid", sid);
            newParams.addProperty("types", 1);
            newParams.addProperty("sn", sn);
            newParams.addProperty("date", text);
            AndroidObservable.create(echartsViewModel.plantApi.getEcharts(newParams)).subscribe(new EchartsViewObserver(echartsViewModel));
        }
        // Dismisses whether or not a request was sent, which also clears BottomMenuDialog's static
        // fields.
        dialog.dismissSafely();
    }
}
