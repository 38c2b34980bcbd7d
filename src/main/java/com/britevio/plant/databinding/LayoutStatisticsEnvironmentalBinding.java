/*
 * Wraps the environmental statistics layout. inflate builds the tree with no parent and passes it
 * to bind, which requires eight TextViews, a value view and a unit view for each of the car,
 * light, oil and tree ids, before it returns a binding over the LinearLayout root. The first view
 * that cannot be found stops the checks and raises an exception naming its id, so a layout edit
 * that drops or renames one of these ids fails here.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LayoutStatisticsEnvironmentalBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutStatisticsEnvironmentalBinding(LinearLayout rootView,
      TextView carTextView, TextView carUnit, TextView lightTextView,
      TextView lightUnit, TextView oilTextView, TextView oilUnit,
      TextView treeTextView, TextView treeUnit) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is inflated detached, with its XML layout_ attributes ignored; the caller must add
   * getRoot() to a container.
   */
  public static LayoutStatisticsEnvironmentalBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_statistics_environmental, null, false);
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds all eight ids; a tree inflated from
   * another layout fails at the first id it lacks.
   */
  public static LayoutStatisticsEnvironmentalBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in value-then-unit order; for example, if only oilUnit is missing, four
    // lookups succeed, oilTextView is found, and the break leaves id set to R.id.oilUnit.
    missingId: {
      id = R.id.carTextView;
      TextView carTextView = rootView.findViewById(id);
      if (carTextView == null) {
        break missingId;
      }

      id = R.id.carUnit;
      TextView carUnit = rootView.findViewById(id);
      if (carUnit == null) {
        break missingId;
      }

      id = R.id.lightTextView;
      TextView lightTextView = rootView.findViewById(id);
      if (lightTextView == null) {
        break missingId;
      }

      id = R.id.lightUnit;
      TextView lightUnit = rootView.findViewById(id);
      if (lightUnit == null) {
        break missingId;
      }

      id = R.id.oilTextView;
      TextView oilTextView = rootView.findViewById(id);
      if (oilTextView == null) {
        break missingId;
      }

      id = R.id.oilUnit;
      TextView oilUnit = rootView.findViewById(id);
      if (oilUnit == null) {
        break missingId;
      }

      id = R.id.treeTextView;
      TextView treeTextView = rootView.findViewById(id);
      if (treeTextView == null) {
        break missingId;
      }

      id = R.id.treeUnit;
      TextView treeUnit = rootView.findViewById(id);
      if (treeUnit == null) {
        break missingId;
      }

      // Reached only when all eight views exist; because all eight are TextViews, the argument
      // order must match the constructor by position.
      return new LayoutStatisticsEnvironmentalBinding((LinearLayout) rootView, carTextView, carUnit,
          lightTextView, lightUnit, oilTextView, oilUnit, treeTextView, treeUnit);
    }
    // Resolves the int id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
