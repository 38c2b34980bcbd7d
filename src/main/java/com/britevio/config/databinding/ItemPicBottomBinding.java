/*
 * Inflates the item_pic_bottom layout, checks for an ImageView and a TextView, and returns a
 * binding whose getRoot gives the LinearLayout root.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemPicBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPicBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomMenuImageView, @NonNull TextView bottomMenuTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_pic_bottom, null, false);
    int id;
    missingId: {
      // The image view is checked first, so if both views are missing the exception names
      // bottomMenuImageView.
      id = R.id.bottomMenuImageView;
      ImageView bottomMenuImageView = (ImageView) rootView.findViewById(id);
      if (bottomMenuImageView == null) {
        break missingId;
      }

      id = R.id.bottomMenuTextView;
      TextView bottomMenuTextView = (TextView) rootView.findViewById(id);
      if (bottomMenuTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a missing view is
      // reported before any ClassCastException.
      return new ItemPicBottomBinding((LinearLayout) rootView, bottomMenuImageView,
          bottomMenuTextView);
    }
    // Reached only through a break, with id holding the ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
