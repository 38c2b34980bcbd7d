/*
 * View binding for the fragment_dialog_language layout. inflate builds the tree with no parent,
 * checks that each required child exists, and returns a binding holding the root, which getRoot
 * returns.
 */
package com.britevio.fragmentDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentDialogLanguageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public FragmentDialogLanguageBinding(FrameLayout rootView,
      ImageView closeImageView, FrameLayout languageFrameLayout,
      RecyclerView languageRecyclerView, TextView saveTextView) {
    // Only the root is kept; the child views are needed just to build the instance.
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentDialogLanguageBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached, and its layout_ attributes are not
    // applied to any parent.
    View rootView = inflater.inflate(R.layout.fragment_dialog_language, null, false);
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      // The root itself serves as languageFrameLayout, so there is no lookup or null check here.
      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout languageFrameLayout = (FrameLayout) rootView;

      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = rootView.findViewById(id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      TextView saveTextView = rootView.findViewById(id);
      if (saveTextView == null) {
        break missingId;
      }

      return new FragmentDialogLanguageBinding((FrameLayout) rootView, closeImageView,
          languageFrameLayout, languageRecyclerView, saveTextView);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
