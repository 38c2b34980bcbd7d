/*
 * Returns the running process's Application as a Context, so objects can be built anywhere without
 * a Context being passed in.
 */
package app.prefs.base;

import android.content.Context;

public final class AppContextProvider {
    // Obtains the Application through ActivityThread reflection.
    public static Context getAppContext() {
        Context context;
        synchronized (PrefsProvider.class) {
            try {
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Object activityThread = cls.getMethod("currentActivityThread").invoke(cls);
                context = (Context) activityThread.getClass().getMethod("getApplication").invoke(activityThread);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return context;
    }
}
