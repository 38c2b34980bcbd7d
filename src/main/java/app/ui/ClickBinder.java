/*
 * Attaches one click listener to any number of views in a single call.
 */
package app.ui;

import android.view.View;

public final class ClickBinder {

  public static void attachView(MultiClickListener host, View rootView) {
  }

  // 把 view 列表绑定到同一个 listener
  public static void setOnClickListeners(MultiClickListener listener, View... views) {
    // A null element in views throws NullPointerException partway through, leaving earlier views
    // already bound.
    for (View v : views) {
      v.setOnClickListener(listener);
    }
  }
}
