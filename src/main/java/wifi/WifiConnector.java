/*
 * Joins a Wi-Fi network by SSID and passphrase and reports to a ToggleListener on the main thread.
 * On the success paths, after the process-binding request is made and a 1 s delay has passed, it
 * calls onItemUpdated. It calls onItemChecked when the specifier request is unavailable or the
 * legacy connector reports certain state codes. If the target is already the current network, it
 * only binds and reports. Otherwise it uses a WifiNetworkSpecifier request on API 29 (Q) and
 * later, or a WifiSdkConnector task on older versions. The public connectResult and connected
 * fields are shared with the retry timers and sent with every listener call.
 */
package wifi;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import app.callback.StateListener;
import app.sdk.connect.WifiSdkConnector;
import app.view.ViewHelper;
import app.wifi.WifiConfigHelper;
import net.scan.ToggleListener;

public class WifiConnector {
    /**
     * Within this class it is only set to -1 at the start of connect. It is the first argument of
     * every listener call made here.
     */
    public int connectResult = 0;
    /**
     * connect clears it and connectWithState copies isConnection into it. No callback here changes
     * it, so listeners receive whatever a caller last set.
     */
    public boolean connected = false;

    /**
     * Built in the constructor. Every posting site recreates it if it has been set to null,
     * including the retry timers.
     */
    public Handler mainHandler;
    /**
     * Kept with connectivityManager from the last connectWithSpecifier call, so the next call can
     * unregister that request before making a new one.
     */
    public ConnectivityManager.NetworkCallback networkCallback;
    public ConnectivityManager connectivityManager;
    public Activity activity;
    public ToggleListener listener;

