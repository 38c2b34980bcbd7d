/*
 * Inflates the site fragment layout without a parent and keeps only its root, which is cast to
 * LinearLayout; a null inflation fails early with a NullPointerException.
 */
package com.britevio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentSiteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public static FragmentSiteBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_site, null, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new FragmentSiteBinding((LinearLayout) rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public FragmentSiteBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }
}
