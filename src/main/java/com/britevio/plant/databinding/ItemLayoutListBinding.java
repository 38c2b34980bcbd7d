/*
 * Inflates item_layout_list, whose root must be a FrameLayout, and checks for five children: three
 * TextViews and two ImageViews. inflate casts the root first, then looks up each child by id and
 * throws on the first one absent. When all are found it builds the binding, which keeps only the
 * root and returns it from getRoot.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemLayoutListBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ItemLayoutListBinding(FrameLayout rootView, FrameLayout rootLayout,
      TextView indexTextView, ImageView layoutImageView, ImageView layoutImageViewABC,
      TextView nowTextView, TextView todayTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemLayoutListBinding inflate(LayoutInflater inflater) {
    // The null parent leaves the tree detached, so the root's layout_ attributes apply only once
    // the caller attaches it.
    View rootView = inflater.inflate(R.layout.item_layout_list, null, false);
    // The cast throws ClassCastException before any child lookup if the root is not a FrameLayout.
    FrameLayout rootLayout = (FrameLayout) rootView;
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.indexTextView;
      TextView indexTextView = rootView.findViewById(id);
      if (indexTextView == null) {
        break missingId;
      }

      id = R.id.layoutImageView;
      ImageView layoutImageView = rootView.findViewById(id);
      if (layoutImageView == null) {
        break missingId;
      }

      // layoutImageView and layoutImageViewABC are distinct ids, and each must be present on its
      // own.
      id = R.id.layoutImageViewABC;
      ImageView layoutImageViewABC = rootView.findViewById(id);
      if (layoutImageViewABC == null) {
        break missingId;
      }

      id = R.id.nowTextView;
      TextView nowTextView = rootView.findViewById(id);
      if (nowTextView == null) {
        break missingId;
      }

      id = R.id.todayTextView;
      TextView todayTextView = rootView.findViewById(id);
      if (todayTextView == null) {
        break missingId;
      }

      return new ItemLayoutListBinding((FrameLayout) rootView, rootLayout, indexTextView,
          layoutImageView, layoutImageViewABC, nowTextView, todayTextView);
    }
    // If nowTextView is missing, the first three lookups have passed, id is R.id.nowTextView, and
    // todayTextView is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
