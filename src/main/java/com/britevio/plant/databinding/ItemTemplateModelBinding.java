/*
 * Inflates the item_template_model layout and requires a CheckBox and a TextView inside a
 * FrameLayout root. inflate looks the two views up in order and leaves the labeled block at the
 * first null. It then builds the binding from the root and the found views, and getRoot returns
 * that root.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemTemplateModelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemTemplateModelBinding(@NonNull FrameLayout rootView, @NonNull CheckBox itemCheckBox,
      @NonNull FrameLayout itemRoot, @NonNull TextView itemTemplateText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateModelBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, with no parent and attachToRoot false, so the caller
    // decides where it goes.
    View rootView = inflater.inflate(R.layout.item_template_model, null, false);
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.itemCheckBox;
      CheckBox itemCheckBox = rootView.findViewById(id);
      if (itemCheckBox == null) {
        break missingId;
      }

      // The root stands in for itemRoot, so only the two child lookups can fail; the cast throws
      // ClassCastException if the root is another view type.
      FrameLayout itemRoot = (FrameLayout) rootView;

      id = R.id.itemTemplateText;
      TextView itemTemplateText = rootView.findViewById(id);
      if (itemTemplateText == null) {
        break missingId;
      }

      return new ItemTemplateModelBinding(itemRoot, itemCheckBox, itemRoot,
          itemTemplateText);
    }
    // Only breaks reach this line, so id names the failed lookup. For example, a missing
    // itemCheckBox gives a message ending in its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
