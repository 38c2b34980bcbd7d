package com.britevio.netconf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.britevio.AppHost;
import com.britevio.iaq.R;
import com.britevio.netconf.ui.ConfigFunctionChooseActivity;
import com.britevio.netconf.ui.at.Update33DActivity;
import com.britevio.netconf.ui.at.VersionUpgradeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.dialog.SnMessageDialog;
import app.dialog.UpgradeDialog;
import cloud.CloudStandIn;

import static com.britevio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Firmware upgrades from a device's function menu, against the device and cloud stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {
    CloudStandIn cloud;

    @BeforeClass
    public static void device() throws Exception {
        AppHost.device();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        AppHost.stopDevice();
    }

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigFunctionChooseActivity.class)
                .putExtra("ip", System.getProperty("device.host")).putExtra("serialName", serial);
        Activity menu = Robolectric.buildActivity(ConfigFunctionChooseActivity.class, intent).setup().get();
        menu.findViewById(R.id.versionUpgradeFrameLayout).performClick();
        return AppHost.follow(menu);
    }

    private static boolean showing(String message) {
        return SnMessageDialog.instance != null && SnMessageDialog.instance.isShowing()
                && message.equals(((TextView) SnMessageDialog.instance.findViewById(R.id.dialogMessage)).getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiModuleIsQueriedUpgradedAndRebooted() throws Exception {
        Activity screen = openUpgrade("33D1A2B3");
        assertEquals(Update33DActivity.class, screen.getClass());
        screen.findViewById(R.id.versionTextView).performClick();
        waitFor(() -> text(screen, R.id.versionTextView).equals("3.01.07"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.versionFrameLayout).getVisibility());

        screen.findViewById(R.id.versionFrameLayout).performClick();
        assertEquals("3.02.04", ((TextView) UpgradeDialog.dialog.findViewById(R.id.targetVersionTextView)).getText().toString());
        UpgradeDialog.dialog.findViewById(R.id.dialogEnsure).performClick();
        String reboot = screen.getString(R.string.netconf_device_reboot);
        waitFor(() -> showing(reboot));
        assertEquals("3.02.04", text(screen, R.id.versionTextView));
        SnMessageDialog.instance.findViewById(R.id.dialogEnsure).performClick();
    }

    @Test
    public void mcuFirmwareFromTheCloudListIsSentToTheInverter() throws Exception {
        cloud.putUpgrade("1160A1B2", 7, "13", "mcu-13.bin");
        Activity screen = openUpgrade("1160A1B2");
        assertEquals(VersionUpgradeActivity.class, screen.getClass());
        waitFor(() -> screen.findViewById(R.id.versionFrameLayout).getVisibility() == View.VISIBLE);
        assertEquals("12", text(screen, R.id.versionTextView));

        screen.findViewById(R.id.versionFrameLayout).performClick();
        assertEquals("13", ((TextView) UpgradeDialog.dialog.findViewById(R.id.targetVersionTextView)).getText().toString());
        UpgradeDialog.dialog.findViewById(R.id.dialogEnsure).performClick();
        String reboot = screen.getString(R.string.netconf_device_reboot);
        waitFor(() -> showing(reboot));
        SnMessageDialog.instance.findViewById(R.id.dialogEnsure).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mcuWithoutACloudUpgradeIsLatest() throws Exception {
        Activity screen = openUpgrade("1160A1B2");
        String latest = screen.getString(R.string.netconf_latest_version);
        waitFor(() -> text(screen, R.id.versionTextView).equals(latest));
        assertEquals(View.GONE, screen.findViewById(R.id.versionFrameLayout).getVisibility());
    }
}
