/*
 * Binds a network configuration layout with four buttons, a RecyclerView and a TitleBar under a
 * LinearLayout root. inflate builds the tree without attaching it and looks up six ids in
 * alphabetical order. It constructs the binding only after all six are found. The constructor
 * keeps the root, the config button and the list as fields, and getRoot exposes the root for the
 * caller to attach.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityConfigureNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button configButton;

  @NonNull
  public final RecyclerView configWifiRecyclerView;

  /**
   * The argument order must match the call in inflate. Four parameters are Buttons, so reordering
   * them compiles yet assigns the wrong buttons.
   */
  public ActivityConfigureNetworkBinding(@NonNull LinearLayout rootView, @NonNull Button configButton,
      @NonNull Button configDoneButton, @NonNull Button configRetryButton,
      @NonNull RecyclerView configWifiRecyclerView, @NonNull Button testButton,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.configButton = configButton;
    this.configWifiRecyclerView = configWifiRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigureNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the root's layout parameters from XML are not resolved
    // against a parent.
    View rootView = inflater.inflate(R.layout.activity_configure_network, null, false);
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // id is reassigned before each lookup, so it names the failing view at the break. For example,
    // with configRetryButton and testButton both missing, configRetryButton is reported because it
    // is looked up first.
    missingId: {
      id = R.id.configButton;
      Button configButton = rootView.findViewById(id);
      if (configButton == null) {
        break missingId;
      }

      id = R.id.configDoneButton;
      Button configDoneButton = rootView.findViewById(id);
      if (configDoneButton == null) {
        break missingId;
      }

      id = R.id.configRetryButton;
      Button configRetryButton = rootView.findViewById(id);
      if (configRetryButton == null) {
        break missingId;
      }

      id = R.id.configWifiRecyclerView;
      RecyclerView configWifiRecyclerView = rootView.findViewById(id);
      if (configWifiRecyclerView == null) {
        break missingId;
      }

      id = R.id.testButton;
      Button testButton = rootView.findViewById(id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root element to be one.
      return new ActivityConfigureNetworkBinding((LinearLayout) rootView, configButton,
          configDoneButton, configRetryButton, configWifiRecyclerView, testButton, titleBar);
    }
    // The message takes the form of the resource name, for example ending in id/configDoneButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
