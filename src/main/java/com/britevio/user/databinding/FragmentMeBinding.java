/*
 * Inflates the "me" fragment layout and wraps its ConstraintLayout root. There are no child views
 * to look up, so the only check is that inflation produced a root.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentMeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentMeBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentMeBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_me, null, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentMeBinding((ConstraintLayout) rootView);
  }
}
