/*
 * Inflates item_add_buy and wraps its LinearLayout root, which getRoot returns; no child views are
 * looked up by id.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemAddBuyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemAddBuyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemAddBuyBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_add_buy, null, false);
    // Checked before the cast because casting null succeeds, so a null result would otherwise be
    // stored and fail only on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddBuyBinding((LinearLayout) rootView);
  }
}
