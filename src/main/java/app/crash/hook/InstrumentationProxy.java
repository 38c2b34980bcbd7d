package app.crash.hook;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.crash.handler.ExceptionReporter;

/**
 * Stands in for ActivityThread's Instrumentation: each activity lifecycle call goes to the original,
 * and what it throws is reported instead of killing the process.
 */
public class InstrumentationProxy extends Instrumentation {

  public final Context context;
  public final Instrumentation original;
  public final ExceptionReporter reporter;

  public InstrumentationProxy(Context context, Instrumentation original, ExceptionReporter reporter) {
    this.context = context;
    this.original = original;
    this.reporter = reporter;
  }

  /**
   * The proxy itself, as the type ActivityThread holds.
   */
  public <T extends Instrumentation> T create(Class<T> type) {
    return type.cast(this);
  }

  /**
   * Lifecycle calls run on the main thread. A failure of reporting itself is thrown on, wrapped.
   */
  public void report(Throwable t) {
    reporter.dispatch(Looper.getMainLooper().getThread(), t);
  }

  // The proxy is never init()ed by ActivityThread: what needs its thread or contexts goes to the
  // original.
  @Override
  public Activity newActivity(ClassLoader cl, String className, Intent intent)
      throws InstantiationException, IllegalAccessException, ClassNotFoundException {
    return original.newActivity(cl, className, intent);
  }

  @Override
  public Context getContext() {
    return original.getContext();
  }

  @Override
  public Context getTargetContext() {
    return original.getTargetContext();
  }

  @Override
  public void finish(int resultCode, Bundle results) {
    original.finish(resultCode, results);
  }

  @Override
  public void callActivityOnCreate(Activity activity, Bundle icicle) {
    try {
      original.callActivityOnCreate(activity, icicle);
    } catch (Throwable t) {
      report(t);
    }
  }

  @Override
  public void callActivityOnStart(Activity activity) {
    try {
      original.callActivityOnStart(activity);
    } catch (Throwable t) {
      report(t);
    }
  }

  @Override
  public void callActivityOnRestart(Activity activity) {
    try {
      original.callActivityOnRestart(activity);
    } catch (Throwable t) {
      report(t);
    }
  }

  @Override
  public void callActivityOnResume(Activity activity) {
    try {
      original.callActivityOnResume(activity);
    } catch (Throwable t) {
      report(t);
    }
  }

  @Override
  public void callActivityOnPause(Activity activity) {
    try {
      original.callActivityOnPause(activity);
    } catch (Throwable t) {
      report(t);
    }
  }

  @Override
  public void callActivityOnStop(Activity activity) {
    try {
      original.callActivityOnStop(activity);
    } catch (Throwable t) {
      report(t);
    }
  }

  @Override
  public void callActivityOnDestroy(Activity activity) {
    try {
      original.callActivityOnDestroy(activity);
    } catch (Throwable t) {
      report(t);
    }
  }
}
