/*
 * Inflates the fragmemt_bdm1000 layout without a parent and wraps its root, cast to ImageView, in
 * a binding that exposes only that view.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

import java.util.Objects;

public final class FragmemtBdm1000Binding implements ViewBinding {
  public final ImageView rootView;

  public static FragmemtBdm1000Binding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragmemt_bdm1000, null, false);
    // A null view fails here with a NullPointerException labelled rootView. Because the root is
    // the only view, there is no per-ID check.
    Objects.requireNonNull(view, "rootView");
    return new FragmemtBdm1000Binding((ImageView) view);
  }

  public FragmemtBdm1000Binding(ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
