/*
 * Holds the views of the version upgrade screen: a serial text view, a title bar, an upgrade
 * button, a FrameLayout and two version text views under a LinearLayout root. It matches the 33d
 * variant except that a snTextView lookup takes the place of the spinner. Inflate looks up the six
 * child views in order and throws a NullPointerException naming the first one missing.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityVersionUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView snText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout versionFrame;

  @NonNull
  public final TextView versionNameText;

  @NonNull
  public final TextView versionText;

  /**
   * Three of these parameters are TextView, so the order of snText, versionNameText and
   * versionText must match the call in inflate to avoid swapped fields.
   */
  public ActivityVersionUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView snText,
      @NonNull TitleBar titleBar, @NonNull Button upgradeButton,
      @NonNull FrameLayout versionFrame, @NonNull TextView versionNameText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.snText = snText;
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
  public static ActivityVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and the root is not attached, so the caller attaches getRoot() where the
    // screen is shown.
    View rootView = inflater.inflate(R.layout.activity_version_upgrade, null, false);
    int id;
    missingId: {
      // snTextView is checked first, so a layout without it fails before the title bar or upgrade
      // button are looked up.
      id = R.id.snTextView;
      TextView snText = rootView.findViewById(id);
      if (snText == null) {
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

      // Only reached when every lookup returned a view, and only then is the root cast to
      // LinearLayout.
      return new ActivityVersionUpgradeBinding((LinearLayout) rootView, snText, titleBar,
          upgradeButton, versionFrame, versionNameText, versionText);
    }
    // Reached through a break; if only versionTextView were missing, all five earlier lookups
    // would succeed and id would hold that ID, whose resource name the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
