/*
 * Passes a crash to the registered callback with two hints: whether the main thread has already
 * crashed, and whether the failure happened during frame drawing. dispatch does nothing while
 * callback is null, and it requires the callback to be an ActivityCallbacks.Reporter. Any failure
 * inside reporting comes back out as a WrappedException. isWrapped finds that exception in the
 * cause chain, so callers can keep a failed report from being reported again.
 */
package app.crash.handler;

import app.base.ActivityCallbacks;
import app.crash.exception.WrappedException;
import app.crash.hook.CrashFlags;

public class ExceptionReporter {

  public ReportCallback callback;

  public final void dispatch(Thread thread, Throwable e) {
    if (callback == null) {
      return;
    }
    try {
      boolean mainThreadCrash = CrashFlags.mainThreadCrash;
      boolean match = false;
      if (e != null) {
        StackTraceElement[] traceElements = e.getStackTrace();
        if (traceElements != null) {
          // Looks for Choreographer#doFrame among the 20 outermost frames
          for (int i = traceElements.length - 1; i > -1; i--) {
            // i counts down from the last frame, so length - i is the number of frames checked so
            // far; with 25 frames, indices 24 down to 5 are examined.
            if ((traceElements.length - i) > 20) {
              break;
            }
            StackTraceElement ste = traceElements[i];
            match = "android.view.Choreographer".equals(ste.getClassName())
                    && "Choreographer.java".equals(ste.getFileName())
                    && "doFrame".equals(ste.getMethodName());
            if (match) {
              break;
            }
          }
        }
      }
      ((ActivityCallbacks.Reporter) callback).report(thread, e, mainThreadCrash, match);
    } catch (Throwable t) {
      // Wrapping marks the failure so that isWrapped lets callers send it to the original handler
      // instead of dispatching it again.
      throw new WrappedException(t);
    }
  }

  public static boolean isWrapped(Throwable e) {
    if (e == null) {
      return false;
    }
    if (e instanceof WrappedException) {
      return true;
    }
    // A throwable that is its own cause would recurse forever, so the walk stops here; a null
    // cause ends it at the null check.
    if (e.equals(e.getCause())) {
      return false;
    }
    return isWrapped(e.getCause());
  }
}
