/*
 * Typed getters over keys in the store's SharedPreferences. Each returns a fixed default when its
 * key is absent: "" for email, info and token, "en", "1", "auto", and 6 for the user type.
 */
package app.prefs.user.model;

import android.content.Context;

import app.prefs.base.PreferenceStore;

public class UserPreferences extends PreferenceStore {
    public String getLoginEmail() {
        return this.preferences.getString("loginEmail", "");
    }

    public String getSystemAppLanguage() {
        return this.preferences.getString("systemAppLanguage", "en");
    }

    public String getTemperatureUnit() {
        return this.preferences.getString("temperatureUnit", "1");
    }

    public String getUserAppLanguage() {
        return this.preferences.getString("userAppLanguage", "auto");
    }

    public String getUserInfo() {
        return this.preferences.getString("userInfo", "");
    }

    public String getUserToken() {
        return this.preferences.getString("userToken", "");
    }

    public int getUserType() {
        return this.preferences.getInt("userType", 6);
    }

    /**
     * apply() writes to disk asynchronously, but getUserInfo on the same preferences sees the new
     * value at once.
     */
    public void setUserInfo(String userInfo) {
        this.editor.putString("userInfo", userInfo).apply();
    }

    public UserPreferences(Context context, String fileName) {
        super(context, fileName);
    }
}
