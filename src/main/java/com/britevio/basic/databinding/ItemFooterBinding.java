/*
 * Inflates the item_footer layout without a parent and checks that the noDataTextView child
 * exists. It then wraps the root in a binding. Only the root is stored, and getRoot hands it back.
 */
package com.britevio.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemFooterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemFooterBinding(LinearLayout rootView, TextView noDataTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemFooterBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_footer, null, false);
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the missing view, so
    // the code after the block can name it.
    missingId: {
      id = R.id.noDataTextView;
      TextView noDataTextView = rootView.findViewById(id);
      if (noDataTextView == null) {
        break missingId;
      }

      return new ItemFooterBinding((LinearLayout) rootView, noDataTextView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
