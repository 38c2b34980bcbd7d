package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.prefs.user.SessionManager;
import app.prefs.user.model.UserPreferences;

import java.util.Locale;

/**
 * Stores the user's language (en, zh, ja, de, pt_BR, es, fr, pl, it, nl or auto) and applies it to
 * the context's resources; auto follows the stored system language.
 */
public final class LanguageUtil {

    public static void setLanguage(Context context, String code) {
        UserPreferences prefs = SessionManager.getInstance().getUserPrefs();
        prefs.editor.putString("userAppLanguage", code).apply();
        String language = "auto".equals(code) || code.isEmpty() ? prefs.getSystemAppLanguage() : code;
        String[] parts = language.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
