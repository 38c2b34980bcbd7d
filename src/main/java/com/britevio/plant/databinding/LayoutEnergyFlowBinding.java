/*
 * Binds the views of the layout_energy_flow layout, four DirectionView instances plus image and
 * text views, to public final fields. inflate only inflates the layout detached and forwards the
 * root to bind. bind also accepts a view that some other code has already inflated from this
 * layout. bind checks each required id in order and throws with the first missing view's resource
 * name. When all are present, it casts the root to FrameLayout and constructs the binding, whose
 * fields callers read directly.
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

public final class LayoutEnergyFlowBinding implements ViewBinding {
  /**
   * Root view of the bound hierarchy and the value getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The DirectionView fields come from the project's custom view package and are located by id in
   * bind.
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
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Parameters arrive in bind's lookup order, so same-typed arguments stay matched only by
   * position.
   */
  public LayoutEnergyFlowBinding(@NonNull FrameLayout rootView,
      @NonNull DirectionView directionView1, @NonNull DirectionView directionView2,
      @NonNull DirectionView directionView3, @NonNull DirectionView directionView4,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.directionView1 = directionView1;
    this.directionView2 = directionView2;
    this.directionView3 = directionView3;
    this.directionView4 = directionView4;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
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
  public static LayoutEnergyFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false keep the new root detached; bind performs the lookups on
    // it.
    return bind(inflater.inflate(R.layout.layout_energy_flow, null, false));
  }

  @NonNull
  public static LayoutEnergyFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are tried in a fixed order. If imageView2 and textView6 were both absent, only
    // imageView2 would be reported, since the block is left at the first null.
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

      // Every lookup succeeded when this runs, so a ClassCastException from a root that is not a
      // FrameLayout is the only failure still possible.
      return new LayoutEnergyFlowBinding((FrameLayout) rootView, directionView1, directionView2,
          directionView3, directionView4, imageView, imageView2, imageView3, imageView4, imageView5,
          textView3, textView5, textView6, textView7, textView8);
    }
    // Reachable only through break; id holds the id whose lookup returned null, turned into its
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
