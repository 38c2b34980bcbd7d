/*
 * Inflates the fragmemt_bdh800 layout without a parent and wraps its LinearLayout root in a
 * binding that exposes only that root.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

import java.util.Objects;

public final class FragmemtBdh800Binding implements ViewBinding {
  public final LinearLayout rootView;

  public static FragmemtBdh800Binding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragmemt_bdh800, null, false);
    // A null view fails here with a NullPointerException labelled rootView, before the cast. No
    // child views are looked up.
    Objects.requireNonNull(view, "rootView");
    return new FragmemtBdh800Binding((LinearLayout) view);
  }

  public FragmemtBdh800Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
