/*
 * Default uncaught-exception handler that reports a crash and, on the main thread, keeps the
 * process running by re-entering the main Looper loop. A first-time exception goes to the
 * reporter; if dispatch throws, the previous default handler gets it instead. Exceptions already
 * carrying a WrappedException skip reporting and looping, and go straight to the original handler.
 */
package app.crash.hook;

import android.os.Looper;

import app.crash.handler.ExceptionReporter;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

  public final UncaughtHook hook;

  public UncaughtHandler(UncaughtHook hook) {
    this.hook = hook;
  }

  @Override
  public final void uncaughtException(Thread thread, Throwable ex) {
    if (Looper.getMainLooper().getThread() == thread) {
      synchronized (CrashFlags.class) {
        CrashFlags.mainThreadCrash = true;
      }
    }

    // isWrapped keeps failures that came out of reporting itself from being reported again.
    if (hook.reporter != null && !ExceptionReporter.isWrapped(ex)) {
      try {
        hook.reporter.dispatch(thread, ex);
      } catch (Exception e) {
        // Falls back to the original handler if reporting fails
        hook.originalHandler.uncaughtException(thread, ex);
      }
    }

    // Only keep the main thread alive
    if (Looper.getMainLooper().getThread() == thread) {
      if (!ExceptionReporter.isWrapped(ex)) {
        ExceptionReporter current = hook.reporter;
        if (!CrashFlags.mainThreadCrash) {
          synchronized (CrashFlags.class) {
            CrashFlags.mainThreadCrash = true;
          }
        }

        // Each pass re-enters the main message loop; a throwable from it is reported and the loop
        // is entered again while hook.installed stays true.
        do {
          try {
            Looper.loop();
          } catch (Throwable t) {
            if (current != null) {
              if (ExceptionReporter.isWrapped(t)) {
                // A wrapped throwable means reporting failed, so the original handler gets it and
                // looping stops.
                hook.originalHandler.uncaughtException(Looper.getMainLooper().getThread(), t);
                break;
              }
              try {
                current.dispatch(Looper.getMainLooper().getThread(), t);
              } catch (Exception e) {
                // Falls back to the original handler if reporting fails
                hook.originalHandler.uncaughtException(Looper.getMainLooper().getThread(), t);
              }
            }
          }
        } while (hook.installed);
      }
    }
    // Only wrapped exceptions reach the original handler here; others were reported above.
    if(ExceptionReporter.isWrapped(ex)) {
      hook.originalHandler.uncaughtException(thread, ex);
    }
  }
}
