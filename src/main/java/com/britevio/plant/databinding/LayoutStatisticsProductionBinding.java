/*
 * Wraps the production statistics layout. inflate creates the tree without a parent and delegates
 * to bind, which looks up eight TextViews in turn: a value view and a hint view each for the
 * lifeTime, month, today and totalIncome ids. bind then wraps the LinearLayout root. When any
 * lookup returns null, bind stops at that point and throws an exception naming that id, so every
 * id in this list must stay in the XML.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LayoutStatisticsProductionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutStatisticsProductionBinding(LinearLayout rootView,
      TextView lifeTimeTextView, TextView lifeTimeTextViewHint,
      TextView monthTextView, TextView monthTextViewHint,
      TextView todayTextView, TextView todayTextViewHint,
      TextView totalIncomeTextView, TextView totalIncomeTextViewHint) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The null parent means the root's XML layout_ attributes are not applied and the view is not
   * attached; the caller must add it to a container.
   */
  public static LayoutStatisticsProductionBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_statistics_production, null, false);
    return bind(root);
  }

  /**
   * Works only on a LinearLayout root whose subtree contains all eight ids; otherwise it throws,
   * either from the cast or from the missing-id check.
   */
  public static LayoutStatisticsProductionBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if monthTextViewHint is absent, the lifeTime pair and monthTextView are found,
    // id is set to R.id.monthTextViewHint, and the break skips the today and totalIncome lookups.
    missingId: {
      id = R.id.lifeTimeTextView;
      TextView lifeTimeTextView = rootView.findViewById(id);
      if (lifeTimeTextView == null) {
        break missingId;
      }

      id = R.id.lifeTimeTextViewHint;
      TextView lifeTimeTextViewHint = rootView.findViewById(id);
      if (lifeTimeTextViewHint == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = rootView.findViewById(id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.monthTextViewHint;
      TextView monthTextViewHint = rootView.findViewById(id);
      if (monthTextViewHint == null) {
        break missingId;
      }

      id = R.id.todayTextView;
      TextView todayTextView = rootView.findViewById(id);
      if (todayTextView == null) {
        break missingId;
      }

      id = R.id.todayTextViewHint;
      TextView todayTextViewHint = rootView.findViewById(id);
      if (todayTextViewHint == null) {
        break missingId;
      }

      id = R.id.totalIncomeTextView;
      TextView totalIncomeTextView = rootView.findViewById(id);
      if (totalIncomeTextView == null) {
        break missingId;
      }

      id = R.id.totalIncomeTextViewHint;
      TextView totalIncomeTextViewHint = rootView.findViewById(id);
      if (totalIncomeTextViewHint == null) {
        break missingId;
      }

      // Every argument is a TextView, so a swapped pair would still compile; the order here has to
      // match the constructor's parameters.
      return new LayoutStatisticsProductionBinding((LinearLayout) rootView, lifeTimeTextView,
          lifeTimeTextViewHint, monthTextView, monthTextViewHint, todayTextView, todayTextViewHint,
          totalIncomeTextView, totalIncomeTextViewHint);
    }
    // Converts the failed id into its package:id/entry name so the exception text points at the
    // missing XML element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
