/*
 * Runs each local-mode job from the screen that opens it, against the device AppHost.device
 * starts, with the phone's Wi-Fi state set through Robolectric shadows. join reports a network
 * SSID and broadcasts the change; idle and layOut pump the paused main looper; confirmSuccess
 * waits for the shared SnMessageDialog to show a given message and dismisses it; route and
 * deviceMenu open screens the way the app's navigation does. Most tests write values, then clear
 * the fields or the in-memory entry and read again, so the assertions prove the device kept what
 * was sent. tearDown stops the cloud only when a test created it.
 */
package com.britevio.config;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.AppHost;
import com.britevio.config.ui.AddedSuccessfullyActivity;
import com.britevio.config.ui.AdjustTimeActivity;
import com.britevio.config.ui.AlterVoltageActivity;
import com.britevio.config.ui.BatterySchedulingActivity;
import com.britevio.config.ui.FunctionSelectionActivity;
import com.britevio.config.ui.LimitActivity;
import com.britevio.config.ui.ScanningActivity;
import com.britevio.config.ui.ScheduleActivity;
import com.britevio.config.ui.SelectWifiActivity;
import com.britevio.config.ui.StepCheckActivity;
import com.britevio.config.ui.UserGuideActivity;
import com.britevio.home.ui.MainActivity;
import com.britevio.iaq.R;
import com.britevio.netconf.ui.InverterSettingsModeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import app.adapter.BatterySchedulingAdapter;
import app.adapter.ScheduleAdapter;
import app.dialog.WifiAttentionDialog;
import app.home.ui.AddDeviceDialogFragment;
import app.protocol.PayloadEncoder;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.SnMessageDialog;
import cloud.CloudStandIn;

