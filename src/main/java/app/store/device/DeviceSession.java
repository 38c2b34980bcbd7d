/*
 * Holds process-wide static session state: a ready flag and activity options.
 */
package app.store.device;

import android.support.v4.app.ActivityOptionsCompat;

public class DeviceSession {
    public static boolean ready = false;
    public static ActivityOptionsCompat session;
}
