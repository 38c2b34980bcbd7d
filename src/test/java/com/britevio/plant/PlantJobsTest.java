/*
 * Robolectric tests for the plant jobs reached from the home screen: signing in from the launcher,
 * the plant list with paging, search, refresh and delete, creating and editing a plant, attaching
 * gateways and Wi-Fi modules, and checking serials. Plants are made, and the results read back,
 * straight through PlantApi, while the app is driven by taps. The tall w411dp-h3000dp screen lets
 * long lists lay out whole. setUp clears the app's dialog singletons and registers one account;
 * home() signs in as that account through the login screen, keeping the home controller so tests
 * can pause and resume it to reload. Replies arrive on other threads, so waitFor, next and
 * nextScreen wait for them, and nextScreen uses up the start it reads.
 */
package com.britevio.plant;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.AppHost;
import com.britevio.home.ui.MainActivity;
import com.britevio.home.ui.SplashActivity;
import com.britevio.iaq.R;
import com.britevio.plant.ui.AddPlantOneActivity;
import com.britevio.plant.ui.AddPowerStationActivity;
import com.britevio.plant.ui.ChoosePlantActivity;
import com.britevio.plant.ui.EditPlantOneActivity;
import com.britevio.plant.ui.PvPlantManageActivity;
import com.britevio.plant.ui.SearchPVActivity;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.PlantApiProvider;
import com.britevio.sdk.plant.model.AddPlantOneRequestModel;
import com.britevio.sdk.plant.model.AddPlantTwoRequestModel;
import com.britevio.sdk.plant.model.EditPVDetailDataModel;
import com.britevio.sdk.plant.model.PVListDataModel;
import com.britevio.sdk.plant.model.PVListRequestModel;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.LoginRequestModel;
import com.britevio.sdk.user.moduel.RegisterRequestModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BaseAdapter;
import app.dialog.WifiAttentionDialog;
import app.plant.adapter.PlantListAdapter;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.dialog2.ReminderDialog;
import app.plant.dialog.ImportGatewayDialog;
import app.plant.dialog.ImportWifiDialog;
import app.plant.dialog.PlantActionDialog;
import app.plant.dialog.SucceedDialog;
import app.plant.model.DeviceItem;
import app.plant.model.StationInfo;
import app.prefs.user.SessionManager;
import app.prefs.user.model.UserPreferences;
import app.store.ConfigStore;
import app.store.device.DeviceSession;
import cloud.CloudStandIn;

