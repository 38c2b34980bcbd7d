/*
 * Resolves the application context through the hidden ActivityThread API, and requests a network
 * of a given transport for the whole process to use. The context lookup locks on ToastHost.class,
 * the same lock ToastUtil uses, so calls from both classes run one at a time.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import app.base.BaseApplication;

import java.lang.reflect.Method;

public final class NetworkUtil {

  public static Context getAppContext(NetworkHost host) {
    synchronized (ToastHost.class) {
      try {
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method currentActivityThread = activityThreadClass.getMethod("currentActivityThread");
        // currentActivityThread is static, so the receiver passed here is ignored; a null result
        // makes getClass throw, which is caught and leads to the fallback.
        Object activityThread = currentActivityThread.invoke(activityThreadClass);
        Method getApplication = activityThread.getClass()
            .getMethod("getApplication");
        return (Context) getApplication.invoke(activityThread);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Reached after any reflection failure.
    return BaseApplication.appContext;
  }

  /**
   * transportType is a NetworkCapabilities.TRANSPORT_* constant; a null host context makes the
   * call a no-op.
   */
  public static void requestNetworkTransport(NetworkHost host, int transportType) {
    if (host.getContext() == null) return;
    ConnectivityManager connectivityManager = (ConnectivityManager)
        host.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkRequest.Builder builder = new NetworkRequest.Builder();
    builder.addTransportType(transportType);
    connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
      @Override
      public void onAvailable(Network network) {
        // Clears any earlier binding before binding the whole process to the new network.
        connectivityManager.bindProcessToNetwork(null);
        connectivityManager.bindProcessToNetwork(network);
        // Unregistering inside onAvailable makes the request one-shot, so later networks of that
        // transport do not re-bind.
        connectivityManager.unregisterNetworkCallback(this);
      }
    });
  }
}
