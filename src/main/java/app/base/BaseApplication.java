package app.base;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.crash.CrashGlobals;
import app.crash.handler.ExceptionReporter;
import app.crash.hook.HandlerHook;
import app.crash.hook.InstrumentationHook;
import app.crash.hook.ReflectionBootstrap;
import app.crash.hook.UncaughtHook;
import app.net.NetworkChangeCallback;
import app.ui.NetworkHost;
import app.ui.NetworkUtil;

/**
 * Holds the application context, starts ARouter and rebinds the process network as transports change.
 */
public class BaseApplication extends Application
        implements NetworkChangeCallback.NetworkStateListener, NetworkHost {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        ARouter.init(this);
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkChangeCallback(this));
        EventBus.getDefault().register(this);
        installCrashHooks();
    }

    /**
     * Reports what the main looper's handler, activity lifecycle calls and any thread throw, once
     * the hidden framework fields the hooks reach into are exempted from the hidden-API checks.
     */
    public void installCrashHooks() {
        try {
            ReflectionBootstrap.hiddenApiExemptSetter.invoke(ReflectionBootstrap.vmRuntime, (Object) new String[]{"L"});
        } catch (Exception e) {
            Log.e("Reflection", "hidden api exemption failed");
        }
        CrashGlobals.reporter = new ExceptionReporter();
        CrashGlobals.reporter.callback = (ActivityCallbacks.Reporter) (thread, e, mainThreadCrash, inDoFrame) ->
                Log.e("Crash", thread.getName() + (mainThreadCrash ? " crashed" : " threw"), e);
        CrashGlobals.instrumentationHook = new InstrumentationHook(CrashGlobals.reporter, this);
        CrashGlobals.handlerHook = new HandlerHook(CrashGlobals.reporter);
        CrashGlobals.uncaughtHook = new UncaughtHook(CrashGlobals.reporter);
        CrashGlobals.instrumentationHook.install();
        CrashGlobals.handlerHook.install();
        CrashGlobals.uncaughtHook.install();
        CrashGlobals.installed = true;
    }

    /**
     * A call answered 401 (AbstractApiObserver posts this): the session is gone, so sign in again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (".ui.LoginActivity".equals(event)) {
            prepareLogin();
        }
    }

    /**
     * Sends the user to sign in; the app overrides it.
     */
    public void prepareLogin() {
    }

    public void bindToNetwork(int transportType) {
        requestTransport(transportType);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void requestTransport(int transportType) {
        NetworkUtil.requestNetworkTransport(this, transportType);
    }
}
