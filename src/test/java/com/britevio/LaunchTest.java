/*
 * Drives the launch path the way a phone does: SplashActivity is built, must finish itself, and
 * AppHost.follow starts whatever it started next. Each test sets the user prefs first, then checks
 * which screen class comes up. The signed-in case launches twice, the second time with today's
 * date and a broken serial file in place.
 */
package com.britevio;

import android.app.Activity;
import android.content.Context;

import com.britevio.home.ui.MainActivity;
import com.britevio.home.ui.SplashActivity;
import com.britevio.user.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Starts the app from its launcher, as a phone would, and prints the texts of the screen it lands on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void start() throws Exception {
        AppHost.start();
    }

    /**
     * Prints the landed screen's visible texts so a run shows what the user would see.
     */
    private Activity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Activity landed = AppHost.follow(splash);
        System.out.println(landed.getClass().getSimpleName() + ": " + AppHost.texts(landed));
        return landed;
    }

    @Test
    public void newUserLandsOnSignIn() {
        assertEquals(LoginActivity.class, launch().getClass());
    }

    @Test
    public void signedInUserLandsOnHome() throws Exception {
        // A stored token in the user prefs is what marks the user as signed in.
        RuntimeEnvironment.getApplication().getSharedPreferences("briteVio_user", Context.MODE_PRIVATE)
                .edit().putString("userToken", "a-token").commit();
        assertEquals(MainActivity.class, launch().getClass());
        // also when today's cached serial list was cut short in writing
        RuntimeEnvironment.getApplication().getSharedPreferences("briteVio_user", Context.MODE_PRIVATE)
                .edit().putString("useDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).commit();
        Files.write(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("/sn/"), "sn.txt").toPath(), "[33d12345".getBytes());
        assertEquals(MainActivity.class, launch().getClass());
        // An empty Crash log tag is taken as proof that reading the broken file raised nothing.
        assertTrue(ShadowLog.getLogsForTag("Crash").isEmpty());
    }
}
