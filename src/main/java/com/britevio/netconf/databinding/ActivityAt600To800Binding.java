/*
 * Wraps another activity layout with the same set of views as the AP screen: model and serial
 * labels, a power container, a save button, a power label and a switch. Here the power container
 * is kept as a field as well. inflate creates the tree with no parent and verifies the six
 * required ids in alphabetical order. It then passes the found views to the constructor, which
 * only stores them. If any id is missing, inflate throws NullPointerException naming it, and no
 * binding is returned.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityAt600To800Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView modelTextView;

  @NonNull
  public final LinearLayout powerLinearLayout;

  @NonNull
  public final Button pwrSaveButton;

  @NonNull
  public final TextView pwrTextView;

  @NonNull
  public final TextView snTextView;

  @NonNull
  public final Switch switch1;

  /**
   * The argument order must match the call in inflate. Three arguments are TextViews, so swapping
   * them would still compile but bind the wrong labels.
   */
  public ActivityAt600To800Binding(@NonNull LinearLayout rootView,
      @NonNull TextView modelTextView, @NonNull LinearLayout powerLinearLayout,
      @NonNull Button pwrSaveButton, @NonNull TextView pwrTextView, @NonNull TextView snTextView,
      @NonNull Switch switch1) {
    this.rootView = rootView;
    this.modelTextView = modelTextView;
    this.powerLinearLayout = powerLinearLayout;
    this.pwrSaveButton = pwrSaveButton;
    this.pwrTextView = pwrTextView;
    this.snTextView = snTextView;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAt600To800Binding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached. The caller attaches getRoot() where it is needed.
    View rootView = inflater.inflate(R.layout.activity_at_600_to_800, null, false);
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Each failing lookup breaks out with id still set to the failing resource, which is why id is
    // declared outside the block. For example, with switch1 absent, the other five lookups pass
    // and the message names id/switch1.
    missingId: {
      id = R.id.modelTextView;
      TextView modelTextView = rootView.findViewById(id);
      if (modelTextView == null) {
        break missingId;
      }

      // findViewById casts to the declared type. A view with this id that is not a LinearLayout
      // throws ClassCastException here instead of reaching the null check.
      id = R.id.powerLinearLayout;
      LinearLayout powerLinearLayout = rootView.findViewById(id);
      if (powerLinearLayout == null) {
        break missingId;
      }

      id = R.id.pwrSaveButton;
      Button pwrSaveButton = rootView.findViewById(id);
      if (pwrSaveButton == null) {
        break missingId;
      }

      id = R.id.pwrTextView;
      TextView pwrTextView = rootView.findViewById(id);
      if (pwrTextView == null) {
        break missingId;
      }

      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which holds only while the layout's top element is one.
      return new ActivityAt600To800Binding((LinearLayout) rootView, modelTextView, powerLinearLayout,
          pwrSaveButton, pwrTextView, snTextView, switch1);
    }
    // This line runs only after a break, so id is always a real lookup id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
