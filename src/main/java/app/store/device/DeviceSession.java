package app.store.device;

import core.settings.SettingsStore;

/**
 * Process-wide session state: ready starts false and session starts null.
 */
public class DeviceSession {
    public static boolean ready = false;
    public static SettingsStore session;
}
