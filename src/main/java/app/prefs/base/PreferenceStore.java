/*
 * Base class for typed preference wrappers. It opens a private SharedPreferences file by name and
 * keeps one reader and one Editor on it for subclasses to use.
 */
package app.prefs.base;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public PreferenceStore(Context context, String fileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        // Writes made through this editor persist only after apply() or commit() is called on it.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        this.editor = edit;
    }
}
