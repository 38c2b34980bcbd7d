/*
 * Inflates the item_template layout, whose root must be a FrameLayout, and requires one TextView
 * child. With only a single lookup, inflate checks it directly instead of using a labeled block.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemTemplateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemRoot,
      @NonNull TextView itemTemplateText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_template, null, false);
    // The root is reused as itemRoot without a lookup; a non-FrameLayout root throws
    // ClassCastException here, before the text view is looked for.
    FrameLayout itemRoot = (FrameLayout) rootView;
    TextView itemTemplateText = rootView.findViewById(R.id.itemTemplateText);
    // A null result means the layout has no view with itemTemplateText's id, so its resource name
    // is put in the exception message.
    if (itemTemplateText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemTemplateText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTemplateBinding((FrameLayout) rootView, itemRoot, itemTemplateText);
  }
}
