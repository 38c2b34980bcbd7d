/*
 * Binds a small layout with a button and model and serial labels under a LinearLayout root.
 * inflate builds the tree without a parent, looks up the three ids in order, and then constructs
 * the binding. The first absent id turns into a NullPointerException carrying its resource name.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityBugFixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bugFixButton;

  @NonNull
  public final TextView modelTextView;

  @NonNull
  public final TextView snTextView;

  public ActivityBugFixBinding(@NonNull LinearLayout rootView, @NonNull Button bugFixButton,
      @NonNull TextView modelTextView, @NonNull TextView snTextView) {
    this.rootView = rootView;
    this.bugFixButton = bugFixButton;
    this.modelTextView = modelTextView;
    this.snTextView = snTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBugFixBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_bug_fix, null, false);
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The button is checked first, so it is the one reported when it and a label are both
      // missing.
      id = R.id.bugFixButton;
      Button bugFixButton = rootView.findViewById(id);
      if (bugFixButton == null) {
        break missingId;
      }

      id = R.id.modelTextView;
      TextView modelTextView = rootView.findViewById(id);
      if (modelTextView == null) {
        break missingId;
      }

      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityBugFixBinding((LinearLayout) rootView, bugFixButton, modelTextView,
          snTextView);
    }
    // For a missing snTextView, the message ends with id/snTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
