/*
 * Fetches the process-wide Application as a Context through reflection on the framework's
 * android.app.ActivityThread class. Calls are serialized on the HasContext class lock, and the
 * argument is never read. Any reflective failure is printed and turned into a null result.
 */
package app.context;

import android.content.Context;

import java.lang.reflect.Method;

public final class ApplicationContextLocator {

    public static Context resolveApplication(HasContext contextProvider) {
        synchronized (HasContext.class) {
            try {
                final Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                final Method method = activityThreadClass.getMethod("currentActivityThread");
                // currentActivityThread is static, so the receiver passed to invoke is ignored.
                final Object activityThread = method.invoke(activityThreadClass);
                final Method getApplication = activityThread.getClass().getMethod("getApplication");

                return (Context) getApplication.invoke(activityThread);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only after an exception, so callers must handle null.
            return null;
        }
    }
}
