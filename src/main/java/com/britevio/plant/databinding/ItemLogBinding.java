/*
 * Inflates item_log and wraps its FrameLayout root, which getRoot returns; no child views are
 * looked up.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemLogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ItemLogBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemLogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_log, null, false);
    // Checked before the cast because a null cast would succeed and store null in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLogBinding((FrameLayout) rootView);
  }
}
