/*
 * Holds the views of the 33d version upgrade screen: a spinner, a title bar, an upgrade button, a
 * FrameLayout and two text views under a LinearLayout root. Inflate finds the six child views in
 * order and passes them to the constructor, which keeps the title bar, the frame and the two text
 * views as fields. A missing view makes inflate throw a NullPointerException naming its ID.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityVersionUpgrade33dBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout versionFrame;

  @NonNull
  public final TextView versionNameText;

  @NonNull
  public final TextView versionText;

  public ActivityVersionUpgrade33dBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinner, @NonNull TitleBar titleBar, @NonNull Button upgradeButton,
      @NonNull FrameLayout versionFrame, @NonNull TextView versionNameText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.versionFrame = versionFrame;
    this.versionNameText = versionNameText;
    this.versionText = versionText;
  }

  // Returns the root view of the inflated layout.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpgrade33dBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must attach getRoot().
    View rootView = inflater.inflate(R.layout.activity_version_upgrade_33d, null, false);
    int id;
    missingId: {
      // The spinner lookup comes first, so a layout lacking it fails before any other view is
      // checked.
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      Button upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.versionFrameLayout;
      FrameLayout versionFrame = rootView.findViewById(id);
      if (versionFrame == null) {
        break missingId;
      }

      // versionNameTextView and versionTextView are both TextView and are passed next to each
      // other, so their order must match the constructor's versionNameText and versionText
      // parameters.
      id = R.id.versionNameTextView;
      TextView versionNameText = rootView.findViewById(id);
      if (versionNameText == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout for this cast.
      return new ActivityVersionUpgrade33dBinding((LinearLayout) rootView, spinner, titleBar,
          upgradeButton, versionFrame, versionNameText, versionText);
    }
    // Reached through a break, with id holding the first ID that returned null, whose resource
    // name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
