/*
 * Binds the views of the layout_energy_flow_2 layout, four DirectionView instances plus image and
 * text views, to public final fields. inflate inflates the layout detached and delegates to bind.
 * bind can also be given a view that is already inflated from that layout. bind looks up each
 * required id in a fixed order and throws with the resource name of the first one absent.
 * Otherwise it casts the root to FrameLayout and passes all the views to the constructor, which
 * fills the fields that callers read.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.plant.view.DirectionView;

public final class LayoutEnergyFlow2Binding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The four DirectionView fields are the project's custom view class, found by id in bind; their
   * behaviour is defined in com.britevio.plant.view.
   */
  @NonNull
  public final DirectionView directionView1;

  @NonNull
  public final DirectionView directionView2;

  @NonNull
  public final DirectionView directionView3;

  @NonNull
  public final DirectionView directionView4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Receives the views in bind's lookup order, so arguments of the same type must stay in the same
   * positions when the signature is changed.
   */
  public LayoutEnergyFlow2Binding(@NonNull FrameLayout rootView,
      @NonNull DirectionView directionView1, @NonNull DirectionView directionView2,
      @NonNull DirectionView directionView3, @NonNull DirectionView directionView4,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.directionView1 = directionView1;
    this.directionView2 = directionView2;
    this.directionView3 = directionView3;
    this.directionView4 = directionView4;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnergyFlow2Binding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent and is not attached; bind then does every lookup on it.
    return bind(inflater.inflate(R.layout.layout_energy_flow_2, null, false));
  }

  @NonNull
  public static LayoutEnergyFlow2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failed view. Lookups
    // after the first failure are skipped.
    missingId: {
      id = R.id.directionView1;
      DirectionView directionView1 = rootView.findViewById(id);
      if (directionView1 == null) {
        break missingId;
      }

      id = R.id.directionView2;
      DirectionView directionView2 = rootView.findViewById(id);
      if (directionView2 == null) {
        break missingId;
      }

      id = R.id.directionView3;
      DirectionView directionView3 = rootView.findViewById(id);
      if (directionView3 == null) {
        break missingId;
      }

      id = R.id.directionView4;
      DirectionView directionView4 = rootView.findViewById(id);
      if (directionView4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a missing child is reported before a
      // non-FrameLayout root could throw ClassCastException.
      return new LayoutEnergyFlow2Binding((FrameLayout) rootView, directionView1, directionView2,
          directionView3, directionView4, imageView, imageView2, imageView3, imageView4, imageView5,
          textView3, textView4, textView5, textView6, textView7, textView8);
    }
    // For example, if directionView3 is absent, id is R.id.directionView3 and the exception
    // message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
