/*
 * Installs UncaughtHandler as the process-wide default uncaught-exception handler and keeps the
 * previous default in originalHandler for fallback. A repeated install call returns early, so the
 * saved handler is never replaced by UncaughtHandler itself.
 */
package app.crash.hook;

import app.crash.handler.ExceptionReporter;

public class UncaughtHook implements Installer {

  public volatile boolean installed;
  public Thread.UncaughtExceptionHandler originalHandler;
  public ExceptionReporter reporter;

  public UncaughtHook(ExceptionReporter reporter) {
    this.reporter = reporter;
  }

  @Override
  public void install() {
    if (installed) {
      return;
    }
    originalHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(this));
    synchronized (this) {
      installed = true;
    }
  }
}
