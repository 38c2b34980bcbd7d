/*
 * Maps a device code or Wi-Fi name to a model string by testing regexes in a fixed order. Each
 * pattern allows an optional "MI-", "NEP-" or "NEP" prefix, then a family code and five hex
 * digits; the last pattern accepts any eight hex digits as the generic Wi-Fi model. Order matters
 * because family codes are themselves hex, so "A0C12345" also fits the last pattern but returns
 * "BDS-1000" from the first test.
 */
package app.store.device;

import app.view.ViewHelper;

public class DeviceModelResolver {
    public static String getDeviceModel(String deviceCode) {
        // Null input yields "" instead of reaching the regex calls.
        if (deviceCode == null) return "";
        if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(A0C|a0c)[0-9A-Fa-f]{5}", deviceCode)) {
            return "BDS-1000";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(3BC|3bc)[0-9A-Fa-f]{5}", deviceCode)) {
            return "BDH-800";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(30C|31C|32C|32D|30c|31c|32c|32d)[0-9A-Fa-f]{5}", deviceCode)) {
            return "BDM-600";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(33C|33B|33D|33c|33b|33d)[0-9A-Fa-f]{5}", deviceCode)) {
            return "BDM-800";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(37C|37c)[0-9A-Fa-f]{5}", deviceCode)) {
            return "BDM-1000";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{5}", deviceCode)) {
            return "BDM-2000";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(F0C)[0-9A-Fa-f]{5}", deviceCode)) {
            return "BDNZ-WIFI";
        } else if (ViewHelper.matchesRegex("^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$", deviceCode)) {
            // Reached only when no family code matched; for example, "NEP-12345678" gives
            // "BDM-WIFI".
            return "BDM-WIFI";
        }
        return "";
    }

    /**
     * Same chain as getDeviceModel but with no null guard, so a null name is passed straight to
     * matchesRegex.
     */
    public static String getDeviceModelByPattern(String wifiName) {
        if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(A0C|a0c)[0-9A-Fa-f]{5}", wifiName)) {
            return "BDS-1000";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(3BC|3bc)[0-9A-Fa-f]{5}", wifiName)) {
            return "BDH-800";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(30C|31C|32C|32D|30c|31c|32c|32d)[0-9A-Fa-f]{5}", wifiName)) {
            return "BDM-600";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(33C|33B|33D|33c|33b|33d)[0-9A-Fa-f]{5}", wifiName)) {
            return "BDM-800";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(37C|37c)[0-9A-Fa-f]{5}", wifiName)) {
            return "BDM-1000";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{5}", wifiName)) {
            return "BDM-2000";
        } else if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(F0C)[0-9A-Fa-f]{5}", wifiName)) {
            return "BDNZ-WIFI";
        } else if (ViewHelper.matchesRegex("^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$", wifiName)) {
            return "BDM-WIFI";
        }
        return "";
    }
}
