package app.base;

import app.crash.handler.ReportCallback;

/**
 * Callbacks the app hands to the crash hooks.
 */
public final class ActivityCallbacks {

  /**
   * Receives each crash the hooks catch: the thread, the exception, whether the main thread
   * crashed, and whether it was thrown while Choreographer drew a frame.
   */
  public interface Reporter extends ReportCallback {
    void report(Thread thread, Throwable e, boolean mainThreadCrash, boolean inChoreographerDoFrame);
  }
}
