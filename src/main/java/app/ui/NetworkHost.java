/*
 * Supplies a context and accepts requests to switch network transport.
 */
package app.ui;

import android.content.Context;

public interface NetworkHost {
  Context getContext();

  void requestTransport(int transportType);
}
