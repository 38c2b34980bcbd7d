/*
 * Inflates item_pv_plant and exposes seventeen views under its LinearLayout root as public final
 * fields: a CustomImageView, a FrameLayout, an ImageView and fourteen TextViews. inflate resolves
 * each view by id in one fixed sequence and aborts with a NullPointerException naming the first
 * absent id. Otherwise it passes all seventeen to the constructor in the same order as the fields.
 * getRoot returns the root for the caller to attach.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.CustomImageView;

public final class ItemPvPlantBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Found under the id PVImage, whose case differs from this field name.
   */
  public final CustomImageView pvImage;

  public final TextView creationDateTextView;

  /**
   * Found under the id getLastUpdateCal, not lastUpdateCal.
   */
  public final TextView lastUpdateCal;

  public final TextView installerTextView;

  public final TextView itemAddressTextView;

  /**
   * A FrameLayout nested in the item, separate from the LinearLayout root.
   */
  public final FrameLayout overviewRoot;

  public final TextView powerTextView;

  public final TextView pvName;

  public final TextView sIdTextView;

  public final TextView snTextView;

  public final TextView snTextView2;

  public final TextView snTextView3;

  public final ImageView stateImageView;

  public final TextView stateTextView;

  public final TextView todayKwhTextView;

  public final TextView totalTextView;

  public final TextView userTextView;

  /**
   * There are eighteen positional arguments, fourteen of them TextViews. Swapping two TextView
   * arguments still compiles and silently binds each field to the other view, so inflate's call
   * must keep this order.
   */
  public ItemPvPlantBinding(LinearLayout rootView, CustomImageView pvImage,
      TextView creationDateTextView, TextView lastUpdateCal,
      TextView installerTextView, TextView itemAddressTextView,
      FrameLayout overviewRoot, TextView powerTextView, TextView pvName,
      TextView sIdTextView, TextView snTextView, TextView snTextView2,
      TextView snTextView3, ImageView stateImageView,
      TextView stateTextView, TextView todayKwhTextView,
      TextView totalTextView, TextView userTextView) {
    this.rootView = rootView;
    this.pvImage = pvImage;
    this.creationDateTextView = creationDateTextView;
    this.lastUpdateCal = lastUpdateCal;
    this.installerTextView = installerTextView;
    this.itemAddressTextView = itemAddressTextView;
    this.overviewRoot = overviewRoot;
    this.powerTextView = powerTextView;
    this.pvName = pvName;
    this.sIdTextView = sIdTextView;
    this.snTextView = snTextView;
    this.snTextView2 = snTextView2;
    this.snTextView3 = snTextView3;
    this.stateImageView = stateImageView;
    this.stateTextView = stateTextView;
    this.todayKwhTextView = todayKwhTextView;
    this.totalTextView = totalTextView;
    this.userTextView = userTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemPvPlantBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root stays detached and its
    // layout_ attributes take effect only once the caller adds it to a container.
    View rootView = inflater.inflate(R.layout.item_pv_plant, null, false);
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id is PVImage, so renaming the field pvImage does not change which view is found.
      id = R.id.PVImage;
      CustomImageView pvImage = rootView.findViewById(id);
      if (pvImage == null) {
        break missingId;
      }

      id = R.id.creationDateTextView;
      TextView creationDateTextView = rootView.findViewById(id);
      if (creationDateTextView == null) {
        break missingId;
      }

      // The id getLastUpdateCal feeds the field lastUpdateCal; a layout rename must be matched
      // here.
      id = R.id.getLastUpdateCal;
      TextView lastUpdateCal = rootView.findViewById(id);
      if (lastUpdateCal == null) {
        break missingId;
      }

      id = R.id.installerTextView;
      TextView installerTextView = rootView.findViewById(id);
      if (installerTextView == null) {
        break missingId;
      }

      id = R.id.itemAddressTextView;
      TextView itemAddressTextView = rootView.findViewById(id);
      if (itemAddressTextView == null) {
        break missingId;
      }

      // This FrameLayout must exist like every other child; it is a nested view, not the root.
      id = R.id.overviewRoot;
      FrameLayout overviewRoot = rootView.findViewById(id);
      if (overviewRoot == null) {
        break missingId;
      }

      id = R.id.powerTextView;
      TextView powerTextView = rootView.findViewById(id);
      if (powerTextView == null) {
        break missingId;
      }

      id = R.id.pvName;
      TextView pvName = rootView.findViewById(id);
      if (pvName == null) {
        break missingId;
      }

      id = R.id.sIdTextView;
      TextView sIdTextView = rootView.findViewById(id);
      if (sIdTextView == null) {
        break missingId;
      }

      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      id = R.id.snTextView2;
      TextView snTextView2 = rootView.findViewById(id);
      if (snTextView2 == null) {
        break missingId;
      }

      id = R.id.snTextView3;
      TextView snTextView3 = rootView.findViewById(id);
      if (snTextView3 == null) {
        break missingId;
      }

      id = R.id.stateImageView;
      ImageView stateImageView = rootView.findViewById(id);
      if (stateImageView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = rootView.findViewById(id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.todayKwhTextView;
      TextView todayKwhTextView = rootView.findViewById(id);
      if (todayKwhTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = rootView.findViewById(id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = rootView.findViewById(id);
      if (userTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemPvPlantBinding((LinearLayout) rootView, pvImage, creationDateTextView,
          lastUpdateCal, installerTextView, itemAddressTextView, overviewRoot, powerTextView, pvName,
          sIdTextView, snTextView, snTextView2, snTextView3, stateImageView, stateTextView,
          todayKwhTextView, totalTextView, userTextView);
    }
    // id holds the lookup that failed. If only userTextView is missing, all sixteen earlier
    // lookups succeed and userTextView is reported. If creationDateTextView is missing, the
    // fifteen later lookups are skipped, so other missing views surface only on later runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
