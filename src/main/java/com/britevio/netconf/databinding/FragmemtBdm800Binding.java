/*
 * Inflates the fragmemt_bdm800 layout without a parent and wraps its root, cast to ImageView, in a
 * binding that exposes only that view.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

import java.util.Objects;

public final class FragmemtBdm800Binding implements ViewBinding {
  public final ImageView rootView;

  public static FragmemtBdm800Binding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragmemt_bdm800, null, false);
    // A null view fails here with a NullPointerException labelled rootView. A root of any other
    // type fails at the cast that follows.
    Objects.requireNonNull(view, "rootView");
    return new FragmemtBdm800Binding((ImageView) view);
  }

  public FragmemtBdm800Binding(ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
