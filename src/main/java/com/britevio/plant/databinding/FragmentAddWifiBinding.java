/*
 * Builds the view binding for the fragment_add_wifi layout. inflate inflates it detached and
 * fetches seven child views by id in a fixed order: a RecyclerView, a Button, an ImageView and
 * four TextViews. It stops at the first one not found and reports that id in a
 * NullPointerException. When every lookup succeeds, the constructor stores the views in public
 * final fields, and getRoot hands back the root LinearLayout.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentAddWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView addGatewayRecyclerView;

  @NonNull
  public final TextView addManuallyTextView;

  @NonNull
  public final Button addWifiButton;

  @NonNull
  public final TextView autoScanning;

  @NonNull
  public final ImageView readmeImageView;

  @NonNull
  public final TextView scanningWifiQR;

  @NonNull
  public final TextView wifiTestButton;

  /**
   * The constructor performs no checks of its own, so the non-null fields rely on inflate, or any
   * other caller, passing views that were actually found.
   */
  public FragmentAddWifiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addGatewayRecyclerView, @NonNull TextView addManuallyTextView,
      @NonNull Button addWifiButton, @NonNull TextView autoScanning,
      @NonNull ImageView readmeImageView, @NonNull TextView scanningWifiQR,
      @NonNull TextView wifiTestButton) {
    this.rootView = rootView;
    this.addGatewayRecyclerView = addGatewayRecyclerView;
    this.addManuallyTextView = addManuallyTextView;
    this.addWifiButton = addWifiButton;
    this.autoScanning = autoScanning;
    this.readmeImageView = readmeImageView;
    this.scanningWifiQR = scanningWifiQR;
    this.wifiTestButton = wifiTestButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the returned root carries no parent-derived
    // layout params until the caller adds it somewhere.
    View rootView = inflater.inflate(R.layout.fragment_add_wifi, null, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    // Seven sequential lookups share the single id variable. If scanningWifiQR were missing, the
    // first five pass, id holds R.id.scanningWifiQR at the break, and wifiTestButton is not looked
    // up at all.
    missingId: {
      id = R.id.addGatewayRecyclerView;
      RecyclerView addGatewayRecyclerView = rootView.findViewById(id);
      if (addGatewayRecyclerView == null) {
        break missingId;
      }

      id = R.id.addManuallyTextView;
      TextView addManuallyTextView = rootView.findViewById(id);
      if (addManuallyTextView == null) {
        break missingId;
      }

      id = R.id.addWifiButton;
      // findViewById is generic, so the cast to Button happens at this assignment. A view of
      // another class under this id fails with ClassCastException, not the missing-view exception.
      Button addWifiButton = rootView.findViewById(id);
      if (addWifiButton == null) {
        break missingId;
      }

      id = R.id.autoScanning;
      TextView autoScanning = rootView.findViewById(id);
      if (autoScanning == null) {
        break missingId;
      }

      id = R.id.readmeImageView;
      ImageView readmeImageView = rootView.findViewById(id);
      if (readmeImageView == null) {
        break missingId;
      }

      id = R.id.scanningWifiQR;
      TextView scanningWifiQR = rootView.findViewById(id);
      if (scanningWifiQR == null) {
        break missingId;
      }

      id = R.id.wifiTestButton;
      TextView wifiTestButton = rootView.findViewById(id);
      if (wifiTestButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one. The argument
      // order must match the constructor's parameter order.
      return new FragmentAddWifiBinding((LinearLayout) rootView, addGatewayRecyclerView,
          addManuallyTextView, addWifiButton, autoScanning, readmeImageView, scanningWifiQR,
          wifiTestButton);
    }
    // Reached only by a break, with id holding the failed lookup's resource id, which is rendered
    // by name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
