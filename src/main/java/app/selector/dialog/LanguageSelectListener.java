/*
 * Applies the language picked in a LanguageDialogFragment when its confirm view is clicked. It
 * takes the first checked item in the fragment's adapter and maps the item's label to two things:
 * a locale tag for LanguageUtil and a code string for SdkConfig. It then recreates the hosting
 * activity and closes the dialog. The fragment's callback must be an AccountActivity, since it is
 * cast to that type.
 */
package app.selector.dialog;

import android.app.Activity;
import android.view.View;

import app.base.LanguageUtil;
import app.callbacks.EmptyMarker;
import app.prefs.user.SessionManager;
import app.user.bean.ListItem;

import com.britevio.sdk.net.SdkConfig;
import com.britevio.user.ui.AccountActivity;

import java.util.Objects;
import androidx.core.app.ActivityCompat;

public class LanguageSelectListener implements View.OnClickListener {

    public final LanguageDialogFragment fragment;

    public LanguageSelectListener(LanguageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LanguageDialogFragment dialogFragment = this.fragment;
        EmptyMarker callbacks = dialogFragment.callback;
        // This start value never survives: every switch branch below, default included, assigns
        // lan.
        String lan = "10";
        // Only the first checked item counts; with none checked the label stays empty and the
        // default branch runs.
        ListItem selectedItem = dialogFragment.languageAdapter.items.stream()
                .filter(listItem -> listItem.checked)
                .findFirst()
                .orElse(null);
        String selectedText = "";
        if (selectedItem != null) {
            selectedText = selectedItem.label;
        }

        // Any callback that is not an AccountActivity throws ClassCastException here. A null
        // callback passes the cast, so requireNonNull stops it before any language is changed.
        Activity activity = (AccountActivity) callbacks;
        Objects.requireNonNull(activity);

        // Labels must match these case strings exactly as displayed; any other label, the empty
        // one included, falls to automatic. Example: the label Polski sets locale pl and code 8.
        switch (selectedText) {
            case "English":
                LanguageUtil.setLanguage(activity.getBaseContext(), "en");
                ActivityCompat.recreate(activity);
                lan = "6";
                break;
            case "简体中文":
                LanguageUtil.setLanguage(activity.getBaseContext(), "zh");
                ActivityCompat.recreate(activity);
                lan = "0";
                break;
            case "日本語":
                LanguageUtil.setLanguage(activity.getBaseContext(), "ja");
                ActivityCompat.recreate(activity);
                lan = "2";
                break;
            case "Deutsch":
                LanguageUtil.setLanguage(activity.getBaseContext(), "de");
                ActivityCompat.recreate(activity);
                lan = "1";
                break;
            case "Brasil":
                LanguageUtil.setLanguage(activity.getBaseContext(), "pt_BR");
                ActivityCompat.recreate(activity);
                lan = "5";
                break;
            case "Español":
                LanguageUtil.setLanguage(activity.getBaseContext(), "es");
                ActivityCompat.recreate(activity);
                lan = "4";
                break;
            case "Français":
                LanguageUtil.setLanguage(activity.getBaseContext(), "fr");
                ActivityCompat.recreate(activity);
                lan = "3";
                break;
            case "Polski":
                LanguageUtil.setLanguage(activity.getBaseContext(), "pl");
                ActivityCompat.recreate(activity);
                lan = "8";
                break;
            case "Italiano":
                LanguageUtil.setLanguage(activity.getBaseContext(), "it");
                ActivityCompat.recreate(activity);
                lan = "9";
                break;
            case "Nederlands":
                LanguageUtil.setLanguage(activity.getBaseContext(), "nl");
                ActivityCompat.recreate(activity);
                lan = "10";
                break;
            case "Auto":
            default:
                LanguageUtil.setLanguage(activity.getBaseContext(), "auto");
                ActivityCompat.recreate(activity);
                // follow the stored device language, English when it is not supported
                String locale = SessionManager.getInstance().getUserPrefs().getSystemAppLanguage();
                // getSystemAppLanguage must return non-null, since a switch on a null string
                // throws NullPointerException. Example: stored fr gives code 3; any unlisted tag
                // gives 6, the code English uses.
                switch (locale) {
                    case "en": lan = "6"; break;
                    case "de": lan = "1"; break;
                    case "fr": lan = "3"; break;
                    case "ja": lan = "2"; break;
                    case "zh": lan = "0"; break;
                    case "es": lan = "4"; break;
                    case "pt_BR": lan = "5"; break;
                    case "pl": lan = "8"; break;
                    case "it": lan = "9"; break;
                    case "nl": lan = "10"; break;
                    default: lan = "6"; break;
                }
                break;
        }
        // The SDK code is stored after the locale call, so both name the same language.
        SdkConfig.setLan(lan);
        // Closing comes last, after both the app locale and the SDK code have been set.
        this.fragment.dismiss();
    }
}