import static com.britevio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local-mode jobs (phone on a device's hotspot or on the same LAN as the device), each from
 * the screen the app opens it from, against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalConfigJobsTest {
    /**
     * The address the tests reach the device at directly, and the value device.host is set back
     * to.
     */
    static final String DEVICE_IP = "10.77.0.2";
    /**
     * JUnit makes a new instance for each test, so this is null unless that test signed up.
     */
    CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the app's dialogs are process-wide singletons: none left from an earlier test
        SnMessageDialog.instance = null;
        MessageDialog.instance = null;
        WifiAttentionDialog.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        if (cloud != null) AppHost.stop(cloud);
        AppHost.stopDevice();
    }

    /** The phone is on the given Wi-Fi network, as Android reports it. */
    private static void join(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // Both the Wi-Fi connection info and the active network are set, so code reading either
        // one sees the same connected Wi-Fi.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Receivers registered for the state change get it only when the main looper runs, hence
        // the idle that follows.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle();
    }

    private static void idle() {
        // Runs what is due now on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a frame pass, so that lists lay out their rows. */
    private static void layOut() {
        // Moves the looper clock on by 100 ms, so delayed work due in that window, such as frame
        // callbacks, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for the success message of a device reply and closes it. */
    private static void confirmSuccess(Activity activity, int message) throws InterruptedException {
        String text = activity.getString(message);
        // Matching the message text means that a failure dialog, or text left over from an earlier
        // step, does not count as success.
        waitFor(() -> SnMessageDialog.instance != null && SnMessageDialog.instance.isShowing()
                && text.equals(((TextView) SnMessageDialog.instance.findViewById(R.id.dialogMessage)).getText().toString()));
        SnMessageDialog.instance.findViewById(R.id.dialogEnsure).performClick();
        // The dismissal caused by the click runs on the main looper.
        idle();
    }

    /** Opens the screen of an ARouter path, as the app's navigation does. */
    @SuppressWarnings("unchecked")
    private static Activity route(String path) throws ClassNotFoundException {
        // Navigation without a context starts from the application, where Robolectric only records
        // the intent; building the activity from that same intent keeps its extras.
        ARouter.getInstance().build(path).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The device list on the LAN (SelectATDeviceActivity), then the function menu of its only device. */
    private static Activity deviceMenu() throws Exception {
        Activity list = route("/config/SelectATDeviceActivity");
        RecyclerView devices = list.findViewById(R.id.atRecyclerView);
        // Exactly one device must be listed before its row is tapped; idle then lets the list bind
        // that row.
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        idle();
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        return AppHost.follow(list);
    }

    @Test
    public void deviceHotspotGuideLeadsToTheDeviceFunctionMenu() throws Exception {
        cloud = AppHost.cloud();
        AppHost.signUp("installer@example.com");
        join("HomeNet");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever MainActivity posts within its first two seconds before the add tab is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.navigation_add).performClick();
        idle();
        // The add dialog that the tab opened, read from the activity's pendingTask field.
        AddDeviceDialogFragment add = main.pendingTask;
        add.rootView.findViewById(R.id.APFrameLayout).performClick();
        Activity guide = AppHost.follow(main);
        assertEquals(UserGuideActivity.class, guide.getClass());
        // The AP choice opens the guide with type 1.
        assertEquals(1, guide.getIntent().getIntExtra("type", 0));

        // The phone moves to the device's hotspot before the attention dialog is confirmed.
        join("MI-37C1A2B3");
        WifiAttentionDialog.instance.findViewById(R.id.dialogEnsure).performClick();
        Activity menu = AppHost.follow(guide);
        assertTrue(guide.isFinishing());
        assertEquals(FunctionSelectionActivity.class, menu.getClass());
        // Reported again once the menu exists, so that the menu sees the network; its serial line
        // ends with the SSID after MI-, here 37C1A2B3.
        join("MI-37C1A2B3");
        assertEquals(menu.getString(R.string.serialnumbe) + "37C1A2B3", text(menu, R.id.select_wifi));
        // With an MI-37 SSID the menu offers the limits and hides the voltage switch; the MI-33
        // case below is the reverse.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.parameterFrameLayout).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.startAlterVoltageFrameLayout).getVisibility());

        // the AP/AT chooser of the settings, already on a 600/800 W device's hotspot
        join("MI-33C1A2B3");
        Activity chooser = Robolectric.buildActivity(InverterSettingsModeActivity.class).setup().get();
        chooser.findViewById(R.id.apModeFrameLayout).performClick();
        Activity menu2 = AppHost.follow(chooser);
        assertEquals(FunctionSelectionActivity.class, menu2.getClass());
        join("MI-33C1A2B3");
        assertEquals(View.VISIBLE, menu2.findViewById(R.id.startAlterVoltageFrameLayout).getVisibility());
        assertEquals(View.GONE, menu2.findViewById(R.id.parameterFrameLayout).getVisibility());
    }

    @Test
    public void gridLimitsWrittenOverTcpReadBack() throws Exception {
        AppHost.device();
        join("MI-37C1A2B3");
        // Built directly while already on the device's hotspot, rather than reached through the
        // guide.
        Activity menu = Robolectric.buildActivity(FunctionSelectionActivity.class).setup().get();
        menu.findViewById(R.id.startAlterParameter).performClick();
        LimitActivity limits = (LimitActivity) AppHost.follow(menu);
        // opening reads the device's limits (60 Hz grid: spinner index 0)
        confirmSuccess(limits, R.string.dialog_success);
        assertEquals("253.0", text(limits, R.id.maxVEditText));
        assertEquals("60", text(limits, R.id.secondsEditText));

        type(limits, R.id.maxVEditText, "250");
        type(limits, R.id.minVEditText, "200");
        type(limits, R.id.maxFEditText, "61.5");
        type(limits, R.id.minFEditText, "58.5");
        type(limits, R.id.secondsEditText, "120");
        type(limits, R.id.vTimeEditText, "0.10");
        type(limits, R.id.fTimeEditText, "0.15");
        limits.findViewById(R.id.setButton).performClick();
        confirmSuccess(limits, R.string.dialog_success);

        // Five fields are cleared; minF and fTime keep what was typed, so only the cleared ones
        // show that the read filled them.
        for (int id : new int[]{R.id.maxVEditText, R.id.minVEditText, R.id.maxFEditText, R.id.secondsEditText, R.id.vTimeEditText}) {
            type(limits, id, "");
        }
        limits.findViewById(R.id.checkButton).performClick();
        confirmSuccess(limits, R.string.dialog_success);
        assertEquals("250.0", text(limits, R.id.maxVEditText));
        assertEquals("200.0", text(limits, R.id.minVEditText));
        assertEquals("61.5", text(limits, R.id.maxFEditText));
        assertEquals("58.5", text(limits, R.id.minFEditText));
        assertEquals("120", text(limits, R.id.secondsEditText));
        assertEquals("0.10", text(limits, R.id.vTimeEditText));
        assertEquals("0.15", text(limits, R.id.fTimeEditText));

        // a module whose reply comes in two reads: the screen waits for the rest
        try (ServerSocket relay = new ServerSocket(8899, 5, InetAddress.getByName("127.0.0.2"))) {
            // The relay listens on a second loopback address on the module's port, so requests
            // sent there pass through it.
            new Thread(() -> {
                while (true) {
                    // One connection per request: forward it to the device, read its reply, then
                    // send the first 20 bytes, wait 300 ms and send the rest, so the screen gets
                    // the reply in two reads.
                    try (Socket app = relay.accept(); Socket module = new Socket("10.77.0.2", 8899)) {
                        byte[] request = new byte[1024];
                        int n = app.getInputStream().read(request);
                        // A connection that sent nothing is dropped, and the next one is accepted.
                        if (n <= 0) continue;
                        module.getOutputStream().write(request, 0, n);
                        byte[] reply = module.getInputStream().readNBytes(62);
                        app.getOutputStream().write(reply, 0, 20);
                        app.getOutputStream().flush();
                        Thread.sleep(300);
                        // reply.length - 20 keeps this write within the bytes actually read if the
                        // module sent fewer than 62.
                        app.getOutputStream().write(reply, 20, reply.length - 20);
                    } catch (Exception closed) {
                        // Closing the ServerSocket at the end of the try makes accept throw, which
                        // ends this thread.
                        return;
                    }
                }
            }).start();
            // The screens are expected to take their host from this property, so the next requests
            // go through the relay; finally points it back at the device.
            System.setProperty("device.host", "127.0.0.2");
            // 120 s with 0.20 s, whose byte reads back as 119
            type(limits, R.id.vTimeEditText, "0.20");
            limits.findViewById(R.id.setButton).performClick();
            confirmSuccess(limits, R.string.dialog_success);
            // Only seconds is cleared, so its 120 must come from the byte that was read back.
            type(limits, R.id.secondsEditText, "");
            limits.findViewById(R.id.checkButton).performClick();
            confirmSuccess(limits, R.string.dialog_success);
            // The screen shows 120 again, not 119, together with 0.20.
            assertEquals("120", text(limits, R.id.secondsEditText));
            assertEquals("0.20", text(limits, R.id.vTimeEditText));
        } finally {
            System.setProperty("device.host", "10.77.0.2");
        }
    }

    @Test
    public void deviceClockSetOverUdpReadsBack() throws Exception {
        // A device named MI-A0 is found on the LAN and offers the clock.
        AppHost.device("--name", "MI-A0C1A2B3");
        join("HomeNet");
        Activity menu = deviceMenu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.setTime).getVisibility());
        menu.findViewById(R.id.setTime).performClick();
        AdjustTimeActivity clock = (AdjustTimeActivity) AppHost.follow(menu);
        TimePicker picker = clock.findViewById(R.id.timePicker);
        picker.setHour(7);
        picker.setMinute(45);
        clock.findViewById(R.id.domeButton).performClick();
        confirmSuccess(clock, R.string.dialog_success);

        // Zeroed so that the hour and minute asserted below can only come from the read.
        picker.setHour(0);
        picker.setMinute(0);
        clock.findViewById(R.id.checkButton).performClick();
        confirmSuccess(clock, R.string.dialog_success);
        assertEquals(7, (int) picker.getHour());
        // the device clock runs on from the seconds it was set with
        assertTrue(picker.getMinute() == 45 || picker.getMinute() == 46);
    }

    @Test
    public void batteryChargePlanWrittenOverUdpReadsBack() throws Exception {
        AppHost.device("--name", "MI-A0C1A2B3");
        join("HomeNet");
        Activity menu = deviceMenu();
        menu.findViewById(R.id.batterySchedulingParameter).performClick();
        BatterySchedulingActivity plan = (BatterySchedulingActivity) AppHost.follow(menu);
        plan.findViewById(R.id.getButton).performClick();
        confirmSuccess(plan, R.string.dialog_success);
        RecyclerView rows = plan.findViewById(R.id.recyclerView);
        layOut();
        // hour 0 off (still inverter first), hour 1 charging first
        BatterySchedulingAdapter.BatteryViewHolder hour0 = (BatterySchedulingAdapter.BatteryViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertTrue(hour0.scheduleSwitch.isChecked() && hour0.inverterFirstRadio.isChecked());
        // The click turns hour 0's switch off; its mode radio is left at inverter first.
        hour0.scheduleSwitch.performClick();
        // the hour index bar brings hour 1 into view
        View slide = plan.findViewById(R.id.slide);
        // A touch at x 5, with y in the middle of the second of 24 equal bands: with a 480 px bar,
        // y is 30, which lies inside 20 to 40 and so picks hour 1.
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, slide.getHeight() * 1.5f / 24, 0));
        // Lets the list scroll and bind row 1 before its holder is looked up.
        layOut();
        ((BatterySchedulingAdapter.BatteryViewHolder) rows.findViewHolderForAdapterPosition(1)).chargingFirstRadio.performClick();
        plan.findViewById(R.id.setButton).performClick();
        confirmSuccess(plan, R.string.dialog_success);

        plan.findViewById(R.id.getButton).performClick();
        confirmSuccess(plan, R.string.dialog_success);
        // In the read-back pairs, first follows the switch and second the mode, 1 for inverter
        // first and 0 for charging first; hour 2, left alone, still reads 1.
        assertEquals(0, plan.scheduleEntries.get(0).first);
        assertEquals(1, plan.scheduleEntries.get(0).second);
        assertEquals(1, plan.scheduleEntries.get(1).first);
        assertEquals(0, plan.scheduleEntries.get(1).second);
        assertEquals(1, plan.scheduleEntries.get(2).second);
        // Rows are laid out again after the read, so the radio reflects the new entries.
        layOut();
        assertTrue(((BatterySchedulingAdapter.BatteryViewHolder) rows.findViewHolderForAdapterPosition(1)).chargingFirstRadio.isChecked());
    }

    @Test
    public void inverterPowerPlanWrittenOverUdpReadsBack() throws Exception {
        AppHost.device("--name", "MI-3BC1A2B3");
        join("HomeNet");
        Activity menu = deviceMenu();
        menu.findViewById(R.id.inverterSchedulingParameter).performClick();
        ScheduleActivity plan = (ScheduleActivity) AppHost.follow(menu);
        RecyclerView rows = plan.findViewById(R.id.recyclerView);
        // Rows must be bound before hour 1's holder is fetched.
        layOut();
        // the user drags hour 1's bars to 300 W and 800 W
        ScheduleAdapter.ScheduleViewHolder hour1 = (ScheduleAdapter.ScheduleViewHolder) rows.findViewHolderForAdapterPosition(1);
        // 310 and 760 come back as 300 and 800, which fits rounding to the nearest 100 W.
        drag(hour1.minSeekBar, 310);
        drag(hour1.maxSeekBar, 760);
        plan.findViewById(R.id.setButton).performClick();
        confirmSuccess(plan, R.string.dialog_success);

        // Cleared in memory only, so the read must bring 300 back.
        plan.scheduleEntries.get(1).min = 0;
        plan.findViewById(R.id.checkButton).performClick();
        confirmSuccess(plan, R.string.dialog_success);
        assertEquals(300, plan.scheduleEntries.get(1).min);
        assertEquals(800, plan.scheduleEntries.get(1).max);
        // Hour 0, never dragged, reads back 100.
        assertEquals(100, plan.scheduleEntries.get(0).max);
    }

    private static void drag(SeekBar bar, int progress) {
        // Calls the listener directly with fromUser true, as a drag would, without moving the bar
        // or checking the value against its range.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void homeWifiHandedOverThroughTheHotspotAndFoundOnTheLan() throws Exception {
        AppHost.device("--name", "MI-A0C1A2B3");
        join("HomeNet");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // A scan result for HomeNet, so the Wi-Fi screens can find the network typed below.
        shadowOf(wifi).setScanResults(List.of(ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "WPA2", -50, 2412)));
        Activity local = route("/config/LocalModeActivity");
        local.findViewById(R.id.distributionNetworkTextView).performClick();
        Activity select = AppHost.follow(local);
        assertEquals(SelectWifiActivity.class, select.getClass());
        type(select, R.id.wifiNameEditText, "HomeNet");
        type(select, R.id.passwordEditText, "secret12");
        select.findViewById(R.id.rectangle_1).performClick();
        Activity guide = AppHost.follow(select);
        assertEquals(UserGuideActivity.class, guide.getClass());

        join("MI-A0C1A2B3");
        WifiAttentionDialog.instance.findViewById(R.id.dialogEnsure).performClick();
        ScanningActivity scanning = (ScanningActivity) AppHost.follow(guide);
        waitFor(() -> scanning.connected);
        // 31 s of looper time lets the scanning screen's delayed steps run, after which it starts
        // StepCheckActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Activity check = AppHost.follow(scanning);
        assertEquals(StepCheckActivity.class, check.getClass());
        String page;
        // Fetches the device's config page over HTTP to check that the home network's name reached
        // the device.
        try (InputStream in = new URL("http://" + DEVICE_IP + "/config.html").openStream()) {
            page = new String(in.readAllBytes());
        }
        assertTrue(page, page.contains("var sta_ssid = \"HomeNet\""));

        // the device restarted onto the home network, and so did the phone
        join("HomeNet");
        check.findViewById(R.id.checkNetWork).performClick();
        confirmSuccessWithSerial(check);
        Activity done = AppHost.follow(check);
        assertEquals(AddedSuccessfullyActivity.class, done.getClass());
        done.findViewById(R.id.domeButton).performClick();
        assertTrue(done.isFinishing());
    }

    private static void confirmSuccessWithSerial(Activity activity) throws InterruptedException {
        waitFor(() -> SnMessageDialog.instance != null && SnMessageDialog.instance.isShowing());
        String message = ((TextView) SnMessageDialog.instance.findViewById(R.id.dialogMessage)).getText().toString();
        // The separators after SN and MAC are full-width colons (U+FF1A); an ASCII colon would not
        // match.
        assertTrue(message, message.contains("SN：MI-A0C1A2B3") && message.contains("MAC：AC:CF:23:A1:B2:C3"));
        SnMessageDialog.instance.findViewById(R.id.dialogEnsure).performClick();
        idle();
    }

    @Test
    public void bdm800SwitchedFrom600To800W() throws Exception {
        AppHost.device();
        join("MI-33C1A2B3");
        // The select screen leads straight on to AlterVoltageActivity with no input.
        Activity select = route("/config/SelectBDM800Activity");
        Activity alter = AppHost.follow(select);
        assertEquals(AlterVoltageActivity.class, alter.getClass());
        alter.findViewById(R.id.upButton).performClick();
        confirmSuccess(alter, R.string.added_succe);

        // the module now reports 800 W (byte 33 of the frame, one lower in the reply, in 4 W units)
        byte[] reply = new byte[61];
        try (Socket socket = new Socket(DEVICE_IP, 8899)) {
            // A read frame carries no field values, so the zeros passed here do not matter.
            String read = new PayloadEncoder().encode(true, "0", "0", "0", "0", "0", 50, "0", "0");
            byte[] frame = new byte[62];
            // Hex to bytes, two characters a byte, 62 bytes.
            for (int i = 0; i < 62; i++) frame[i] = (byte) Integer.parseInt(read.substring(2 * i, 2 * i + 2), 16);
            socket.getOutputStream().write(frame);
            // readNBytes blocks until all 61 bytes arrive or the stream ends.
            socket.getInputStream().readNBytes(reply, 0, 61);
        }
        // 0xC8 is 200, and 200 × 4 W is 800 W.
        assertEquals((byte) 0xC8, reply[32]);
    }
}
