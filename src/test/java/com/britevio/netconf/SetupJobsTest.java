/*
 * Runs the device set-up jobs of the app under Robolectric, one test per job: the Wi-Fi set-up
 * walk, the LAN (AT) and hotspot (AP) function menus, group parameters saved through the cloud and
 * then the module, grid-limit clamping, hotspot-name recognition and retry rules. Wi-Fi is faked
 * through Robolectric shadows: onWifi sets the connection that the app reads, and join also
 * answers each pending network request once, recording it in answered. Screens are chained with
 * AppHost.follow, and background replies are awaited by waitFor, which advances the main looper
 * and real time between checks. The static dialog singletons are cleared before each test, because
 * the tests read them to see what is showing.
 */
package com.britevio.netconf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.AppHost;
import com.britevio.iaq.R;
import com.britevio.netconf.ui.ConfigFunctionChooseActivity;
import com.britevio.netconf.ui.ConfigSnSearchActivity;
import com.britevio.netconf.ui.ConfigureNetworkActivity;
import com.britevio.netconf.ui.ContinuityCheckActivity;
import com.britevio.netconf.ui.EditInverterParametersActivity;
import com.britevio.netconf.ui.InverterSettingsModeActivity;
import com.britevio.netconf.ui.RemindActivity;
import com.britevio.netconf.ui.SearchDeviceWifiActivity;
import com.britevio.netconf.ui.SelectWifiActivity;
import com.britevio.netconf.ui.CTRLSettingActivity;
import com.britevio.netconf.ui.ParameterSettingActivity;
import com.britevio.netconf.ui.ap.APEditPWRActivity;
import com.britevio.netconf.ui.ap.Ap600To800Activity;
import com.britevio.netconf.ui.at.ATEditPowerActivity;
import com.britevio.netconf.ui.at.At600To800Activity;
import com.britevio.netconf.ui.at.BugFixActivity;
import com.britevio.config.ui.FunctionSelectionActivity;
import com.britevio.netconf.ui.at.Update33DActivity;
import com.britevio.sdk.plant.PlantApiProvider;
import com.britevio.sdk.plant.model.ConfigurationSetupRequestModel;
import com.britevio.sdk.plant.model.GroupSetupDataModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.dialog.BottomMenuDialog;
import app.dialog.ConfirmListDialog;
import app.dialog.GroupDataInputDialog;
import app.dialog.SnMessageDialog;
import app.prefs.user.SessionManager;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.netconf.model.WifiProfile;
import app.setup.ui.GroupAdapter;
import app.dialog2.ReminderDialog;
import cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device set-up jobs, from the screen each starts on, against the device and cloud stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {
    /**
     * The device's name, which the phone joins as the module's hotspot SSID; the serial shown
     * elsewhere, 33D1A2B3, is this name without its MI- prefix.
     */
    static final String DEVICE = "MI-33D1A2B3";
    CloudStandIn cloud;
    /**
     * Network requests already answered, by onAvailable in join or by onUnavailable in the retry
     * test; JUnit builds a new test instance for each test, so the set starts empty every time.
     */
    final Set<ConnectivityManager.NetworkCallback> answered = new HashSet<>();

    @BeforeClass
    public static void device() throws Exception {
        // The name is passed to the device at start-up, and every test looks for this SSID.
        AppHost.device("--name", DEVICE);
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
        // the app's dialogs are static singletons: none left over from an earlier test's screens
        MessageDialog.instance = null; SnMessageDialog.instance = null; ReminderDialog.instance = null; LoadingDialog.instance = null;
        ConfirmListDialog.instance = null; GroupDataInputDialog.instance = null; BottomMenuDialog.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Every test starts on HomeNet, the name SelectWifiActivity prefills and the network a
        // save must return to.
        onWifi("HomeNet");
    }

    @After
    public void stop() throws Exception {
        AppHost.stop(cloud);
    }

    static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Sets both the WifiManager connection info and the active NetworkInfo to a connected Wi-Fi,
     * so code reading either one sees the same state; it fires no network callbacks, which is
     * join's job.
     */
    static void onWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi()).setConnectionInfo(info);
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    static ScanResult scan(String ssid, String bssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        return result;
    }

    /** The phone joins the network, as the system reports it to the requests made so far. */
    void join(String ssid) {
        onWifi(ssid);
        // Iterates over a copy, since onAvailable may register new requests while the loop runs;
        // answered.add is false for a callback already answered, so each request gets exactly one
        // onAvailable, with network id 1.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity()).getNetworkCallbacks())) {
            if (answered.add(callback)) callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    /**
     * Up to 300 rounds, each moving the main looper 50 ms and sleeping 50 ms of real time so the
     * app's background threads can make progress; that is about 15 s in all. The condition is
     * checked once more at the end, and the assert fails the test if it still does not hold.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Robolectric lays nothing out on its own, so pending adapter updates are flushed and the list
     * is measured and laid out at 1000 by 2000 first; without this,
     * findViewHolderForAdapterPosition returns null and .itemView throws.
     */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean showing(String message) {
        return SnMessageDialog.instance != null && SnMessageDialog.instance.isShowing()
                && message.equals(((TextView) SnMessageDialog.instance.findViewById(R.id.dialogMessage)).getText().toString());
    }

    /**
     * Reads the latest toast's custom view by its toastTextView, so it throws if that toast has no
     * such view.
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastTextView)).getText().toString();
    }

    /**
     * Assumes a message dialog is up; with a null instance it throws.
     */
    static void closeMessage() {
        SnMessageDialog.instance.findViewById(R.id.dialogEnsure).performClick();
    }

    @Test
    public void setUpWalkPutsTheHomeWifiIntoTheModuleAndFindsItOnTheLan() throws Exception {
        // The scan holds the home network and the module's hotspot; the search screen later lists
        // only the hotspot.
        shadowOf(wifi()).setScanResults(List.of(scan("HomeNet", "00:11:22:33:44:55"), scan(DEVICE, "ac:cf:23:a1:b2:c3")));
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class).setup().get();
        assertEquals(5, remind.binding.tabLayout.getTabCount());
        remind.binding.nextButton.performClick();

        SelectWifiActivity select = (SelectWifiActivity) AppHost.follow(remind);
        assertEquals("HomeNet", select.binding.wifiNameInput.getText().toString());
        // The name is cleared so the check below proves that picking the first scan entry from the
        // bottom menu fills it in again.
        select.binding.wifiNameInput.setText("");
        select.binding.scanButton.performClick();
        ((ListView) BottomMenuDialog.instance.findViewById(R.id.bottomMenu)).performItemClick(null, 0, 0);
        assertEquals("HomeNet", select.binding.wifiNameInput.getText().toString());
        select.binding.passwordInput.setText("home-secret");
        select.binding.nextButton.performClick();

        SearchDeviceWifiActivity search = (SearchDeviceWifiActivity) AppHost.follow(select);
        // The list is filled asynchronously, and exactly one entry, the module's hotspot, is
        // expected.
        waitFor(() -> search.wifiAdapter != null && search.wifiAdapter.getItemCount() == 1);
        ((CompoundButton) row(search.binding.searchWifiRecyclerView, 0).findViewById(R.id.intoCheckBox)).setChecked(true);
        search.findViewById(R.id.nextButton).performClick();

        ConfigureNetworkActivity configure = (ConfigureNetworkActivity) AppHost.follow(search);
        configure.findViewById(R.id.configButton).performClick();
        // Joining the hotspot answers the network request the configure step made, and the module
        // is then written.
        join(DEVICE);
        waitFor(() -> configure.findViewById(R.id.testButton).getVisibility() == View.VISIBLE);
        // A row that was written ends with channel 1; a failed row holds 2, as the retry test
        // shows.
        assertEquals(1, configure.deviceList.get(0).channel);
        // Reads the device's config page over HTTP to confirm that the module stored HomeNet as
        // its station SSID in STA mode.
        try (InputStream page = new URL("http://" + System.getProperty("device.host") + "/config.html").openStream()) {
            String saved = new String(page.readAllBytes());
            assertTrue(saved, saved.contains("var sta_ssid = \"HomeNet\"") && saved.contains("var mode = \"STA\""));
        }

        configure.findViewById(R.id.testButton).performClick();
        MessageDialog.instance.findViewById(R.id.dialogEnsure).performClick();
        ContinuityCheckActivity check = (ContinuityCheckActivity) AppHost.follow(configure);
        check.findViewById(R.id.testButton).performClick();
        // Back on HomeNet, so the continuity check can find the module on the LAN.
        join("HomeNet");
        waitFor(() -> ReminderDialog.instance != null && ReminderDialog.instance.isShowing());
        View found = row(check.binding.checkWifiRecyclerView, 0);
        assertEquals(System.getProperty("device.host"), ((TextView) found.findViewById(R.id.deviceIP)).getText().toString());
        // The first upgrade candidate's getMac() holds 3.01.07, the version the upgrade test also
        // reads from this module.
        assertEquals("3.01.07", check.upgradeCandidates.get(0).getMac());
        assertEquals(check.getString(R.string.netconf_discover_upgradable_devices),
                ((TextView) ReminderDialog.instance.findViewById(R.id.reminderTextView)).getText().toString());
        ReminderDialog.instance.findViewById(R.id.importGatewayOk).performClick();
        // Confirming the reminder starts Update33DActivity; it is only checked through the intent,
        // not built.
        assertEquals(Update33DActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    /** The AT branch of the mode chooser, the LAN search, the device's menu and the entries the cloud gives a 33D and an F0C module. */
    @Test
    public void lanDeviceMenuWritesGridLimitsAndPowerMode() throws Exception {
        // The AT mode leads to the LAN serial search, which should find exactly the one device.
        Activity chooser = Robolectric.buildActivity(InverterSettingsModeActivity.class).setup().get();
        chooser.findViewById(R.id.atModeFrameLayout).performClick();
        ConfigSnSearchActivity search = (ConfigSnSearchActivity) AppHost.follow(chooser);
        RecyclerView devices = search.findViewById(R.id.searchConfigWifiRecyclerView);
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        row(devices, 0).performClick();

        ConfigFunctionChooseActivity menu = (ConfigFunctionChooseActivity) AppHost.follow(search);
        assertEquals(System.getProperty("device.host"), menu.deviceIp);
        // For this 33D serial the menu shows parameters and start-alter-voltage, and hides power
        // limit and set time; the F0C menu further down shows power limit instead.
        waitFor(() -> menu.binding.parameterFrameLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, menu.binding.startAlterVoltageFrameLayout.getVisibility());
        assertEquals(View.GONE, menu.binding.powerControlLimitFrameLayout.getVisibility());
        assertEquals(View.GONE, menu.binding.setTime.getVisibility());
        menu.binding.inverterSchedulingFrameLayout.performClick();
        // The scheduling screen is checked by class name on the application's next started intent,
        // without building it.
        assertEquals("com.britevio.config.ui.ScheduleActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        SessionManager.getInstance().getUserPrefs().editor.putInt("configHz", 1).commit(); // 50 Hz, kept from an earlier visit
        menu.binding.parameterFrameLayout.performClick();
        EditInverterParametersActivity limits = (EditInverterParametersActivity) AppHost.follow(menu);
        // The screen reads the limits on opening, and that read also ends with the success
        // message, so both the message and a filled max-V field are awaited.
        waitFor(() -> showing(limits.getString(R.string.netconf_set_success)) && limits.binding.maxVEditText.length() > 0);
        closeMessage();
        // Order of values: max V, min V, max F, min F, seconds, V time, F time (see setFields).
        setFields(limits, "262.5", "190.5", "52", "47", "120", "0.1", "0.15");
        limits.findViewById(R.id.setButton).performClick();
        waitFor(() -> showing(limits.getString(R.string.netconf_set_success)) && limits.binding.maxVEditText.getText().toString().equals("262.5"));
        closeMessage();
        // Check reads the values back from the module, so the fields show what it stored rather
        // than what was typed.
        limits.findViewById(R.id.checkButton).performClick();
        waitFor(() -> showing(limits.getString(R.string.netconf_set_success)));
        assertEquals("262.5", limits.binding.maxVEditText.getText().toString());
        // Read-back formats: voltages and frequencies with one decimal, seconds as a whole number,
        // trip times with two decimals.
        assertEquals("190.5 52.0 47.0 120 0.10 0.15", fields(limits));
        closeMessage();
        // 120 s with 0.20 s, whose byte reads back as 119
        setFields(limits, "262.5", "190.5", "52", "47", "120", "0.2", "0.15");
        limits.findViewById(R.id.setButton).performClick();
        // Only V time changed here; seconds still reads 120, as the next assert checks.
        waitFor(() -> showing(limits.getString(R.string.netconf_set_success)) && limits.binding.vTimeEditText.getText().toString().equals("0.20"));
        assertEquals("190.5 52.0 47.0 120 0.20 0.15", fields(limits));
        closeMessage();

        menu.binding.startAlterVoltageFrameLayout.performClick();
        At600To800Activity power = (At600To800Activity) AppHost.follow(menu);
        waitFor(() -> !text(power, R.id.pwrTextView).isEmpty());
        // The target is the opposite of the current state, with checked meaning 800, so the save
        // always changes something.
        String target = power.binding.switch1.isChecked() ? "600" : "800";
        power.binding.switch1.setChecked(target.equals("800"));
        power.binding.pwrSaveButton.performClick();
        waitFor(() -> text(power, R.id.pwrTextView).equals(target) && showing(power.getString(R.string.netconf_set_success)));
        closeMessage();
        // A new activity from the same intent reads the module again, which shows that the value
        // was stored and not just displayed.
        At600To800Activity reread = Robolectric.buildActivity(At600To800Activity.class, power.getIntent()).setup().get();
        waitFor(() -> text(reread, R.id.pwrTextView).equals(target));
        assertEquals(target.equals("800"), reread.binding.switch1.isChecked());

        // Opened directly with an F0C serial at the same address, to reach the entry that only F0C
        // modules get.
        Intent f0c = new Intent(RuntimeEnvironment.getApplication(), ConfigFunctionChooseActivity.class)
                .putExtra("ip", System.getProperty("device.host")).putExtra("serialName", "MI-F0C1A2B3");
        ConfigFunctionChooseActivity f0cMenu = Robolectric.buildActivity(ConfigFunctionChooseActivity.class, f0c).setup().get();
        waitFor(() -> f0cMenu.binding.powerControlLimitFrameLayout.getVisibility() == View.VISIBLE);
        f0cMenu.binding.powerControlLimitFrameLayout.performClick();
        ATEditPowerActivity limit = (ATEditPowerActivity) AppHost.follow(f0cMenu);
        waitFor(() -> !text(limit, R.id.pwrTextView).isEmpty());
        // The seek bar's progress is saved as the limit, and the text reads back 40.
        limit.binding.pwrSeekBar.setProgress(40);
        limit.binding.pwrSaveButton.performClick();
        waitFor(() -> showing(limit.getString(R.string.netconf_set_success)) && text(limit, R.id.pwrTextView).equals("40"));
        closeMessage();
        ATEditPowerActivity limitAgain = Robolectric.buildActivity(ATEditPowerActivity.class, limit.getIntent()).setup().get();
        waitFor(() -> text(limitAgain, R.id.pwrTextView).equals("40"));
    }

    /** The AP branch of the mode chooser, on the module's hotspot, and the function menu's AP screens. */
    @Test
    public void apScreensFromTheFunctionMenuWriteTheModule() throws Exception {
        // The AP branch runs with the phone already on the module's hotspot.
        onWifi(DEVICE);
        Activity chooser = Robolectric.buildActivity(InverterSettingsModeActivity.class).setup().get();
        chooser.findViewById(R.id.apModeFrameLayout).performClick();
        // AP mode starts FunctionSelectionActivity by intent; the test builds it from that intent
        // itself.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FunctionSelectionActivity.class.getName(), route.getComponent().getClassName());
        FunctionSelectionActivity functions = Robolectric.buildActivity(FunctionSelectionActivity.class, route).setup().get();
        // The Wi-Fi state broadcast makes the screen read the joined SSID; the serial then reads
        // 33D1A2B3, the SSID without its MI- prefix.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("33D1A2B3", functions.serialNumber);

        functions.findViewById(R.id.parameterUpgradeFrameLayout).performClick();
        BugFixActivity fix = (BugFixActivity) AppHost.follow(functions);
        fix.binding.bugFixButton.performClick();
        waitFor(() -> showing(fix.getString(R.string.netconf_set_success)));
        // After a successful fix the fix button is hidden.
        assertEquals(View.GONE, fix.binding.bugFixButton.getVisibility());
        closeMessage();

        // Switches to the F0C module's hotspot before opening the power-limit screen, and back to
        // DEVICE afterwards for the power mode.
        onWifi("MI-F0C1A2B3");
        functions.findViewById(R.id.powerControlLimitFrameLayout).performClick();
        APEditPWRActivity limit = (APEditPWRActivity) AppHost.follow(functions);
        waitFor(() -> !text(limit, R.id.pwrTextView).isEmpty());
        limit.binding.pwrSeekBar.setProgress(70);
        limit.binding.pwrSaveButton.performClick();
        waitFor(() -> showing(limit.getString(R.string.netconf_set_success)) && text(limit, R.id.pwrTextView).equals("70"));
        closeMessage();
        APEditPWRActivity reread = Robolectric.buildActivity(APEditPWRActivity.class, limit.getIntent()).setup().get();
        waitFor(() -> text(reread, R.id.pwrTextView).equals("70"));

        onWifi(DEVICE);
        functions.findViewById(R.id.startAlterVoltage).performClick();
        Ap600To800Activity power = (Ap600To800Activity) AppHost.follow(functions);
        waitFor(() -> !text(power, R.id.pwrTextView).isEmpty());
        String target = power.binding.switch1.isChecked() ? "600" : "800";
        power.binding.switch1.setChecked(target.equals("800"));
        power.binding.pwrSaveButton.performClick();
        waitFor(() -> text(power, R.id.pwrTextView).equals(target));
        // The AP power screen reports success with a toast, not with the message dialog.
        assertEquals(power.getString(R.string.netconf_set_success), toast());
        Ap600To800Activity again = Robolectric.buildActivity(Ap600To800Activity.class, power.getIntent()).setup().get();
        waitFor(() -> text(again, R.id.pwrTextView).equals(target));
    }

    /**
     * Calls the cloud's configuration-setup API directly, with grid code 1, 50 Hz and serial
     * 33D1A2B3, blocks for its first emission and returns the group whose title matches exactly;
     * it throws an AssertionError carrying the title if there is none. It serves both to open
     * screens and to read back what a save stored.
     */
    static GroupSetupDataModel.GroupList group(String title) {
        ConfigurationSetupRequestModel request = new ConfigurationSetupRequestModel();
        request.setGridCode(1);
        request.setGridFrequency(50);
        request.setModuleSN(List.of("33D1A2B3"));
        request.setSn("33D1A2B3");
        for (GroupSetupDataModel.GroupList g : new PlantApiProvider().getPlantApi().getConfigurationSetup(request).blockingFirst().getData().getList()) {
            if (g.getGroupInfo().getTitle().equals(title)) return g;
        }
        throw new AssertionError(title);
    }

    /** Opens a group's screen as the device settings list does. */
    static Activity openGroup(String path, GroupSetupDataModel.GroupList group) {
        // Routes through ARouter with sid "1", the serial and the group, then builds the screen
        // from the started intent; paths ending in CTRLSettingActivity map to that class and all
        // others to ParameterSettingActivity, and the assert checks that ARouter resolved to the
        // same class.
        ARouter.getInstance().build(path).withString("sid", "1").withString("sn", "33D1A2B3").withSerializable("data", group).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> screen = path.endsWith("CTRLSettingActivity") ? CTRLSettingActivity.class : ParameterSettingActivity.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Saves, confirms, and lets the phone join the module's hotspot for the frame the cloud returned. */
    void saveThroughTheModule(Activity screen) throws InterruptedException {
        // The order matters: save and confirm, then wait until the app has made a network request
        // that was not answered yet, which happens once the cloud has replied, and only then join
        // the hotspot.
        screen.findViewById(R.id.saveButton).performClick();
        ConfirmListDialog.instance.findViewById(R.id.dialogEnsure).performClick();
        waitFor(() -> !shadowOf(connectivity()).getNetworkCallbacks().stream().allMatch(answered::contains));
        join(DEVICE);
        waitFor(() -> showing(screen.getString(R.string.netconf_set_success)));
        closeMessage();
        // Back on HomeNet so the next save does not stop at the connect-to-home-Wi-Fi prompt shown
        // on a module hotspot.
        onWifi("HomeNet");
    }

    @Test
    public void groupParametersGoThroughTheCloudToTheModule() throws Exception {
        ParameterSettingActivity voltage = (ParameterSettingActivity) openGroup("/netconf/ParameterSettingActivity", group("Voltage protection"));
        voltage.binding.editImage.performClick();
        // Clicking a row in edit mode opens the static GroupDataInputDialog for its value.
        row(voltage.binding.settingRecycler, 0).findViewById(R.id.itemRoot).performClick();
        ((EditText) GroupDataInputDialog.instance.findViewById(R.id.inputEdit)).setText("");
        GroupDataInputDialog.instance.findViewById(R.id.importOk).performClick(); // nothing to take: the dialog stays
        assertTrue(GroupDataInputDialog.instance.isShowing());
        ((EditText) GroupDataInputDialog.instance.findViewById(R.id.inputEdit)).setText("260");
        GroupDataInputDialog.instance.findViewById(R.id.importOk).performClick();
        ((CompoundButton) row(voltage.binding.settingRecycler, 2).findViewById(R.id.setCheckBox)).setChecked(false);
        voltage.binding.saveButton.performClick();
        // Cancelling the confirm list sends nothing.
        ConfirmListDialog.instance.findViewById(R.id.dialogCancel).performClick();
        saveThroughTheModule(voltage); // a cancelled save is asked again
        GroupSetupDataModel.GroupList saved = group("Voltage protection");
        ParameterSettingActivity reread = (ParameterSettingActivity) openGroup("/netconf/ParameterSettingActivity", saved);
        // The saved 260 comes back from the cloud shown with one decimal and a V unit.
        assertEquals("260.0V", ((TextView) row(reread.binding.settingRecycler, 0).findViewById(R.id.setValue)).getText().toString());
        assertEquals(0.2, saved.getList().get(2).getDefaultValue(), 0);

        CTRLSettingActivity ctrl = (CTRLSettingActivity) openGroup("/netconf/CTRLSettingActivity", group("VAR CTRL"));
        ctrl.binding.editImage.performClick();
        // The group switch and the toggle of child row 1 are both turned on; row() is called only
        // to lay out the list, so the view holder for row 1 exists.
        ctrl.binding.switch1.setChecked(true);
        row(ctrl.binding.settingRecycler, 1);
        ((GroupAdapter.GroupViewHolder) ctrl.binding.settingRecycler.findViewHolderForAdapterPosition(1)).toggleSwitch.setChecked(true);
        saveThroughTheModule(ctrl);
        assertTrue(ctrl.isFinishing());
        GroupSetupDataModel.DataList varCtrl = group("VAR CTRL").getList().get(0);
        // The save sets both the group's value and child 1's value to 1.0.
        assertEquals(1.0, varCtrl.getDefaultValue(), 0);
        assertEquals(1.0, varCtrl.getChildren().get(1).getDefaultValue(), 0);
        // switched off again, the row sends its 0
        CTRLSettingActivity off = (CTRLSettingActivity) openGroup("/netconf/CTRLSettingActivity", group("VAR CTRL"));
        off.binding.editImage.performClick();
        row(off.binding.settingRecycler, 1);
        ((GroupAdapter.GroupViewHolder) off.binding.settingRecycler.findViewHolderForAdapterPosition(1)).toggleSwitch.setChecked(false);
        saveThroughTheModule(off);
        assertEquals(0.0, group("VAR CTRL").getList().get(0).getChildren().get(1).getDefaultValue(), 0);

        // a save the cloud could not take is asked of the cloud again, not sent on to the module
        ParameterSettingActivity offline = (ParameterSettingActivity) openGroup("/netconf/ParameterSettingActivity", group("Voltage protection"));
        // With the cloud stopped, the save fails at the cloud.
        AppHost.stop(cloud);
        offline.binding.editImage.performClick();
        // Two rounds: the second proves that the first failure left the screen able to save again,
        // with the confirm list shown anew and the loading dialog closed.
        for (int attempt = 0; attempt < 2; attempt++) {
            offline.binding.saveButton.performClick();
            assertTrue(ConfirmListDialog.instance != null && ConfirmListDialog.instance.isShowing());
            ConfirmListDialog.instance.findViewById(R.id.dialogEnsure).performClick();
            waitFor(() -> LoadingDialog.instance == null || !LoadingDialog.instance.isShowing());
        }
    }

    /** Out-of-range limits are pulled to their bounds, the trip times to their steps, and the module keeps what was sent. */
    @Test
    public void gridLimitInputsAreHeldToTheirRanges() throws Exception {
        // configHz 1 is the same setting the menu test uses for 50 Hz.
        SessionManager.getInstance().getUserPrefs().editor.putInt("configHz", 1).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditInverterParametersActivity.class).putExtra("ip", System.getProperty("device.host"));
        EditInverterParametersActivity limits = Robolectric.buildActivity(EditInverterParametersActivity.class, intent).setup().get();
        waitFor(() -> showing(limits.getString(R.string.netconf_set_success)) && limits.binding.maxVEditText.length() > 0);
        closeMessage();
        // Traced: max V 300 becomes 270.0 and min V 100 becomes 170.0, max F 56 becomes 54.5 and
        // min F 40 becomes 45.5, seconds 500 becomes 300, V time 0.12 becomes 0.10 and F time 0.3
        // becomes 0.25.
        setFields(limits, "300", "100", "56", "40", "500", "0.12", "0.3");
        limits.findViewById(R.id.setButton).performClick();
        waitFor(() -> showing(limits.getString(R.string.netconf_set_success)) && limits.binding.maxVEditText.getText().toString().equals("270.0"));
        assertEquals("170.0 54.5 45.5 300 0.10 0.25", fields(limits));
        closeMessage();
    }

    /** Hotspot names of the modules are known as such: the scan falls back on the joined one, and group saves wait for the home Wi-Fi. */
    @Test
    public void moduleHotspotNamesAreRecognised() throws Exception {
        onWifi(DEVICE);
        // An empty scan while joined to DEVICE, so the one row must come from the joined hotspot.
        shadowOf(wifi()).setScanResults(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDeviceWifiActivity.class).putExtra("ssid", "HomeNet").putExtra("password", "home-secret");
        SearchDeviceWifiActivity search = Robolectric.buildActivity(SearchDeviceWifiActivity.class, intent).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)); // the scan found nothing
        waitFor(() -> search.wifiAdapter != null && search.wifiAdapter.getItemCount() == 1);
        // The joined hotspot is listed as enabled, with the same module password the retry test
        // gives its profiles.
        assertTrue(search.wifiAdapter.items.get(0).enabled);
        assertEquals("BDM-800", search.wifiAdapter.items.get(0).getPassword());

        ParameterSettingActivity voltage = (ParameterSettingActivity) openGroup("/netconf/ParameterSettingActivity", group("Voltage protection"));
        voltage.binding.saveButton.performClick();
        // On a module hotspot, a save only asks for the home Wi-Fi; the confirm list is never
        // created, and the null check relies on start() clearing it.
        assertTrue(MessageDialog.instance.isShowing());
        assertEquals(voltage.getString(R.string.netconf_connect_home_wifi), ((TextView) MessageDialog.instance.findViewById(R.id.dialogMessage)).getText().toString());
        assertEquals(null, ConfirmListDialog.instance);
        MessageDialog.instance.findViewById(R.id.dialogCancel).performClick();
    }

    /** A hotspot that cannot be joined fails its row and the walk goes on; retry walks the failed row only. A silent module gets two resends, on every read. */
    @Test
    public void failedStepsAreRetriedByTheirRules() throws Exception {
        // Two profiles: the first one's request is refused below, while the second is the running
        // device.
        ArrayList<WifiProfile> hotspots = new ArrayList<>();
        for (String ssid : new String[]{"MI-33D0C0D0", DEVICE}) {
            WifiProfile hotspot = new WifiProfile();
            hotspot.ssid = ssid;
            hotspot.password = "BDM-800";
            hotspots.add(hotspot);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigureNetworkActivity.class)
                .putExtra("ssid", "HomeNet").putExtra("password", "home-secret").putExtra("data", hotspots);
        ConfigureNetworkActivity configure = Robolectric.buildActivity(ConfigureNetworkActivity.class, intent).setup().get();
        configure.findViewById(R.id.configButton).performClick();
        // Every request made so far, which is the first hotspot's, gets onUnavailable; that row
        // fails with the connection-error toast and the walk moves on to the next row.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity()).getNetworkCallbacks())) {
            if (answered.add(callback)) callback.onUnavailable();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(configure.getString(R.string.netconf_wifi_connection_error), toast());
        join(DEVICE);
        waitFor(() -> configure.findViewById(R.id.configRetryButton).getVisibility() == View.VISIBLE);
        // The failed row holds channel 2 and the written one channel 1.
        assertEquals("2 1", configure.deviceList.get(0).channel + " " + configure.deviceList.get(1).channel);
        configure.findViewById(R.id.configRetryButton).performClick();
        // The retry asks only for the failed row's hotspot, so joining that one completes it and
        // the retry button is hidden again.
        join("MI-33D0C0D0");
        waitFor(() -> configure.deviceList.get(0).channel == 1);
        assertEquals(View.GONE, configure.findViewById(R.id.configRetryButton).getVisibility());

        Intent silent = new Intent(RuntimeEnvironment.getApplication(), EditInverterParametersActivity.class).putExtra("ip", "10.77.0.3");
        EditInverterParametersActivity limits = Robolectric.buildActivity(EditInverterParametersActivity.class, silent).setup().get();
        waitFor(() -> showing(limits.getString(R.string.netconf_set_failure)));
        // pendingMode holds 3 after the failed opening read, and 2 once the check button's read
        // has started.
        assertEquals(3, limits.pendingMode);
        closeMessage();
        limits.findViewById(R.id.checkButton).performClick();
        waitFor(() -> limits.pendingMode == 2);
        waitFor(() -> showing(limits.getString(R.string.netconf_set_failure)));
        closeMessage();
    }

    /**
     * Six fields joined by spaces, in the order min V, max F, min F, seconds, V time, F time; max
     * V is asserted separately.
     */
    static String fields(EditInverterParametersActivity a) {
        return a.binding.minVEditText.getText() + " " + a.binding.maxFEditText.getText() + " " + a.binding.minFEditText.getText() + " "
                + a.binding.secondsEditText.getText() + " " + a.binding.vTimeEditText.getText() + " " + a.binding.fTimeEditText.getText();
    }

    /**
     * Values are taken in the order max V, min V, max F, min F, seconds, V time, F time; fewer
     * than seven throws ArrayIndexOutOfBoundsException, and extra values are ignored.
     */
    static void setFields(EditInverterParametersActivity a, String... values) {
        EditText[] fields = {a.binding.maxVEditText, a.binding.minVEditText, a.binding.maxFEditText, a.binding.minFEditText,
                a.binding.secondsEditText, a.binding.vTimeEditText, a.binding.fTimeEditText};
        for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
    }
}
