/*
 * Click listener that also receives the set of views it handles.
 */
package app.ui;

import android.view.View;

public interface MultiClickListener extends View.OnClickListener {
  void setClickableViews(View... views);
}
