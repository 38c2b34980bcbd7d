/*
 * Inflates the item_dialogr_confirm layout without a parent and requires its itemTitle and
 * itemValue children. It returns a ViewBinding over the LinearLayout root; if either child is
 * absent, inflate throws a NullPointerException naming it.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * A view binding class for the R.layout.item_dialogr_confirm layout XML file.
 */
public final class ItemDialogrConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDialogrConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull TextView itemValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogrConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_dialogr_confirm, null, false);
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and only a full pass
    // reaches the return. itemTitle is checked before itemValue, so when both are missing the
    // message names itemTitle.
    missingId: {
      id = R.id.itemTitle;
      TextView itemTitle = (TextView) rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView itemValue = (TextView) rootView.findViewById(id);
      if (itemValue == null) {
        break missingId;
      }

      return new ItemDialogrConfirmBinding((LinearLayout) rootView, itemTitle, itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
