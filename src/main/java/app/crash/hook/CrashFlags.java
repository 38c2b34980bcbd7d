/*
 * Holds one volatile flag that UncaughtHandler sets on a main-thread crash and ExceptionReporter
 * passes to the callback.
 */
package app.crash.hook;

public class CrashFlags {

  public static volatile boolean mainThreadCrash;
}