import static com.britevio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plant jobs of the home screen (list, create, attach devices, edit), from the launcher, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class PlantJobsTest {
    /**
     * The account that setUp registers and that home() and login() sign in with.
     */
    static final String EMAIL = "ann@example.com", PASSWORD = "secret1";
    CloudStandIn cloud;
    /**
     * Built on first use by api() and kept for the rest of the test.
     */
    PlantApi api;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        cloud = AppHost.cloud();
        // the app's dialogs are process-wide singletons: none left from an earlier test
        LoadingDialog.instance = null;
        MessageDialog.instance = null;
        ReminderDialog.instance = null;
        PlantActionDialog.instance = null;
        SucceedDialog.instance = null;
        WifiAttentionDialog.instance = null;
        ImportGatewayDialog.instance = null;
        ImportWifiDialog.instance = null;
        // DeviceSession.ready is a static flag too, so it is reset to false before each test.
        DeviceSession.ready = false;
        // The account exists before any test signs in; its DE/BE region is what the create form's
        // Europe/Berlin time zone is checked against.
        new UserApiProvider().getUserApi().register(account()).blockingFirst();
    }

    static RegisterRequestModel account() {
        RegisterRequestModel m = new RegisterRequestModel();
        m.setAccount(EMAIL);
        m.setPassword(PASSWORD);
        m.setContactName("Ann");
        m.setCountryCode("DE");
        m.setProvinceCode("BE");
        return m;
    }

    /**
     * Used only in serialRulesAndChecks, to get a new token after CloudStandIn is restarted.
     */
    static LoginRequestModel login() {
        LoginRequestModel m = new LoginRequestModel();
        m.setAccount(EMAIL);
        m.setPassword(PASSWORD);
        return m;
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stop(cloud);
    }

    /**
     * Idling after the tap runs the work the click posted before the next step looks at the
     * screen.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The window of the dialog shown last; it throws if no dialog has been shown.
     */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The dialog must still be showing, so a tap on one that has already closed fails here rather
     * than doing nothing.
     */
    static void dialogButton(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d.findViewById(id));
    }

    /** The activity the app starts next, once it has started one (replies come on other threads). */
    static Activity next() throws InterruptedException {
        // peekNextStartedActivity leaves the start recorded, so AppHost.follow can still read it
        // from MainActivity.instance.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppHost.follow(MainActivity.instance);
    }

    /**
     * Unlike next(), this takes the start out of the record, so each call sees a new one.
     */
    static String nextScreen() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Everything up to the last dot is removed, and a type extra is added as text: a start of
        // AddPowerStationActivity with type 1 gives "AddPowerStationActivity type 1".
        return i.getComponent().getShortClassName().replaceFirst(".*\\.", "") + (i.hasExtra("type") ? " type " + i.getIntExtra("type", -1) : "");
    }

    /** Signed in from the launcher: the home screen, on its plant tab (homeScreen keeps its controller). */
    Activity home() throws InterruptedException {
        // The launcher screen is followed to the login screen, which is filled in and submitted.
        Activity login = AppHost.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ((EditText) login.findViewById(R.id.editAccountName)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.editPassword)).setText(PASSWORD);
        click(login.findViewById(R.id.signInButton));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The home screen is built from the intent login started, so it gets the same extras; its
        // controller is kept for later pause and resume.
        homeScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        return homeScreen.get();
    }

    /**
     * Null until home() runs; tests that reload the home list call pause().resume() on it.
     */
    ActivityController<MainActivity> homeScreen;

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks a small image in the system picker that the screen opened. */
    static void pickImage(Activity a) throws Exception {
        // The picker's intent is needed to send its result back.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The same start is also on the plain started list; it is taken off so a later next()
        // waits for the screen after it.
        shadowOf(a).getNextStartedActivity();
        File image = new File(a.getCacheDir(), "roof.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40×40 PNG in the activity's cache directory, sent back as the picker's file Uri
            // with RESULT_OK.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** Enters a gateway serial by hand on the gateway tab and waits for its check. */
    static void addGateway(View gateway, String sn) throws InterruptedException {
        // Waits until the add button is enabled, that is until the entered serial has passed its
        // check; enterGateway alone does not wait, for cases where the check should fail.
        enterGateway(gateway, sn);
        waitFor(() -> gateway.findViewById(R.id.addButton).isEnabled());
    }

    static void enterGateway(View gateway, String sn) {
        click(gateway.findViewById(R.id.addManuallyTextView));
        ((EditText) dialog().findViewById(R.id.importGatewayEdit)).setText(sn);
        dialogButton(R.id.importGatewayOk);
    }

    static View plantTab(Activity home) {
        // The navigation host's primary fragment is the tab shown now; requireView throws if it
        // has no view yet.
        Fragment host = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.nav_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    /**
     * Currency is set here to EUR. Step two runs only when gateways are given, so plant("Name")
     * leaves a plant with no devices.
     */
    String plant(String name, String... gateways) {
        AddPlantOneRequestModel p = new AddPlantOneRequestModel();
        p.setPlantName(name);
        p.setCountryCode("DE");
        p.setStateCode("BE");
        p.setTimeZone("Europe/Berlin");
        p.setCurrency("EUR");
        String sid = api().createPVOneStep(p).blockingFirst().getData().getSid();
        if (gateways.length > 0) {
            AddPlantTwoRequestModel d = new AddPlantTwoRequestModel();
            d.setSid(sid);
            d.setSnType("gateway");
            d.setSn(Arrays.asList(gateways));
            api().createPVTwoStep(d).blockingFirst();
        }
        return sid;
    }

    PlantApi api() {
        // Created once per test instance and reused by later calls.
        return api == null ? api = new PlantApiProvider().getPlantApi() : api;
    }

    List<String> cloudPlants() {
        List<String> names = new ArrayList<>();
        // Only the first page that getPVList returns for an empty request is read.
        api().getPVList(new PVListRequestModel()).blockingFirst().getData().getList().forEach(p -> names.add(p.getSiteName()));
        return names;
    }

    /**
     * Covers the add menu's six entries and the settings tab after sign-in; one serial is barred
     * first so that its fetch can be waited for.
     */
    @Test
    public void homeOffersPlantsAddAndSettings() throws Exception {
        cloud.addBlack("33D1234A");
        Activity home = home();
        // the day's barred serials are fetched and kept for the set-up screens
        waitFor(() -> ConfigStore.cache.containsKey("33d1234a"));
        assertTrue(plantTab(home).findViewById(R.id.addPV).isShown());
        // the add item opens the add menu, each entry its screen
        int[] entries = {R.id.createPv, R.id.addDevicesLinearLayout, R.id.distributionLinearLayout, R.id.ATFrameLayout, R.id.APFrameLayout, R.id.APFrameLayout};
        List<String> opened = new ArrayList<>();
        for (int entry : entries) {
            // on a module's own hotspot, the AP entry goes straight to its functions
            if (opened.size() == 5) {
                WifiInfo hotspot = ShadowWifiInfo.newInstance();
                shadowOf(hotspot).setSSID("MI-33D1234A");
                shadowOf((WifiManager) home.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(hotspot);
            }
            // taps on the add item less than a second apart are dropped
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(home.findViewById(R.id.navigation_add));
            click(dialog().findViewById(entry));
            // nextScreen uses up this start, so each round of the loop reads its own.
            opened.add(nextScreen());
        }
        assertEquals(Arrays.asList("AddPlantOneActivity", "AddPowerStationActivity type 1", "SelectWifiActivity",
                "ConfigSnSearchActivity", "UserGuideActivity type 1", "FunctionSelectionActivity"), opened);
        click(home.findViewById(R.id.navigation_settings));
        // The settings tab shows the account's email and the contact name given at registration.
        assertTrue(AppHost.texts(home).containsAll(Arrays.asList(EMAIL, "Ann")));
    }

    /** Pulls the list down, as a finger would. */
    static void pull(View tab) throws Exception {
        // Robolectric does not simulate a drag, so the private mListener field is read by
        // reflection and called as a pull would. This depends on the SwipeRefreshLayout field
        // keeping that name.
        SwipeRefreshLayout swipe = tab.findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set as a real pull would leave it before the listener runs.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The view with that id in the list row that shows the text (a plant row's tap area by default). */
    static View row(View list, String text, int... id) {
        // The view showing the text is climbed from until its parent is the RecyclerView, which
        // makes v the row's item view; the id is then looked up inside that row. A text that is
        // not shown makes find return null and the climb throw.
        View v = AppHost.find(list, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(id.length > 0 ? id[0] : R.id.overviewRoot);
    }

    static List<String> names(View list, int id) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items rather than the laid-out rows, so it counts every plant loaded
        // so far across pages.
        for (PVListDataModel.DataList p : ((PlantListAdapter) ((RecyclerView) list.findViewById(id)).getAdapter()).items) {
            names.add(p.getSiteName());
        }
        return names;
    }

    static void search(View screen, String text, int button) {
        ((EditText) screen.findViewById(R.id.searchEditText)).setText(text);
        click(screen.findViewById(button));
    }

    /**
     * Eleven plants are made (Roof, Barn and Plant 0 to 8) so the list needs a second page.
     */
    @Test
    public void plantListPagesSearchesRefreshesOpensAndDeletes() throws Exception {
        Activity home = home();
        View tab = plantTab(home);
        plant("Roof");
        plant("Barn", "12345678901234");
        for (int i = 0; i < 9; i++) plant("Plant " + i);
        // The plants were made after the home screen loaded, so a pull is needed for the list to
        // show them.
        pull(tab);
        waitFor(() -> AppHost.texts(home).containsAll(Arrays.asList("Roof", "Barn", "12345678901234")));
        // pages of ten: the second comes once the list is scrolled to its end
        assertEquals(10, names(tab, R.id.pvPlantRecyclerView).size());
        ((RecyclerView) tab.findViewById(R.id.pvPlantRecyclerView)).scrollToPosition(10);
        waitFor(() -> names(tab, R.id.pvPlantRecyclerView).size() == 11);
        // "bar" finds "Barn", so the search is checked here against a lower-case part of the name.
        search(tab, "bar", R.id.searchImageView);
        waitFor(() -> names(tab, R.id.pvPlantRecyclerView).equals(Arrays.asList("Barn")));
        // Enter in the search field searches too
        EditText field = tab.findViewById(R.id.searchEditText);
        field.setText("roof");
        // Focus is set so the key event goes to the search field.
        shadowOf(home).setCurrentFocus(field);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> names(tab, R.id.pvPlantRecyclerView).equals(Arrays.asList("Roof")));
        // a tap opens the plant
        click(row(tab, "Roof"));
        assertEquals("PvPlantManageActivity", nextScreen());
        // a long press offers edit and delete; delete asks first
        field.setText("");
        pull(tab);
        waitFor(() -> AppHost.texts(home).contains("Barn"));
        row(tab, "Barn").performLongClick();
        dialogButton(R.id.dialogDelete);
        // The first tap picks delete, the second confirms it; the list must drop Barn and keep
        // Roof, and the cloud's list must too.
        dialogButton(R.id.dialogEnsure);
        waitFor(() -> !names(tab, R.id.pvPlantRecyclerView).contains("Barn") && names(tab, R.id.pvPlantRecyclerView).contains("Roof"));
        assertFalse(cloudPlants().contains("Barn"));
        // the search screen does the same
        ARouter.getInstance().build("/plant/SearchPVActivity").navigation();
        Activity searchScreen = next();
        View screen = searchScreen.getWindow().getDecorView();
        // once it has listed every plant, to the end of the list
        waitFor(() -> names(screen, R.id.pvPlantSearchRecyclerView).size() == 10);
        ((RecyclerView) screen.findViewById(R.id.pvPlantSearchRecyclerView)).scrollToPosition(10);
        // The end of loading has been reached once the adapter's loadState is STATE_END, and only
        // then does the search run.
        waitFor(() -> ((SearchPVActivity) searchScreen).pvAdapter.loadState == BaseAdapter.STATE_END);
        search(screen, "roof", R.id.searchButton);
        waitFor(() -> names(screen, R.id.pvPlantSearchRecyclerView).equals(Arrays.asList("Roof")));
        row(screen, "Roof").performLongClick();
        dialogButton(R.id.dialogDelete);
        dialogButton(R.id.dialogEnsure);
        // Deleting the only result leaves the search list empty, so its no-data view shows.
        waitFor(() -> screen.findViewById(R.id.noDataFrameLayout).getVisibility() == View.VISIBLE);
        assertFalse(cloudPlants().contains("Roof"));
    }

    /**
     * Creates a plant through the form, with a picked image, and attaches a gateway, then checks
     * the home list and the details stored in the cloud.
     */
    @Test
    public void createPlantWithGatewayIsListed() throws Exception {
        Activity home = home();
        View tab = plantTab(home);
        click(tab.findViewById(R.id.addPV));
        AddPlantOneActivity form = (AddPlantOneActivity) next();
        // the time zone comes from the account's region
        waitFor(() -> text(form, R.id.selectTimeZones).equals("Europe/Berlin"));
        // The currency shows USD, while the time zone follows the region.
        assertEquals("USD", text(form, R.id.currencyTextView));
        type(form, R.id.plantNameEditText, "Roof");
        type(form, R.id.cityNameEditText, "Berlin");
        type(form, R.id.plantInstallersAcctEditText, "ivan@example.com");
        // Two entries separated by a semicolon; only the valid email is stored as a viewer, as the
        // check at the end shows.
        type(form, R.id.plantShareWithEditText, "bob@example.com;not-mail");
        click(form.findViewById(R.id.commissionRadioButton1));
        // Granted beforehand, so the image tap goes straight to the picker that pickImage answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(form.findViewById(R.id.selectImage));
        pickImage(form);
        // The picture path changes to an /upload/ path once the image has been uploaded, and done
        // is pressed only then.
        waitFor(() -> form.plantRequest.getPicture().startsWith("/upload/"));
        click(form.findViewById(R.id.doneButton));
        AddPowerStationActivity station = (AddPowerStationActivity) next();
        assertTrue(form.isFinishing());
        // Closes the dialog the device screen shows on arrival, before its gateway tab is used.
        dialogButton(R.id.dialogEnsure);
        View gateway = station.gatewayFragment.requireView();
        addGateway(gateway, "12345678901234");
        click(gateway.findViewById(R.id.addButton));
        waitFor(() -> SucceedDialog.instance != null);
        dialogButton(R.id.continueButton);
        assertTrue(station.isFinishing());
        // back on the home screen, which lists the new plant with its gateway
        homeScreen.pause().resume();
        waitFor(() -> AppHost.texts(home).containsAll(Arrays.asList("Roof", "12345678901234", "Berlin,Berlin,Germany")));
        JsonObject sid = new JsonObject();
        sid.addProperty("sid", station.getIntent().getStringExtra("sid"));
        // The stored values must include commission 1 from the first radio button, the signed-in
        // account as user email and only the valid viewer.
        EditPVDetailDataModel saved = api().detailForEdit1(sid).blockingFirst().getData();
        assertEquals(Arrays.asList("Europe/Berlin", "USD", 1, "ivan@example.com", "ann@example.com", Arrays.asList("bob@example.com")),
                Arrays.asList(saved.getTimezone(), saved.getCurrency(), saved.getCommission(), saved.getInstallerEmail(), saved.getUserEmail(), saved.getViewer()));
        assertTrue(saved.getLogo().startsWith("/upload/"));
    }

    /** The serials the cloud holds for the plant. */
    List<String> serials(String sid) {
        JsonObject p = new JsonObject();
        p.addProperty("sid", sid);
        List<String> sns = new ArrayList<>();
        api().detailForEdit2(p).blockingFirst().getData().getSn().forEach(sn -> sns.add(sn.getSn()));
        return sns;
    }

    /**
     * Adds a Wi-Fi module from the add menu to a plant picked from the chooser, and checks that
     * only that plant gets it.
     */
    @Test
    public void addWifiModuleToChosenPlant() throws Exception {
        Activity home = home();
        String barn = plant("Barn");
        String sid = plant("Shed");
        // A second passes first, so the tap on the add item is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(home.findViewById(R.id.navigation_add));
        click(dialog().findViewById(R.id.addDevicesLinearLayout));
        AddPowerStationActivity station = (AddPowerStationActivity) next();
        // no plant yet: the screen asks for one
        dialogButton(R.id.dialogEnsure);
        // Accepts the prompt, which opens the plant chooser for a result.
        dialogButton(R.id.importGatewayOk);
        ShadowActivity.IntentForResult chooser = shadowOf(station).getNextStartedActivityForResult();
        // The chooser is built from the intent the device screen started, and its result is passed
        // back by hand with receiveResult.
        Activity choose = Robolectric.buildActivity(ChoosePlantActivity.class, chooser.intent).setup().get();
        waitFor(() -> AppHost.texts(choose).contains("Barn"));
        // The check box is found beside the plant's name, in the same parent view.
        click(((View) AppHost.find(choose.getWindow().getDecorView(), "Barn").getParent()).findViewById(R.id.checkFrameLayout));
        click(choose.findViewById(R.id.chooseDoneButton));
        assertTrue(choose.isFinishing());
        shadowOf(station).receiveResult(chooser.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Barn", text(station, R.id.deviceName));
        // a plant without devices takes either kind: here a Wi-Fi module, entered by hand, for the plant picked last
        click(station.findViewById(R.id.radioButton2));
        // The chooser is opened again to switch the plant, this time to Shed.
        click(station.findViewById(R.id.gotoDevice));
        ShadowActivity.IntentForResult again = shadowOf(station).getNextStartedActivityForResult();
        Activity chooseAgain = Robolectric.buildActivity(ChoosePlantActivity.class, again.intent).setup().get();
        waitFor(() -> AppHost.texts(chooseAgain).contains("Shed"));
        click(((View) AppHost.find(chooseAgain.getWindow().getDecorView(), "Shed").getParent()).findViewById(R.id.checkFrameLayout));
        click(chooseAgain.findViewById(R.id.chooseDoneButton));
        shadowOf(station).receiveResult(again.intent, shadowOf(chooseAgain).getResultCode(), shadowOf(chooseAgain).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        click(station.findViewById(R.id.radioButton2));
        View wifi = station.wifiFragment.requireView();
        click(wifi.findViewById(R.id.addManuallyTextView));
        ((EditText) dialog().findViewById(R.id.importWifiEdit)).setText("33d1234a");
        dialogButton(R.id.importWifiOk);
        waitFor(() -> wifi.findViewById(R.id.addWifiButton).isEnabled());
        click(wifi.findViewById(R.id.addWifiButton));
        dialogButton(R.id.dialogEnsure);
        waitFor(() -> SucceedDialog.instance != null);
        dialogButton(R.id.homeButton);
        assertTrue(station.isFinishing());
        assertEquals(Arrays.asList("33d1234a"), serials(sid));
        assertEquals(Arrays.asList(), serials(barn));
        homeScreen.pause().resume();
        waitFor(() -> AppHost.texts(home).contains("33d1234a"));
    }

    /**
     * Edits a plant's fields through the long-press edit entry, swaps its one gateway for another,
     * and checks both in the cloud and on the home list.
     */
    @Test
    public void editPlantThenItsGateways() throws Exception {
        Activity home = home();
        View tab = plantTab(home);
        String sid = plant("Roof", "12345678901234");
        pull(tab);
        waitFor(() -> AppHost.texts(home).contains("Roof"));
        row(tab, "Roof").performLongClick();
        dialogButton(R.id.dialogEdit);
        EditPlantOneActivity form = (EditPlantOneActivity) next();
        // the form comes filled with the plant's values
        waitFor(() -> text(form, R.id.plantNameEditText).equals("Roof"));
        assertEquals("Europe/Berlin", text(form, R.id.selectTimeZones));
        type(form, R.id.plantNameEditText, "Roof 2");
        type(form, R.id.cityNameEditText, "Munich");
        type(form, R.id.plantInstallersAcctEditText, "ivan@example.com");
        click(form.findViewById(R.id.doneButton));
        AddPowerStationActivity station = (AddPowerStationActivity) next();
        assertTrue(form.isFinishing());
        dialogButton(R.id.dialogEnsure);
        // the plant's gateway is listed; it is swapped for another one
        View gateway = station.gatewayFragment.requireView();
        // The gateway tab lists the plant's stored gateway, and the add button is enabled once it
        // has loaded.
        waitFor(() -> gateway.findViewById(R.id.addButton).isEnabled());
        click(row(gateway, "12345678901234", R.id.gatewaySnDelete));
        // The delete confirmation uses the same OK id as the hand-entry dialog.
        dialogButton(R.id.importGatewayOk);
        addGateway(gateway, "22345678901234");
        click(gateway.findViewById(R.id.addButton));
        waitFor(station::isFinishing);
        // After editing, the app moves on to the plant's page rather than back to the list.
        assertEquals("PvPlantManageActivity", nextScreen());
        assertEquals(Arrays.asList("22345678901234"), serials(sid));
        JsonObject p = new JsonObject();
        p.addProperty("sid", sid);
        EditPVDetailDataModel saved = api().detailForEdit1(p).blockingFirst().getData();
        assertEquals(Arrays.asList("Roof 2", "Munich", "ivan@example.com"), Arrays.asList(saved.getSiteName(), saved.getCity(), saved.getInstallerEmail()));
        pull(tab);
        waitFor(() -> AppHost.texts(home).containsAll(Arrays.asList("Roof 2", "22345678901234")));
    }

    static String toast() {
        // An empty string when no toast has been shown. ShadowToast keeps the latest toast, so a
        // step that shows none leaves the previous text in place.
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toastTextView)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps the row that shows the text in the dialog fragment with that tag, once it shows. */
    static void tap(Activity a, String tag, String text) throws InterruptedException {
        // A one-element array holds the found view, since the lambda cannot assign a local
        // variable.
        View[] found = new View[1];
        waitFor(() -> (found[0] = AppHost.find(((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag(tag)).requireDialog().getWindow().getDecorView(), text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    static AddPlantOneActivity formFor(int userType) {
        // Only the first "userType":N in the stored user JSON is replaced; without a match the
        // info stays the same.
        UserPreferences prefs = SessionManager.getInstance().getUserPrefs();
        prefs.setUserInfo(prefs.getUserInfo().replaceFirst("\"userType\":\\d+", "\"userType\":" + userType));
        // The form is built after the change, so it starts with the new type.
        return Robolectric.buildActivity(AddPlantOneActivity.class).setup().get();
    }

    /**
     * Checks the form's fields in order, its location-based defaults, and which account fields
     * each user type shows and checks.
     */
    @Test
    public void plantFormChecksFieldsInOrderAndByAccountType() throws Exception {
        Activity home = home();
        click(plantTab(home).findViewById(R.id.addPV));
        AddPlantOneActivity form = (AddPlantOneActivity) next();
        waitFor(() -> text(form, R.id.selectTimeZones).equals("Europe/Berlin"));
        // an installer's account names the plant's installer only
        assertEquals(View.VISIBLE, form.findViewById(R.id.installersLinearLayout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.UserLinearLayout).getVisibility());
        // the first missing field is named, and nothing is sent
        click(form.findViewById(R.id.doneButton));
        assertEquals(string(R.string.plant_plant_input_name), toast());
        type(form, R.id.plantNameEditText, "Roof");
        click(form.findViewById(R.id.doneButton));
        assertEquals(string(R.string.plant_Plant_input_city), toast());
        type(form, R.id.cityNameEditText, "Berlin");
        // An installer account without an @ is refused, after the name and city checks pass.
        type(form, R.id.plantInstallersAcctEditText, "ivan");
        click(form.findViewById(R.id.doneButton));
        assertEquals(string(R.string.plant_Plant_input_InstallerEmail), toast());
        // None of the three refused submissions reached the cloud.
        assertTrue(cloudPlants().isEmpty());
        // a plant in the United States is in Fahrenheit, in its state's time zone
        click(form.findViewById(R.id.selectLocation));
        // The location picker shows as a dialog fragment tagged "android"; country and then state
        // are tapped.
        tap(form, "android", "United States");
        tap(form, "android", "California");
        waitFor(() -> text(form, R.id.selectTimeZones).equals("America/Los_Angeles"));
        assertEquals(string(R.string.user_Fahrenheit), text(form, R.id.selectTemperatureUnit));
        // The request itself holds Fahrenheit, not just the label.
        assertEquals("Fahrenheit", form.plantRequest.getTemperatureUnit());
        // type 8 names both, and the user's address is checked too
        AddPlantOneActivity both = formFor(8);
        assertEquals(View.VISIBLE, both.findViewById(R.id.UserLinearLayout).getVisibility());
        waitFor(() -> text(both, R.id.selectTimeZones).equals("Europe/Berlin"));
        type(both, R.id.plantNameEditText, "Roof");
        type(both, R.id.cityNameEditText, "Berlin");
        type(both, R.id.plantInstallersAcctEditText, "ivan@example.com");
        // "bob" is not an email, so the user account check refuses it.
        type(both, R.id.plantUserAccountEditText, "bob");
        click(both.findViewById(R.id.doneButton));
        assertEquals(string(R.string.plant_input_share_with_err), toast());
        // type 2 names the user only, and is itself the installer
        AddPlantOneActivity user = formFor(2);
        assertEquals(View.GONE, user.findViewById(R.id.installersLinearLayout).getVisibility());
        waitFor(() -> text(user, R.id.selectTimeZones).equals("Europe/Berlin"));
        type(user, R.id.plantNameEditText, "Shed");
        type(user, R.id.cityNameEditText, "Berlin");
        type(user, R.id.plantUserAccountEditText, "bob@example.com");
        click(user.findViewById(R.id.doneButton));
        waitFor(user::isFinishing);
        // The only plant in the cloud is Shed: no earlier form was sent. Its installer is the
        // signed-in account and its user the typed email.
        assertEquals(Arrays.asList("Shed"), cloudPlants());
        PVListDataModel.DataList shed = api().getPVList(new PVListRequestModel()).blockingFirst().getData().getList().get(0);
        assertEquals(Arrays.asList(EMAIL, "bob@example.com"), Arrays.asList(shed.getInstallerEmail(), shed.getUserEmail()));
    }

    /** The add-device screen of a new plant, as its create form opens it, on its gateway tab. */
    AddPowerStationActivity devicesOf(String sid) throws InterruptedException {
        // Routed with type 0, as the create form opens it; the arrival dialog is confirmed before
        // returning.
        ARouter.getInstance().build("/plant/AddPowerStationActivity").withString("title", "Roof").withString("sid", sid)
                .withInt("type", 0).navigation();
        AddPowerStationActivity station = (AddPowerStationActivity) next();
        dialogButton(R.id.dialogEnsure);
        return station;
    }

    @Test
    public void serialRulesAndChecks() throws Exception {
        home();
        // Barn already holds this gateway, so Roof's check of the same serial must fail.
        plant("Barn", "32345678901234");
        AddPowerStationActivity station = devicesOf(plant("Roof"));
        View gateway = station.gatewayFragment.requireView();
        // a gateway serial has 14 digits
        click(gateway.findViewById(R.id.addManuallyTextView));
        ((EditText) dialog().findViewById(R.id.importGatewayEdit)).setText("1234567890123x");
        dialogButton(R.id.importGatewayOk);
        assertEquals(string(R.string.plant_14digit_SN_number), toast());
        // one that another plant has is refused by the cloud, and keeps the list from being sent
        ((EditText) dialog().findViewById(R.id.importGatewayEdit)).setText("32345678901234");
        dialogButton(R.id.importGatewayOk);
        List<StationInfo> rows = station.gatewayFragment.snAdapter.snItems;
        // The refused serial is row 0; after the next entry, row 0 is the new serial, so new rows
        // go to the top.
        waitFor(() -> rows.get(0).status == 3);
        enterGateway(gateway, "12345678901234");
        waitFor(() -> rows.get(0).status == 1);
        // The add button stays off while the refused row is in the list, and comes back on once it
        // is deleted.
        assertFalse(gateway.findViewById(R.id.addButton).isEnabled());
        click(row(gateway, "32345678901234", R.id.gatewaySnDelete));
        dialogButton(R.id.importGatewayOk);
        assertTrue(gateway.findViewById(R.id.addButton).isEnabled());
        // a Wi-Fi module serial is 8 hex digits, shown in capitals
        click(station.findViewById(R.id.radioButton2));
        View wifi = station.wifiFragment.requireView();
        click(wifi.findViewById(R.id.addManuallyTextView));
        ((EditText) dialog().findViewById(R.id.importWifiEdit)).setText("33d123");
        dialogButton(R.id.importWifiOk);
        assertEquals(string(R.string.plant_8digit_SN_number), toast());
        ((EditText) dialog().findViewById(R.id.importWifiEdit)).setText("33d1234g");
        dialogButton(R.id.importWifiOk);
        assertEquals(string(R.string.plant_toast_sn_error), toast());
        // a check that cannot reach the cloud leaves the row to be checked again with a tap
        int port = cloud.getPort();
        cloud.stop();
        ((EditText) dialog().findViewById(R.id.importWifiEdit)).setText("33d1234a");
        dialogButton(R.id.importWifiOk);
        List<DeviceItem> modules = station.wifiFragment.wifiSnAdapter.snItems;
        waitFor(() -> modules.get(0).type == 0);
        // The row shows the serial in capitals even though it was typed in lower case.
        assertEquals("33D1234A", text(station, R.id.wifiSnTextView));
        cloud = new CloudStandIn();
        cloud.start(port);
        // The account is registered again on the new CloudStandIn, and a new login token is
        // written under userToken in the user prefs before the row is checked again.
        new UserApiProvider().getUserApi().register(account()).blockingFirst();
        SessionManager.getInstance().getUserPrefs().editor.putString("userToken",
                new UserApiProvider().getUserApi().postLogin(login()).blockingFirst().getData().getTokenInfo().getToken()).commit();
        // The check icon in the row runs the check again; it passes once type is 1 and the add
        // button is enabled.
        click(row(wifi, "33D1234A", R.id.checkSNImageView));
        waitFor(() -> modules.get(0).type == 1 && wifi.findViewById(R.id.addWifiButton).isEnabled());
    }
}
