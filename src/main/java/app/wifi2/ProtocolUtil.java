/*
 * Decodes and checksums device protocol values, and reads the current Wi-Fi SSID with its
 * surrounding quotes removed. Static fields hold values shared between calls, and
 * decodeUnderFrequency writes fTimeText as a side effect, so callers read it after decoding.
 */
package app.wifi2;

import android.content.Context;

import app.view.ViewHelper;

public final class ProtocolUtil {

  public static byte parseByte(String hex) {
    // Keeps the low 8 bits, so "ff" gives -1 and "1ff" also gives -1.
    return (byte) Integer.parseInt(hex, 16);
  }

  public static String checksum(byte[] data) {
    int sum = 0;
    // Bytes are summed unsigned and reduced modulo 256; {0xFF, 0x02} gives 0x101, then 0x01.
    for (byte b : data) sum += (b & 0xFF);
    sum &= 0xFF;
    // No zero padding, so a sum of 3 returns "3" rather than "03".
    return Integer.toHexString(sum).toUpperCase();
  }

  public static boolean matchesWifiSsid(Context ctx, String pattern) {
    android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
    String ssid = wm.getConnectionInfo().getSSID();
    // Strips the double quotes that getSSID puts around a readable SSID.
    if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) ssid = ssid.substring(1, ssid.length() - 1);
    return ViewHelper.matchesRegex(pattern, ssid);
  }

  public static String getWifiSsid(Context ctx) {
    android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
    String ssid = wm.getConnectionInfo().getSSID();
    if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) ssid = ssid.substring(1, ssid.length() - 1);
    return ssid;
  }

  public static byte[] key;
  /**
   * Rewritten by each decodeUnderFrequency call whose input is not "00".
   */
  public static String fTimeText;
  public static String vTimeText;
  public static String wifiSsid;

  // The power-limit value from its reply byte, the inverse of SimpleFrameEncoder's (value+100)/10:
  // "0f" gives 50.
  public static int toOffset(String hex) {
    return Integer.parseInt(hex, 16) * 10 - 100;
  }

  // Sums little-endian 16-bit words in [startInclusive, endExclusive)
  public static long sumWords(byte[] data, int startInclusive, int endExclusive){
    int sum = 0;
    // The span must be even; an odd span ending at the array end reads data[i + 1] out of bounds.
    // For example, bytes {0x34, 0x12} give 0x1234.
    for (int i = startInclusive; i < endExclusive; i += 2) {
      int lo = data[i] & 0xFF;
      int hi = data[i + 1] & 0xFF;
      sum += (hi << 8) | lo;
    }
    // Masking keeps only the low 16 bits, so int overflow in the loop does not change the result.
    return sum & 0xFFFF;
  }

  public static double decodeOffset(String hex, int base){
    // Only the exact text "00" returns base unchanged; "0" is parsed like any other value.
    if ("00".equals(hex)) return base;
    int n = Integer.parseInt(hex, 16);
    // Each step is 1/32; with base 50, "10" (16) gives 50.5, rounded to one decimal.
    double value = base + (n / 32.0);
    return Math.round(value * 10.0) / 10.0;
  }

  public static double decodeUnderFrequency(String hex, int base){
    // Returns early without touching fTimeText, so its previous value remains.
    if ("00".equals(hex)) return base;
    int n = Integer.parseInt(hex, 16);
    // Offset lies in -8..7; e.g. 0x23 gives 3, so t = base - 1 and fTimeText becomes 0.15.
    int offsetInt = (int)(n - Math.round(n / 16.0) * 16);
    // A zero offset uses 0.2; otherwise each step adds 0.05, so 0x48 gives offset -8 and fTimeText
    // "-0.40".
    double add = (offsetInt == 0) ? 0.2 : (0.05 * offsetInt);
    fTimeText = String.format("%.2f", add).toString();
    // Continuing with 0x48 and base 50: (72 + 8) / 32 = 2.5, so t is 47.5.
    double t = base - ((n - offsetInt) / 32.0);
    return Math.round(t * 10.0) / 10.0;
  }
}
