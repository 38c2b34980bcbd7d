package com.britevio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.prefs.user.SessionManager;
import cloud.CloudStandIn;
import com.britevio.sdk.net.SdkConfig;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.RegisterRequestModel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: a device's ARouter finds its routes by scanning the APK's dex files,
 * which Robolectric has not, so the host hands it the route groups that arouter-compiler generated.
 */
public final class AppHost {

    public static void start() throws Exception {
        SessionManager.sInstance = null; // the prefs of this test's application, not of an earlier one
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        new ARouter$$Root$$arouterapi().loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
        }
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        // One JVM runs many tests: ARouter keeps the first test's application, and EventBus every earlier one.
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object old : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (old instanceof Application && old != RuntimeEnvironment.getApplication()) EventBus.getDefault().unregister(old);
        }
        // After a crash on a device's main thread the app's UncaughtHandler runs its looper on; Robolectric's main
        // thread is the test's own and would wait there for good. So the RxJava errors that go that way (a reply to
        // a call that an earlier test left running, say) are printed.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    /** A fresh cloud stand-in on a free port, with the app's base URL pointed at it; stop() it after the test. */
    public static CloudStandIn cloud() throws Exception {
        CloudStandIn cloud = new CloudStandIn();
        cloud.start(0);
        SdkConfig.setBaseUrl("http://127.0.0.1:" + cloud.getPort() + "/");
        return cloud;
    }

    /**
     * Stops the cloud stand-in once the calls that the app still has running have come back and the main looper
     * has run their replies, so that none of them lands in the next test.
     */
    public static void stop(CloudStandIn cloud) throws InterruptedException {
        for (int i = 0; i < 100 && (i < 4 || !cloud.quiet(200)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        cloud.stop();
    }

    /** Signs up on the cloud stand-in with the given e-mail and keeps the token where the app keeps it. */
    public static void signUp(String email) {
        RegisterRequestModel account = new RegisterRequestModel();
        account.setAccount(email);
        account.setPassword("secret1");
        String token = new UserApiProvider().getUserApi().register(account).blockingFirst().getData().getTokenInfo().getToken();
        RuntimeEnvironment.getApplication().getSharedPreferences("briteVio_user", Context.MODE_PRIVATE)
                .edit().putString("userToken", token).commit();
    }

    /**
     * Starts the inverter's Wi-Fi module stand-in in its own network namespace (stubs/device/netns.sh, as root)
     * (a fresh one, with the given DeviceStandIn options), and points the app's module and broadcast addresses at it.
     */
    public static void device(String... options) throws Exception {
        List<String> command = new ArrayList<>(List.of("sh", "stubs/device/netns.sh", "start"));
        command.addAll(List.of(options));
        // its output is read, not inherited: the test JVM's own stdout is surefire's channel
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException("device stand-in did not start: " + out);
        System.setProperty("device.host", "10.77.0.2");
        System.setProperty("device.broadcast", "10.77.0.255");
    }

    /** Stops the device stand-in and removes its network namespace. */
    public static void stopDevice() throws Exception {
        new ProcessBuilder("sh", "stubs/device/netns.sh", "stop").start().waitFor();
    }

    /** Lets the main looper run until the condition holds, for 10 s at the most, and asserts it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first view under v that shows the given text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Starts the activity that the given one started last, as the system would, and returns it. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the views that show on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
