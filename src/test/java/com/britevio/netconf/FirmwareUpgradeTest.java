/*
 * Drives the app's firmware-upgrade screens under Robolectric. Each test opens a screen, either by
 * intent or by clicking through from another screen, then waits on views or on static dialog
 * singletons until the work with the device and the cloud has finished. It then confirms the
 * upgrade dialog and checks the reboot message. The device is started once for the class, while
 * the app host, cloud and account are set up again for each test. Any change a test makes on the
 * device itself, such as the module version set through at(), has to be undone by that test.
 */
package com.britevio.netconf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.britevio.AppHost;
import com.britevio.iaq.R;
import com.britevio.netconf.ui.ConfigFunctionChooseActivity;
import com.britevio.netconf.ui.at.Update33DActivity;
import com.britevio.netconf.ui.at.VersionUpgradeActivity;
import com.britevio.plant.PlantDetailTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.dialog.InputPasswordDialog;
import app.dialog2.LoadingDialog;
import app.dialog.SelfTestDialog;
import app.dialog.SnMessageDialog;
import app.dialog.UpgradeDialog;
import cloud.CloudStandIn;

import static com.britevio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Firmware upgrades from a device's function menu and from its self-test, against the device and cloud stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {
    /**
     * Handle from AppHost.cloud(), taken fresh in start() and handed back to AppHost.stop(), so
     * each test tears down the same instance it filled with self-test results or upgrade offers.
     */
    CloudStandIn cloud;

    /**
     * Runs once for all three tests, so the device keeps any state a test changes unless that test
     * restores it.
     */
    @BeforeClass
    public static void device() throws Exception {
        AppHost.device();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        AppHost.stopDevice();
    }

    /**
     * The host is started before its cloud is taken and an account is signed up, so each test
     * begins with a new account on a new cloud.
     */
    @Before
    public void start() throws Exception {
        AppHost.start();
        cloud = AppHost.cloud();
        AppHost.signUp("installer@example.com");
    }

    @After
    public void stop() throws Exception {
        AppHost.stop(cloud);
    }

    /** The function menu for the device stand-in under the given serial, then its upgrade entry. */
    private Activity openUpgrade(String serial) {
        // The address comes from the device.host system property, the same one at() sends to; the
        // serial decides which upgrade screen the menu opens (a 33D serial leads to
        // Update33DActivity).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigFunctionChooseActivity.class)
                .putExtra("ip", System.getProperty("device.host")).putExtra("serialName", serial);
        Activity menu = Robolectric.buildActivity(ConfigFunctionChooseActivity.class, intent).setup().get();
        menu.findViewById(R.id.versionUpgradeFrameLayout).performClick();
        // Returns the activity the click started, not the menu, so callers work on the upgrade
        // screen directly.
        return AppHost.follow(menu);
    }

    /**
     * Checks for null first so waitFor can poll it before any message dialog exists; matches only
     * the exact message text of the static singleton while it is showing.
     */
    private static boolean showing(String message) {
        return SnMessageDialog.instance != null && SnMessageDialog.instance.isShowing()
                && message.equals(((TextView) SnMessageDialog.instance.findViewById(R.id.dialogMessage)).getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiModuleIsQueriedUpgradedAndRebooted() throws Exception {
        // The version is not read when the screen opens; it is read only after the version text is
        // clicked, and the result replaces that text.
        Activity screen = openUpgrade("33D1A2B3");
        assertEquals(Update33DActivity.class, screen.getClass());
        screen.findViewById(R.id.versionTextView).performClick();
        waitFor(() -> text(screen, R.id.versionTextView).equals("3.01.07"));
        // The version frame is the upgrade entry; it becomes visible here because the module
        // reports 3.01.07 and the offer is 3.02.04.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.versionFrameLayout).getVisibility());

        screen.findViewById(R.id.versionFrameLayout).performClick();
        // UpgradeDialog.dialog is a static field set when the entry is clicked; its target text
        // carries the offered version.
        assertEquals("3.02.04", ((TextView) UpgradeDialog.dialog.findViewById(R.id.targetVersionTextView)).getText().toString());
        UpgradeDialog.dialog.findViewById(R.id.dialogEnsure).performClick();
        String reboot = screen.getString(R.string.netconf_device_reboot);
        // The reboot message appears only after the upgrade has been sent, and by then the version
        // text already shows the new version.
        waitFor(() -> showing(reboot));
        assertEquals("3.02.04", text(screen, R.id.versionTextView));
        SnMessageDialog.instance.findViewById(R.id.dialogEnsure).performClick();

        // a module already past the offered firmware: the query ends, with no upgrade entry
        at("AT+VER=3.03.00");
        Activity newer = openUpgrade("33D1A2B3");
        newer.findViewById(R.id.versionTextView).performClick();
        // With no upgrade offered there is no version text to wait for, so the wait ends once the
        // loading dialog is gone or was never created.
        waitFor(() -> LoadingDialog.instance == null || !LoadingDialog.instance.isShowing());
        assertEquals(View.GONE, newer.findViewById(R.id.versionFrameLayout).getVisibility());
        // Puts the module's version back, because the device outlives this test and the first half
        // of it expects 3.01.07.
        at("AT+VER=3.01.07");
    }

    /** Sends an AT command to the module, as another phone could, and waits for its answer. */
    private static void at(String command) throws Exception {
        // try-with-resources closes the socket even when receive throws.
        try (DatagramSocket udp = new DatagramSocket()) {
            // The command is terminated with CR LF before sending.
            byte[] bytes = (command + "\r\n").getBytes();
            udp.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(System.getProperty("device.host")), 48899));
            // Set after the send but before receive: if the module never answers, receive throws
            // SocketTimeoutException after 3 s and fails the test instead of hanging; the 64-byte
            // reply is not inspected, only its arrival.
            udp.setSoTimeout(3000);
            udp.receive(new DatagramPacket(new byte[64], 64));
        }
    }

    /**
     * A device page's self-test for an Italian user: the cloud's results, the module found on the LAN, its password,
     * the report, then the upgrade button that it unlocks, which sends the cloud's MCU firmware to the module found.
     */
    @Test
    public void selfTestReportThenUpgradeOfTheModuleFound() throws Exception {
        // The plant and the self-test use the lower-case serial, the upgrade offer the upper-case
        // one.
        String sid = PlantDetailTest.plant("Celsius", "wifi", "33d1a2b3");
        Map<String, String> results = new HashMap<>();
        // Eight tests, each with its name upper-cased as the result and 90ms as the time, so a
        // report row reads, for example, "S1_59 90ms".
        for (String test : new String[]{"s1_59", "s2_59", "s1_27", "s2_27", "fre1_81", "fre2_81", "fre3_81", "fre4_81"}) {
            results.put(test, test.toUpperCase());
            results.put(test + "_time", "90ms");
        }
        cloud.putSelfTest("33d1a2b3", results);
        // Offers version "13" with file mcu-13.bin; the upgrade screen later shows the module's
        // own "12" next to this "13".
        cloud.putUpgrade("33D1A2B3", 7, "13", "mcu-13.bin");
        // commit() writes synchronously, so the language is stored before the device page below is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("briteVio_user", Context.MODE_PRIVATE)
                .edit().putString("userAppLanguage", "it").commit();
        FragmentActivity device = PlantDetailTest.parameters(sid, "33d1a2b3");
        View upgrade = device.findViewById(R.id.versionUpgradeImageView);
        // Hidden before the self-test; the report unlocks it.
        assertEquals(View.GONE, upgrade.getVisibility());

        device.findViewById(R.id.testTextView).performClick();
        waitFor(() -> InputPasswordDialog.instance != null && InputPasswordDialog.instance.isShowing());
        InputPasswordDialog password = InputPasswordDialog.instance;
        // The OK button stays unclickable until a code has been typed.
        assertFalse(password.findViewById(R.id.importOk).isClickable()); // not before the code is typed
        ((EditText) password.findViewById(R.id.inputEdit)).setText("a2b3");
        password.findViewById(R.id.importOk).performClick();
        // Idling the main looper runs the work posted by the click, including the fragment
        // transaction that adds the report.
        shadowOf(Looper.getMainLooper()).idle();
        SelfTestDialog report = (SelfTestDialog) device.getSupportFragmentManager().findFragmentByTag("android");
        // Rows 0 and 7 are the first and last tests in the array's order, each showing its result
        // and time.
        assertEquals(Arrays.asList("S1_59 90ms", "FRE4_81 90ms"), Arrays.asList(report.adapter.getItem(0).address, report.adapter.getItem(7).address));
        report.dismiss(); // its simulated run posts no more row updates
        // Dismissing the report leaves the upgrade button visible.
        assertEquals(View.VISIBLE, upgrade.getVisibility());

        upgrade.performClick();
        Activity screen = AppHost.follow(device);
        assertEquals(Arrays.asList(VersionUpgradeActivity.class, "10.77.0.2"), Arrays.asList(screen.getClass(), screen.getIntent().getStringExtra("ip")));
        waitFor(() -> screen.findViewById(R.id.versionFrameLayout).getVisibility() == View.VISIBLE);
        assertEquals("12", text(screen, R.id.versionTextView));
        screen.findViewById(R.id.versionFrameLayout).performClick();
        assertEquals("13", ((TextView) UpgradeDialog.dialog.findViewById(R.id.targetVersionTextView)).getText().toString());
        UpgradeDialog.dialog.findViewById(R.id.dialogEnsure).performClick();
        String reboot = screen.getString(R.string.netconf_device_reboot);
        waitFor(() -> showing(reboot));
        SnMessageDialog.instance.findViewById(R.id.dialogEnsure).performClick();
        // Closing the reboot message finishes the upgrade screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mcuWithoutACloudUpgradeIsLatest() throws Exception {
        // No upgrade is put on the cloud for this serial, so the version text ends as the
        // latest-version string and the upgrade entry stays hidden.
        Activity screen = openUpgrade("1160A1B2");
        String latest = screen.getString(R.string.netconf_latest_version);
        waitFor(() -> text(screen, R.id.versionTextView).equals(latest));
        assertEquals(View.GONE, screen.findViewById(R.id.versionFrameLayout).getVisibility());
    }
}
