/*
 * Inflates the item_pic_bottom layout with no parent and requires an ImageView bottomMenuImageView
 * and a TextView bottomMenuTextView inside it. It returns a ViewBinding over the LinearLayout
 * root; the first missing child makes inflate throw a NullPointerException with that id's resource
 * name.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * A view binding class for the R.layout.item_pic_bottom layout XML file.
 */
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
      // The image view is checked first, so if both children are missing the message names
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

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ItemPicBottomBinding((LinearLayout) rootView, bottomMenuImageView,
          bottomMenuTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
