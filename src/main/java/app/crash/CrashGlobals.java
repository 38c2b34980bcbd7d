/*
 * Holds process-wide static state with no logic of its own: two volatile flags, a shared exception
 * reporter and three installer slots.
 */
package app.crash;

import app.crash.handler.ExceptionReporter;
import app.crash.hook.Installer;

public final class CrashGlobals {
  public static volatile boolean dispatching;
  public static volatile boolean installed;
  public static ExceptionReporter reporter;

  public static Installer instrumentationHook, handlerHook, uncaughtHook;
}