    public WifiConnector(Activity activity, ToggleListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    /**
     * Resets both result fields, then compares the current SSID, after ViewHelper trims its ends,
     * with the target. When they match it does not join again. It binds and, 1 s later, posts
     * onItemUpdated(-1, false) with the values just reset. When they differ it hands off to the
     * path for the platform version.
     */
    public void connect(String ssid, String pass) {
        connectResult = -1;
        connected = false;

        WifiManager wifiManager = (WifiManager) activity.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        String currentSsid = wifiManager.getConnectionInfo().getSSID();

        if (currentSsid != null && currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
            currentSsid = ViewHelper.trimEndChars(currentSsid, 1, 1);
        }
        if (currentSsid.equals(ssid)) {
            bindToWifiNetwork();
            // bindToWifiNetwork only registers an asynchronous request. This timer delays the
            // report by 1 s but does not wait for the bind to finish.
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    if (null == mainHandler) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onItemUpdated(connectResult, connected);
                        }
                    });

                }
            }.start();
            return;
        }
        // WifiNetworkSpecifier exists only from API 29, so older devices take the WifiSdkConnector
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWithSpecifier(ssid, pass);
        } else {
            connectLegacy(ssid, pass);
        }
    }

    /**
     * A variant of connect that sets connected from the caller and leaves connectResult unchanged.
     * On the already-connected path, RetryCountDownTimer reports isConnection itself. For example,
     * calling it with "Home" and true while on Home binds the process, then after 1 s calls
     * onItemUpdated(connectResult, true).
     */
    public void connectWithState(String ssid, String pass, boolean isConnection){
        connected = isConnection;

        WifiManager wifiManager = (WifiManager) activity.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        String currentSsid = wifiManager.getConnectionInfo().getSSID();

        if (currentSsid != null && currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
            currentSsid = ViewHelper.trimEndChars(currentSsid, 1, 1);
        }
        if (currentSsid.equals(ssid)) {
            bindToWifiNetwork();
            new RetryCountDownTimer(this, 1000, 1000, isConnection).start();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWithSpecifier(ssid, pass);
        } else {
            connectLegacy(ssid, pass);
        }
    }

    /**
     * Builds a new WifiSdkConnector on each call and maps its state codes to listener calls. Codes
     * -11, -3, -2 and 3 post onItemChecked. Code 2 binds the process and posts onItemUpdated after
     * 1 s. Any other code produces no listener call.
     */
    public final void connectLegacy(String ssid, String pass) {
        WifiSdkConnector wifiSdk = new WifiSdkConnector(activity);

        StateListener sl = new StateListener() {
            @Override
            public void onStateChange(boolean showProgress, int value) {
                switch (value) {
                    case -11:
                    case -3:
                    case -2: {
                        if (mainHandler == null) {
                            mainHandler = new Handler(Looper.getMainLooper());
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onItemChecked(connectResult, connected);
                            }
                        });
                    } break;
                    // The same bind-then-report-after-1 s sequence as the already-connected case
                    // in connect.
                    case 2: {
                        bindToWifiNetwork();
                        new CountDownTimer(1000, 1000) {
                            @Override
                            public void onTick(long l) {
                            }

                            @Override
                            public void onFinish() {
                                if (mainHandler == null) {
                                    mainHandler = new Handler(Looper.getMainLooper());
                                }
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onItemUpdated(connectResult, connected);
                                    }
                                });

                            }
                        }.start();
                    } break;
                    case 3: {
                        if (mainHandler == null) {
                            mainHandler = new Handler(Looper.getMainLooper());
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onItemChecked(connectResult, connected);
                            }
                        });
                    } break;
                }
            }
        };

        wifiSdk.logEnabled = false;

        String s = "准备连接：" + ssid + " 密码：" + pass;
        wifiSdk.log(s);
        // Assigns 2 to both securityType and the local type passed to the task, so every legacy
        // join uses that one security setting.
        int type = wifiSdk.securityType = 2;
        wifiSdk.stateListener = sl;
        // A second current-network check, read through WifiConfigHelper rather than WifiManager.
        // If it matches, only a log line is written and the listener is never called.
        String currentSsid = WifiConfigHelper.getCurrentSsid();

        if (!ssid.equals(currentSsid)) {
            // 取消上一次未完成的连接任务
            if (wifiSdk.connectTask != null) {
                wifiSdk.connectTask.cancel(true);
                wifiSdk.connectTask = null;
            }
            // ConnectTask is an inner class, so it is created through the wifiSdk instance. sl is
            // already attached as stateListener before execute starts it.
            wifiSdk.connectTask = wifiSdk.new ConnectTask(ssid, pass, type);
            wifiSdk.connectTask.execute();
        } else wifiSdk.log("已连接");
    }

    /**
     * Requests any Wi-Fi network. On the first onAvailable, it binds the whole process to that
     * network and unregisters its own callback, so the request is used once. Nothing happens when
     * activity is null. The callback is not stored in networkCallback, and the request has no
     * timeout, so it stays registered until a Wi-Fi network becomes available.
     */
    public final void bindToWifiNetwork() {
        if (activity == null) { return; }
        ConnectivityManager manager = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        manager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable (Network network) {
                manager.bindProcessToNetwork(null);//先置空
                //绑定到当前wifi连接
                manager.bindProcessToNetwork(network);
                //绑定成功，就注销这个监听
                manager.unregisterNetworkCallback(this);
            }
        });
    }

    /**
     * Asks the system for a WPA2 network with this SSID and passphrase. The internet capability is
     * removed from the request, so a network without internet access can still satisfy it.
     */
    public final void connectWithSpecifier(String ssid, String pass) {
        //SSID ：名称
        String mSSID = ssid;
        String mPreSharedKey = pass;
        //创建 WifiNetworkSpecifier 对象
        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                .setSsid(mSSID)
                .setWpa2Passphrase(mPreSharedKey)
                .build();

        //创建 NetworkRequest
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build();

        // Drops the previous specifier request first. IllegalArgumentException is ignored because
        // that callback may already be unregistered.
        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException ignored) {
            }
        }
        connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // The specifier request does not bind the process by itself. The process is bound
                // to this network here, and the listener is told 1 s later.
                connectivityManager.bindProcessToNetwork(network);

                new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        if (mainHandler == null) {
                            mainHandler = new Handler(Looper.getMainLooper());
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onItemUpdated(connectResult, connected);
                            }
                        });

                    }
                }.start();
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onItemChecked(connectResult, connected);
                    }
                });
            }
        };

        //设置请求超时时间
        int REQUEST_TIMEOUT_MS = 15000;
        // The callback stays registered after onAvailable and is only removed by the next
        // connectWithSpecifier call. That keeps the request, and so the bound network, alive until
        // then.
        connectivityManager.requestNetwork(networkRequest,
                networkCallback,
                REQUEST_TIMEOUT_MS);
    }
}
