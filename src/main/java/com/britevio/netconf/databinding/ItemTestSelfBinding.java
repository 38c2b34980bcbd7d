/*
 * Inflates the item_test_self layout without a parent and verifies six children: two ImageViews, a
 * ProgressBar and three TextViews. The lookups run in a fixed order, checkImageView first and
 * valueTextView last. The first one to return null jumps to a NullPointerException naming that id,
 * and only when all six exist is a binding built over the LinearLayout root, which getRoot then
 * returns for the caller to attach.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * A view binding class for the R.layout.item_test_self layout XML file.
 */
public final class ItemTestSelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTestSelfBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImageView,
      @NonNull ProgressBar checkProgressBar, @NonNull ImageView completionImageView,
      @NonNull TextView thresholdsTextView, @NonNull TextView titleTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not generated here, so whatever
    // container later adds the view supplies them.
    View rootView = inflater.inflate(R.layout.item_test_self, null, false);
    int id;
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = (ImageView) rootView.findViewById(id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.checkProgressBar;
      // findViewById also checks the root itself and returns the first view in the tree carrying
      // the id, so a duplicated id binds whichever is found first. The cast fails if that view is
      // not a ProgressBar.
      ProgressBar checkProgressBar = (ProgressBar) rootView.findViewById(id);
      if (checkProgressBar == null) {
        break missingId;
      }

      id = R.id.completionImageView;
      ImageView completionImageView = (ImageView) rootView.findViewById(id);
      if (completionImageView == null) {
        break missingId;
      }

      id = R.id.thresholdsTextView;
      TextView thresholdsTextView = (TextView) rootView.findViewById(id);
      if (thresholdsTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = (TextView) rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ItemTestSelfBinding((LinearLayout) rootView, checkImageView, checkProgressBar,
          completionImageView, thresholdsTextView, titleTextView, valueTextView);
    }
    // If checkImageView and titleTextView are both missing, id equals R.id.checkImageView here,
    // because the first failed lookup ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
