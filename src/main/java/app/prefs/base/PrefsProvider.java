package app.prefs.base;

/**
 * Marks a holder of the app's preference stores; its class is also the lock AppContextProvider
 * takes.
 */
public interface PrefsProvider {
}
