/*
 * Stands in as the Callback of the handler that HandlerHook replaces. It runs the saved callback
 * first and then the handler's own handleMessage when that callback is null or declines the
 * message. Any throwable is reported against the main looper's thread instead of propagating.
 */
package app.crash.hook;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class HandlerCallbackWrapper implements Handler.Callback {

  public final HandlerHook hook;
  public final Handler original;

  public HandlerCallbackWrapper(HandlerHook hook, Handler original) {
    this.hook = hook;
    this.original = original;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    try {
      Handler.Callback originalCallback = hook.originalCallback;
      if (originalCallback == null || !originalCallback.handleMessage(msg)) {
        // Call original function
        original.handleMessage(msg);
      }
    } catch (Throwable t) {
      hook.reporter.dispatch(Looper.getMainLooper().getThread(), t);
    }
    // Returning true stops the handler from running its own handleMessage a second time after this
    // callback.
    return true;
  }
}
