package app.ui;

import android.content.Context;

/**
 * Gives a context and the three toast styles that ToastUtil renders.
 */
public interface ToastHost {
  Context getContext();

  void showToast(String msg);

  void showSuccessToast(String msg);

  void showWarningToast(String msg);
}
