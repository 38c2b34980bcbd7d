/*
 * Inflates item_choose_plant and exposes a CheckBox, a FrameLayout and three TextViews from its
 * LinearLayout root as public final fields. inflate finds each child by id, stops with a
 * NullPointerException naming the first one absent, and otherwise hands all of them to the
 * constructor. getRoot returns the root for the caller to attach.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemChoosePlantBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox checkBox;

  public final FrameLayout checkFrameLayout;

  public final TextView sIdTextView;

  public final TextView snTextView;

  public final TextView textView;

  /**
   * Three TextView parameters sit side by side, so swapping sIdTextView and snTextView at a call
   * still compiles but binds each field to the other view.
   */
  public ItemChoosePlantBinding(LinearLayout rootView, CheckBox checkBox,
      FrameLayout checkFrameLayout, TextView sIdTextView,
      TextView snTextView, TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkFrameLayout = checkFrameLayout;
    this.sIdTextView = sIdTextView;
    this.snTextView = snTextView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemChoosePlantBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent, so its root stays detached until the caller adds
    // it.
    View rootView = inflater.inflate(R.layout.item_choose_plant, null, false);
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its arguments, and the first null ends the
      // block.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkFrameLayout;
      FrameLayout checkFrameLayout = rootView.findViewById(id);
      if (checkFrameLayout == null) {
        break missingId;
      }

      id = R.id.sIdTextView;
      TextView sIdTextView = rootView.findViewById(id);
      if (sIdTextView == null) {
        break missingId;
      }

      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new ItemChoosePlantBinding((LinearLayout) rootView, checkBox, checkFrameLayout,
          sIdTextView, snTextView, textView);
    }
    // If checkFrameLayout is absent, id is R.id.checkFrameLayout and that name appears in the
    // message; the three TextView lookups never happen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
