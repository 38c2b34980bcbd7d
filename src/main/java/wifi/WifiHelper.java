/*
 * Scans for Wi-Fi networks and reads the current SSID. scanUniqueNetworks keeps the first result
 * for each SSID, so all results with the same name, including empty ones, collapse into one entry.
 * getCurrentSsid trims the name's ends and turns the system placeholder into an empty string.
 */
package wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import app.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WifiHelper {

    public List<ScanResult> scanUniqueNetworks(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // startScan only asks for a scan. getScanResults returns the results the system already
        // holds, which can come from an earlier scan.
        wifiManager.startScan();
        List<ScanResult> allResults = wifiManager.getScanResults();
        List<ScanResult> uniqueResults = new ArrayList<>();

        // 按 SSID 去重，保留第一次出现的结果
        for (ScanResult result : allResults) {
            String ssid = result.SSID;
            boolean isUnique = true;

            // Each result is checked against every kept result, so the work grows with the square
            // of the result count. For example, three results named A, B, A keep only the first A
            // and B.
            for (ScanResult uniqueResult : uniqueResults) {
                if (uniqueResult.SSID.equals(ssid)) {
                    isUnique = false;
                    break;
                }
            }

            if (isUnique) {
                uniqueResults.add(result);
            }
        }

        return uniqueResults;
    }


    public String getCurrentSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();

        // 去掉系统返回的 SSID 两侧的引号
        if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ViewHelper.trimEndChars(ssid, 1, 1);
        }

        // The system reports "<unknown ssid>" when it cannot give a name, and callers get ""
        // instead. A null SSID passes through unchanged.
        if (Objects.equals(ssid, "<unknown ssid>")) {
            ssid = "";
        }
        return ssid;
    }
}
