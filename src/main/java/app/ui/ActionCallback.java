/*
 * Two-action callback for primary and secondary choices, such as dialog buttons.
 */
package app.ui;

public interface ActionCallback {
  void onPrimary();

  void onSecondary();

}
