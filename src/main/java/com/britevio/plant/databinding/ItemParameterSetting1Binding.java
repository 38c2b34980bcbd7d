/*
 * Inflates item_parameter_setting_1 and wraps its ConstraintLayout root, which getRoot returns; no
 * child views are checked.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemParameterSetting1Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemParameterSetting1Binding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemParameterSetting1Binding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent, so the caller must attach the returned root.
    View rootView = inflater.inflate(R.layout.item_parameter_setting_1, null, false);
    // A null result is rejected here because casting null would not fail and the binding would
    // hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemParameterSetting1Binding((ConstraintLayout) rootView);
  }
}
