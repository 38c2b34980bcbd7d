/*
 * Lazily builds a single process-wide SessionManager. Its UserPreferences reads the user
 * preference file through the Application context from AppContextProvider.
 */
package app.prefs.user;

import app.prefs.base.AppContextProvider;
import app.prefs.base.PrefsProvider;
import app.prefs.user.model.UserPreferences;

public class SessionManager implements PrefsProvider {
    public static volatile SessionManager sInstance = null;
    public static UserPreferences userPrefs;

    public static SessionManager getInstance() {
        // Double-checked locking. The volatile sInstance is published last, after userPrefs is
        // set, so any thread that sees it as non-null also sees the prefs.
        if (sInstance == null) {
            synchronized (SessionManager.class) {
                if (sInstance == null) {
                    SessionManager sessionManager = new SessionManager();
                    UserPreferences prefs = new UserPreferences(AppContextProvider.getAppContext(), "briteVio_user");
                    sessionManager.userPrefs = prefs;
                    userPrefs = prefs;
                    sInstance = sessionManager;
                }
            }
        }
        return sInstance;
    }

    public UserPreferences getUserPrefs() {
        // Calling getInstance here makes sure the static userPrefs is filled before it is
        // returned.
        if (sInstance == null) {
            getInstance();
        }
        return userPrefs;
    }
}
