/*
 * Inflates the add-device dialog layout and checks by id, in a fixed order, that eleven child
 * views exist before it wraps the FrameLayout root. The first id that is missing stops the checks
 * and raises a NullPointerException that names that resource. The constructor receives every child
 * but keeps only the root, so callers have to find the children through getRoot().
 */
package com.britevio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.ShadeTextView;

public final class FragmentDialogAddBinding implements ViewBinding {
  public final FrameLayout rootView;

  public static FragmentDialogAddBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout params that the XML sets on the root are not applied; the
    // dialog that hosts this view sizes it instead.
    View root = inflater.inflate(R.layout.fragment_dialog_add, null, false);
    int id;
    // Each step stores id before it calls findViewById, so a break leaves the failing id behind.
    // For example, if dialogClose is absent, the nine earlier lookups have passed and the message
    // names dialogClose's resource.
    missingId: {
      id = R.id.APFrameLayout;
      // A view that exists with the wrong class throws ClassCastException here instead of the
      // missing-view error.
      FrameLayout APFrameLayout = (FrameLayout) root.findViewById(id);
      if (APFrameLayout == null) {
        break missingId;
      }

      id = R.id.ATFrameLayout;
      FrameLayout ATFrameLayout = (FrameLayout) root.findViewById(id);
      if (ATFrameLayout == null) {
        break missingId;
      }

      id = R.id.addDeviceTextView;
      ShadeTextView addDeviceTextView = (ShadeTextView) root.findViewById(id);
      if (addDeviceTextView == null) {
        break missingId;
      }

      id = R.id.addDeviceTextView2;
      ShadeTextView addDeviceTextView2 = (ShadeTextView) root.findViewById(id);
      if (addDeviceTextView2 == null) {
        break missingId;
      }

      id = R.id.addDevicesLinearLayout;
      LinearLayout addDevicesLinearLayout = (LinearLayout) root.findViewById(id);
      if (addDevicesLinearLayout == null) {
        break missingId;
      }

      id = R.id.addDialogImageView;
      ImageView addDialogImageView = (ImageView) root.findViewById(id);
      if (addDialogImageView == null) {
        break missingId;
      }

      id = R.id.apTextView;
      ShadeTextView apTextView = (ShadeTextView) root.findViewById(id);
      if (apTextView == null) {
        break missingId;
      }

      id = R.id.apTextView1;
      ShadeTextView apTextView1 = (ShadeTextView) root.findViewById(id);
      if (apTextView1 == null) {
        break missingId;
      }

      id = R.id.createPv;
      LinearLayout createPv = (LinearLayout) root.findViewById(id);
      if (createPv == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = (ImageView) root.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.distributionLinearLayout;
      LinearLayout distributionLinearLayout = (LinearLayout) root.findViewById(id);
      if (distributionLinearLayout == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type.
      return new FragmentDialogAddBinding((FrameLayout) root, APFrameLayout, ATFrameLayout,
          addDeviceTextView, addDeviceTextView2, addDevicesLinearLayout, addDialogImageView,
          apTextView, apTextView1, createPv, dialogClose, distributionLinearLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Only rootView is assigned; the eleven child references are discarded once the constructor
   * returns.
   */
  public FragmentDialogAddBinding(FrameLayout rootView, FrameLayout APFrameLayout,
      FrameLayout ATFrameLayout, ShadeTextView addDeviceTextView, ShadeTextView addDeviceTextView2,
      LinearLayout addDevicesLinearLayout, ImageView addDialogImageView, ShadeTextView apTextView,
      ShadeTextView apTextView1, LinearLayout createPv, ImageView dialogClose,
      LinearLayout distributionLinearLayout) {
    this.rootView = rootView;
  }
}
