/*
 * Inflates the fragmemt_bdm600 layout without a parent and wraps its root, cast to ImageView, in a
 * binding that exposes only that view.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

import java.util.Objects;

public final class FragmemtBdm600Binding implements ViewBinding {
  public final ImageView rootView;

  public static FragmemtBdm600Binding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragmemt_bdm600, null, false);
    // A null view fails here with a NullPointerException labelled rootView. No child IDs are
    // looked up, so this is the only check.
    Objects.requireNonNull(view, "rootView");
    return new FragmemtBdm600Binding((ImageView) view);
  }

  public FragmemtBdm600Binding(ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
