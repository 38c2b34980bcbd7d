/*
 * Replaces the callback of the ActivityThread's internal handler with a HandlerCallbackWrapper, so
 * that exceptions thrown while that handler processes messages reach the reporter. install reads
 * the current ActivityThread, its mH handler and that handler's mCallback by reflection. It keeps
 * the old callback for the wrapper to chain to, then sets the wrapper. installed becomes true only
 * after every step succeeds; a failure is printed and leaves it false, so a later call tries
 * again.
 */
package app.crash.hook;

import android.os.Handler;

import app.crash.handler.ExceptionReporter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HandlerHook implements Installer {

  public volatile boolean installed;
  public Handler.Callback originalCallback;
  public ExceptionReporter reporter;

  public HandlerHook(ExceptionReporter reporter) {
    this.reporter = reporter;
  }

  @Override
  public void install() {
    // Returning early after a success keeps the wrapper from being wrapped a second time.
    if (installed) {
      return;
    }

    try {
      Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
      Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
      currentActivityThreadMethod.setAccessible(true);
      Object currentActivityThread = currentActivityThreadMethod.invoke(null);

      Field handlerField = activityThreadClass.getDeclaredField("mH");
      handlerField.setAccessible(true);
      Handler mH = (Handler) handlerField.get(currentActivityThread);

      Field callbackField = Handler.class.getDeclaredField("mCallback");
      callbackField.setAccessible(true);
      Handler.Callback originalCallback = (Handler.Callback) callbackField.get(mH);
      this.originalCallback = originalCallback;
      HandlerCallbackWrapper handlerCallbackWrapper = new HandlerCallbackWrapper(this, mH);
      callbackField.set(mH, handlerCallbackWrapper);
      synchronized (this) {
        installed = true;
      }
    } catch (Throwable e) {
      e.printStackTrace();
      synchronized (this) {
        installed = false;
      }
    }
  }
}
