/*
 * Opens a drop-down list of SNs under the fragment's SN text view when it is tapped. Each click
 * inflates a new popup with a vertical list backed by PopupAdapter, which gets the fragment as its
 * callback. The window is stored in fragment.popupWindow so that onStop can dismiss it.
 */
package app.plant.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.adapter.PopupAdapter;

import com.britevio.iaq.R;

import java.util.List;

public class LayoutPopupClickListener implements View.OnClickListener {

    private final LayoutFragment fragment;
    private final List snList;

    public LayoutPopupClickListener(LayoutFragment fragment, List snList) {
        this.fragment = fragment;
        this.snList = snList;
    }

    @Override
    public void onClick(View v) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_popupwindow_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.layoutPopupWindowRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new PopupAdapter(snList, fragment));
        // Each click builds a new window and overwrites the stored reference.
        fragment.popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fragment.popupWindow.setContentView(view);
        // Being focusable lets the window receive key events such as back while it is shown.
        fragment.popupWindow.setFocusable(true);
        fragment.popupWindow.showAsDropDown(fragment.binding.snTextView);
    }
}
