/*
 * Runs once, when the class is first loaded. It looks up the VMRuntime instance and its
 * setHiddenApiExemptions method through reflection and keeps both in static fields. The lookups
 * call Class.forName and Class.getDeclaredMethod through Method objects. On failure it only logs,
 * leaving both fields null. initMarker is set either way, so reading it forces the initializer to
 * run.
 */
package app.crash.hook;

import android.util.Log;

import java.lang.reflect.Method;

// Do static compute in class loading
public class ReflectionBootstrap {

  public static Method hiddenApiExemptSetter;
  public static Object vmRuntime;
  public static int initMarker;

  static {
    try {
      Method forNameMethod = Class.class.getDeclaredMethod("forName", String.class);
      Method getDeclaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
      Class<?> vmRuntimeClass = (Class<?>) forNameMethod.invoke(null, "dalvik.system.VMRuntime");
      // The second argument is null, which getDeclaredMethod treats as an empty parameter list.
      Method getRuntime = (Method) getDeclaredMethodMethod.invoke(vmRuntimeClass, "getRuntime", null);
      hiddenApiExemptSetter = (Method) getDeclaredMethodMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
      vmRuntime = getRuntime.invoke(null);
    } catch (Throwable e) {
      Log.e("Reflection", "reflect bootstrap failed");
    }
    initMarker = -9999;
  }
}
