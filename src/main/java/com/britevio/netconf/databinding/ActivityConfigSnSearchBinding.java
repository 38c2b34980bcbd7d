/*
 * Binds a search screen layout holding an empty-state label, a RecyclerView and a TitleBar under a
 * LinearLayout root. inflate inflates it detached and checks the three ids in alphabetical order.
 * The first id not found becomes a NullPointerException naming it. Otherwise the constructor
 * stores the root and the title bar.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityConfigSnSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityConfigSnSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noWifiData, @NonNull RecyclerView searchConfigWifiRecyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigSnSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the caller must attach getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_config_sn_search, null, false);
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.noWifiData;
      TextView noWifiData = rootView.findViewById(id);
      if (noWifiData == null) {
        break missingId;
      }

      id = R.id.searchConfigWifiRecyclerView;
      // findViewById casts to RecyclerView, so a view of another type under this id throws
      // ClassCastException here.
      RecyclerView searchConfigWifiRecyclerView = rootView.findViewById(id);
      if (searchConfigWifiRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout.
      return new ActivityConfigSnSearchBinding((LinearLayout) rootView, noWifiData,
          searchConfigWifiRecyclerView, titleBar);
    }
    // For example, if noWifiData is absent, the break happens first and the message ends with
    // id/noWifiData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
