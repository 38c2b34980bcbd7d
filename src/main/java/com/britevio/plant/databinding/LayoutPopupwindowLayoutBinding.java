/*
 * Inflates the popup window layout and checks that its RecyclerView child is present before
 * wrapping the LinearLayout root. The lookup happens inside inflate itself, and there is no
 * separate bind method, so this class cannot wrap a view that was inflated elsewhere.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LayoutPopupwindowLayoutBinding implements ViewBinding {

  public final LinearLayout rootView;

  public LayoutPopupwindowLayoutBinding(final LinearLayout rootView,
      final RecyclerView layoutPopupWindowRecyclerView) {
    this.rootView = rootView;
  }

  /**
   * Get the root view
   */
  @Override
  public View getRoot() {
    return this.rootView;
  }

  /**
   * Inflate the view with layoutInflater
   */
  public static LayoutPopupwindowLayoutBinding inflate(final LayoutInflater inflater) {
    final View view = inflater.inflate(R.layout.layout_popupwindow_layout, null, false);
    // findViewById searches the whole inflated tree; if no descendant has this id, the next check
    // throws with the id's resource name.
    final RecyclerView layoutPopupWindowRecyclerView = (RecyclerView) view.findViewById(R.id.layoutPopupWindowRecyclerView);
    if (layoutPopupWindowRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.layoutPopupWindowRecyclerView)));
    }
    // The cast requires the layout's root element to be a LinearLayout.
    return new LayoutPopupwindowLayoutBinding((LinearLayout) view,
        layoutPopupWindowRecyclerView);
  }
}
