/*
 * Swaps the ActivityThread's Instrumentation for the object returned by
 * InstrumentationProxy.create, which is given the context, the original instance and the reporter.
 * The original is kept in originalInstrumentation, and the replacement in instrumentation.
 * installed is set only after the field write succeeds; any reflection failure is printed and
 * leaves it false, so a later install call retries.
 */
package app.crash.hook;

import android.app.Instrumentation;
import android.content.Context;

import app.crash.handler.ExceptionReporter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InstrumentationHook implements Installer {

  public volatile boolean installed;
  public Instrumentation instrumentation;
  public Instrumentation originalInstrumentation;
  public ExceptionReporter reporter;
  public Context context;

  public InstrumentationHook(ExceptionReporter reporter, Context context) {
    this.reporter = reporter;
    this.context = context;
  }

  @Override
  public void install() {
    // Returning early after a success keeps the saved original from being overwritten with the
    // proxy.
    if (installed) {
      return;
    }

    try {
      Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
      Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
      currentActivityThreadMethod.setAccessible(true);
      Object currentActivityThread = currentActivityThreadMethod.invoke(null);

      Field instrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
      instrumentationField.setAccessible(true);
      Instrumentation originalInstrumentation = (Instrumentation) instrumentationField.get(currentActivityThread);
      this.originalInstrumentation = originalInstrumentation;
      // The assignment inside the argument stores the replacement in the instrumentation field
      // before it is written into ActivityThread.
      instrumentationField.set(currentActivityThread, instrumentation = new InstrumentationProxy(context, originalInstrumentation, reporter).create(Instrumentation.class));
      synchronized (this) {
        installed = true;
      }
    } catch (Throwable t) {
      t.printStackTrace();
      synchronized (this) {
        installed = false;
      }
    }
  }
}
