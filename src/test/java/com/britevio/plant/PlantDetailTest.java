/*
 * Robolectric tests that open the plant page, a device's page, its alerts and its grid settings
 * for a plant made through PlantApi, and check what the screens show against data put into
 * CloudStandIn. setUp signs up through AppHost, creates a Celsius plant with one Wi-Fi serial and
 * gives it one reading. Tests that depend on the user type write it into the briteVio_user
 * preferences before they open a screen. Replies come on other threads, so poll idles the main
 * looper in a loop until a value appears, and texts gathers the visible strings that the
 * assertions compare. openPlant and parameters reach the screens by the taps or routes the app
 * uses, while pageCall and choose drive the chart WebViews and the grid-settings dialogs.
 */
package com.britevio.plant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.AppHost;
import com.britevio.home.ui.MainActivity;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityDeviceSettingBinding;
import com.britevio.plant.ui.DeviceSettingActivity;
import com.britevio.plant.ui.DevicesInfoActivity;
import com.britevio.plant.ui.FullActivity;
import com.britevio.sdk.plant.PlantApiProvider;
import com.britevio.sdk.plant.model.AddPlantOneRequestModel;
import com.britevio.sdk.plant.model.AddPlantTwoRequestModel;
import com.britevio.sdk.plant.model.GroupSetupDataModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.plant.overview.ChartDayFragment;
import app.plant.overview.ChartTotalFragment;
import app.plant.overview.ChartYearFragment;
import app.plant.overview.DeviceListFragment;
import app.plant.overview.LayoutFragment;
import app.plant.overview.MonthChartFragment;
import cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plant management, device details, alerts and grid settings, against the cloud stand-in, for a plant made through the cloud API. */
@RunWith(RobolectricTestRunner.class)
public class PlantDetailTest {
    /**
     * The one serial of the setUp plant; it also comes back on screen, as in "SN：33d12345" on the
     * plant page and as the selected serial of the layout tab.
     */
    static final String SN = "33d12345";
    /**
     * Set anew in each setUp from AppHost and handed back to AppHost.stop in tearDown.
     */
    CloudStandIn cloud;
    /**
     * Plant id from step one of plant(); openPlant finds the plant's row by this text, and
     * parameters routes with it.
     */
    String sid;

    @Before
    public void setUp() throws Exception {
        // AppHost.start must run first, because cloud() and signUp are taken from the host it
        // starts.
        AppHost.start();
        cloud = AppHost.cloud();
        // The plant is made after sign-up, so it belongs to the signed-in user whose home list
        // openPlant searches.
        AppHost.signUp("owner@example.com");
        sid = plant("Celsius", "wifi", SN);
        // One reading for module 80000001, a second old, with 350 and 1.25: these come back as
        // "350.0 W", "1", ".25", "350.0W" and "1.25kWh" in the assertions.
        cloud.putReading(SN, "80000001", System.currentTimeMillis() - 1_000, 350, 1.25, "0000");
    }

    /** A plant made as the create-plant screens make it (step 1, then its serials), in the given temperature unit. */
    public static String plant(String temperatureUnit, String snType, String... sns) {
        // Step one of creation; "Roof" is the name the plant page and the routed title show.
        AddPlantOneRequestModel plant = new AddPlantOneRequestModel();
        plant.setPlantName("Roof");
        plant.setCountryCode("DE");
        plant.setStateCode("BE");
        plant.setTimeZone("Europe/Berlin");
        plant.setTemperatureUnit(temperatureUnit);
        // blockingFirst waits for the first reply (an RxJava error is thrown here instead), and
        // step two needs the sid it carries.
        String sid = new PlantApiProvider().getPlantApi().createPVOneStep(plant).blockingFirst().getData().getSid();
        // Step two attaches the serials under one snType; its reply is awaited only so the serials
        // are stored before any screen asks for them.
        AddPlantTwoRequestModel devices = new AddPlantTwoRequestModel();
        devices.setSid(sid);
        devices.setSnType(snType);
        devices.setSn(Arrays.asList(sns));
        new PlantApiProvider().getPlantApi().createPVTwoStep(devices).blockingFirst();
        return sid;
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stop(cloud);
    }

    /**
     * The preferences file the tests write userType and userAppLanguage into before a screen reads
     * them.
     */
    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("briteVio_user", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the value shows (or 10 s pass), and returns it. */
    static <T> T poll(Supplier<T> value) throws InterruptedException {
        // 200 rounds with a 50 ms sleep each give the 10 s limit; the looper is idled before every
        // check so that UI work posted by a reply has run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            // Both null and Boolean.FALSE mean "not yet", so a boolean supplier works as a wait
            // condition, while any other value, Boolean.TRUE included, ends the wait at once.
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(50);
        }
        // After the limit the last value is returned as it is, so a caller's assertTrue fails, or
        // a call on null throws, instead of waiting further.
        return value.get();
    }

    /**
     * Depth-first, in child order. Visibility is checked on each TextView itself only, so the
     * children of a hidden ViewGroup are still walked. Buttons count as TextViews, which is why a
     * dialog's close label appears in its list.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Reads a dialog through its window's decor view; the dialog must already have a window.
     */
    static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Opens the plant page by a tap on its row of the plant list, on the home screen of the signed-in user. */
    static Activity openPlant(String sid) throws InterruptedException {
        // setup() runs the home screen through create, start and resume before its plant list is
        // searched.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        poll((Supplier<View>) () -> {
            RecyclerView plants = home.findViewById(R.id.pvPlantRecyclerView);
            // A row matches when any of its visible texts equals the sid exactly; its overviewRoot
            // is what the tap goes to.
            for (int i = 0; i < plants.getChildCount(); i++) {
                if (texts(plants.getChildAt(i)).contains(sid)) return plants.getChildAt(i).findViewById(R.id.overviewRoot);
            }
            // A row that is not bound yet has no child view, so the list is scrolled 100 px for
            // each miss to bring further rows in. If the plant is never found, poll returns null
            // and performClick throws.
            plants.scrollBy(0, 100);
            return null;
        }).performClick();
        return AppHost.follow(home);
    }

    /** Opens device sn's page, as a tap on its row of the plant's device list does, on its Parameters tab. */
    public static DevicesInfoActivity parameters(String sid, String sn) {
        // The same route the device list uses, with the extras the device page reads; the title is
        // fixed to the plant name that plant() gives.
        ARouter.getInstance().build("/plant/DevicesInfoActivity").withString("sid", sid).withString("sn", sn).withString("title", "Roof").navigation();
        // The route is not started from any screen of the test, so a new Activity is what
        // AppHost.follow is given.
        DevicesInfoActivity device = (DevicesInfoActivity) AppHost.follow(new Activity());
        device.findViewById(R.id.paramTextView).performClick();
        // Idling lets the tab switch finish before the caller reads the Parameters views.
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    /**
     * Only the activity's top-level fragments are searched, not child fragments; the first
     * instance of the type wins, and null means none is attached yet, which lets poll wait on it.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** What the chart page's JS receives once the page has loaded (the WebView does not render here). */
    static String pageCall(WebView webView) throws InterruptedException {
        // The client is set only once the chart fragment has set up its WebView, so the test waits
        // for it first.
        poll(() -> shadowOf(webView).getWebViewClient() != null);
        // Robolectric's WebView loads no pages, so onPageFinished is called by hand; the page's
        // answer is a javascript: URL loaded into the same WebView, which becomes the last loaded
        // URL that is returned.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Opens a grid-settings dialog, taps one of its rows (none for row -1) and its OK button. */
    static void choose(DeviceSettingActivity settings, View opener, String tag, int list, int row, int ok) {
        // The dialog is a fragment found by its tag; the looper is idled so that the fragment has
        // been added and has a view before the lookup, which throws if it is missing.
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = settings.getSupportFragmentManager().findFragmentByTag(tag).getView();
        // The row is tapped on its itemTemplateText child, and only when row is 0 or more; -1
        // presses OK with nothing picked.
        if (row >= 0) ((RecyclerView) dialog.findViewById(list)).getChildAt(row).findViewById(R.id.itemTemplateText).performClick();
        dialog.findViewById(ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Covers the plant page's overview, the notice for a serial added with addBlack, the weather
     * line in Celsius and the layout tab's grid with its module dialog.
     */
    @Test
    public void plantPageShowsOverviewDevicesAndLayout() throws Exception {
        // Set before the home screen is built, so the plant page is made for user type 2.
        prefs().edit().putInt("userType", 2).commit();
        cloud.addBlack(SN);
        cloud.putWeather(sid, "rain", 12, 21);
        Activity plant = openPlant(sid);
        TabLayout tabs = plant.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // Waits for the reading to come in; the other texts in the next check arrive with it.
        assertTrue(poll(() -> AppHost.texts(plant).contains("350.0 W")));
        assertTrue(AppHost.texts(plant).containsAll(Arrays.asList("Roof", "1", ".25", "0.325", "L", "rain", "12℃ ~ 21℃", "SN：33d12345")));
        // The notice is the latest dialog, and it holds exactly the message and its close label.
        assertEquals(Arrays.asList("a device of this plant is restricted", plant.getString(R.string.netconf_dialog_close)),
                texts(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        plant.findViewById(R.id.imageView).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("0.0"));

        tabs.getTabAt(2).select();
        LayoutFragment layout = fragment((FragmentActivity) plant, LayoutFragment.class);
        // The layout tab's adapter exists only once its data has loaded; the serial picker needs
        // it.
        poll(() -> layout.adapter);
        layout.binding.snTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) layout.popupWindow.getContentView().findViewById(R.id.layoutPopupWindowRecyclerView)).getChildAt(0)
                .findViewById(R.id.clickItem).performClick();
        // Waits until the grid has at least one cell, then checks it shows 4 columns and that its
        // first cell opens the "Layout" dialog with module 80000001's figures.
        RecyclerView grid = poll(() -> layout.binding.layoutListRecyclerView.getChildCount() > 0 ? layout.binding.layoutListRecyclerView : null);
        assertEquals(SN, layout.binding.snTextView.getText().toString());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        grid.getChildAt(0).findViewById(R.id.dialogShow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment info = (DialogFragment) ((FragmentActivity) plant).getSupportFragmentManager().findFragmentByTag("Layout");
        assertTrue(texts(info.getDialog()).containsAll(Arrays.asList("80000001", "350.0W", "1.25kWh", "ok")));
    }

    /**
     * Covers the device page's figures, its day, month, year and total charts, the full-screen
     * chart, the Parameters tab with the version put into the cloud, and the modules and self-test
     * pages.
     */
    @Test
    public void deviceInfoShowsFiguresChartsAndParameters() throws Exception {
        prefs().edit().putInt("userType", 2).commit();
        cloud.putVersion(SN, "3.01.07");
        Activity plant = openPlant(sid);
        prefs().edit().putString("userAppLanguage", "it").commit();
        ((TabLayout) plant.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 holds the device list, whose entry may not exist until it loads, so it is polled
        // for before the tap.
        poll(() -> (View) plant.findViewById(R.id.intoGatewayInfo)).performClick();
        DevicesInfoActivity device = (DevicesInfoActivity) AppHost.follow(plant);
        assertTrue(poll(() -> AppHost.texts(device).contains("350.0 W")));
        assertTrue(AppHost.texts(device).containsAll(Arrays.asList("1", ".25", "1.25")));

        ChartDayFragment day = fragment(device, ChartDayFragment.class);
        // The day chart is initialised with type 1 and one data point, the 350.0 W of the setUp
        // reading.
        assertTrue(pageCall(day.binding.webView).matches("javascript:initECharts\\(1,\\{.*\"data\":\\[350\\.0\\].*"));
        day.binding.selectDate.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bottomMenu)).performItemClick(null, 1, 1);
        assertEquals(LocalDate.now().minusDays(1).toString(), day.binding.selectDate.getText().toString());
        assertTrue(poll(() -> day.binding.noDataTextView.getVisibility() == View.VISIBLE));
        TabLayout chartTabs = device.findViewById(R.id.tabLayout);
        List<Class<? extends Fragment>> pages = Arrays.asList(MonthChartFragment.class, ChartYearFragment.class, ChartTotalFragment.class);
        // Tabs 1 to 3 hold the month, year and total charts, and the chart type in the call is i +
        // 3: month 3, year 4, total 5. Each series must hold 1.25 with only zeros around it, which
        // the [0.,]* parts allow.
        for (int i = 0; i < 3; i++) {
            chartTabs.getTabAt(i + 1).select();
            Class<? extends Fragment> type = pages.get(i);
            WebView chart = poll(() -> fragment(device, type).getView()).findViewById(R.id.webView);
            // The loaded URL is read only once the fragment has set its client, so the page has
            // been asked for by then.
            poll(() -> shadowOf(chart).getWebViewClient());
            assertEquals("https://eu1.charts.example/app-pages/echarts.html", shadowOf(chart).getLastLoadedUrl());
            assertTrue(pageCall(chart).matches("javascript:initECharts\\(" + (i + 3) + ",\\{.*\"data\":\\[[0.,]*1\\.25[0.,]*\\].*"));
        }
        chartTabs.getTabAt(0).select();
        // The full-screen button shows on the day tab for user type 2; the case at the end of the
        // test has it hidden.
        assertEquals(View.VISIBLE, device.findViewById(R.id.echarsFull).getVisibility());
        device.findViewById(R.id.echarsFull).performClick();
        FullActivity full = (FullActivity) AppHost.follow(device);
        WebView page = full.binding.webView;
        // The page in the app's assets defines loadData, the function that the full-screen call
        // below names.
        assertTrue(new String(full.getAssets().open("charts_sn_minute.html").readAllBytes()).contains("function loadData("));
        for (int load = 0; load < 2; load++) { // a reload hands the page the same labels
            // One label in hh:mm form, the 350.0 W point, two empty series and a fixed colour.
            assertTrue(pageCall(page).matches("javascript:loadData\\(\\['PV Power'\\],\\[\"\\d\\d:\\d\\d\"\\],\\[350\\.0\\],\\[\\],\\[\\],'#f7f7f7'\\)"));
        }

        device.findViewById(R.id.paramTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Parameters tab shows the serial, a model name, the version set with putVersion and
        // status texts.
        assertTrue(AppHost.texts(device).containsAll(Arrays.asList(SN, "BDM-800", "1", "ok", "3.01.07")));
        device.findViewById(R.id.moduleLinearLayout).performClick();
        Activity modules = AppHost.follow(device);
        assertTrue(poll(() -> AppHost.texts(modules).contains("80000001")));
        device.findViewById(R.id.testTextView).performClick();
        assertTrue(poll(() -> texts(ShadowDialog.getLatestDialog()).contains("no self-test data")));

        // a 30C device of an owner (user type 6) charts week, month and year only: no full-screen chart
        prefs().edit().putInt("userType", 6).commit();
        // Built straight from an Intent, with the same extras the route passes, so the screen
        // starts for the owner type and a serial beginning with 30C.
        Activity weekly = Robolectric.buildActivity(DevicesInfoActivity.class, new Intent().putExtra("sid", sid).putExtra("sn", "30C1A2B3")).setup().get();
        assertEquals(View.GONE, weekly.findViewById(R.id.echarsFull).getVisibility());
    }

    /**
     * The h1280dp height lets all four device rows be laid out at once, so reading the
     * RecyclerView's children covers every row.
     */
    @Test
    @Config(qualifiers = "h1280dp")
    public void statusesAndFiguresFollowTheirRules() throws Exception {
        prefs().edit().putInt("userType", 2).commit();
        // A Fahrenheit plant with three 8-character serials and one 14-digit serial, so the device
        // list shows four rows.
        String other = plant("Fahrenheit", "wifi", "33d00001", "33d00002", "33d00003", "10000000000004");
        // The serials get different data: a zero reading with code "0012" now, a 90 W reading an
        // hour old, and no reading for the last two. The four states are then compared in row
        // order.
        cloud.putReading("33d00001", "80000011", System.currentTimeMillis(), 0, 0, "0012");
        cloud.putReading("33d00002", "80000012", System.currentTimeMillis() - 3_600_000, 90, 0, "0000");
        cloud.putWeather(other, "snow", 23, 30);
        Activity plant = openPlant(other);
        // Weather here is shown in ℉ because the plant was made in Fahrenheit.
        assertTrue(poll(() -> AppHost.texts(plant).containsAll(Arrays.asList("0 W", "23℉ ~ 30℉"))));
        RecyclerView rows = poll(() -> fragment((FragmentActivity) plant, DeviceListFragment.class).binding.fragmentDevicesRecyclerView);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) states.add(((TextView) rows.getChildAt(i).findViewById(R.id.itemState)).getText().toString());
        assertEquals(Arrays.asList(plant.getString(R.string.plant_alert), plant.getString(R.string.plant_off_line),
                plant.getString(R.string.plant_ok), plant.getString(R.string.plant_unlicensed)), states);

        ((TabLayout) plant.findViewById(R.id.tabLayout)).getTabAt(2).select();
        LayoutFragment layout = fragment((FragmentActivity) plant, LayoutFragment.class);
        RecyclerView grid = poll(() -> layout.binding.layoutListRecyclerView.getChildCount() > 0 ? layout.binding.layoutListRecyclerView : null);
        grid.getChildAt(0).findViewById(R.id.dialogShow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment info = (DialogFragment) ((FragmentActivity) plant).getSupportFragmentManager().findFragmentByTag("Layout");
        // The first cell's dialog shows module 80000011 at 0.0W with the status text "error".
        assertTrue(texts(info.getDialog()).containsAll(Arrays.asList("80000011", "0.0W", "error")));
    }

    /**
     * A reading for a second module with code "0012" must show on the alerts page as its code, the
     * text "fault code 0012" and the module serial.
     */
    @Test
    public void alertsListTheFaultsOfTheDevice() throws Exception {
        cloud.putReading(SN, "80000002", System.currentTimeMillis(), 0, 0, "0012");
        Activity device = parameters(sid, SN);
        device.findViewById(R.id.intoAlertLinearLayout).performClick();
        Activity alerts = AppHost.follow(device);
        assertTrue(poll(() -> AppHost.texts(alerts).containsAll(Arrays.asList("0012", "fault code 0012", "80000002"))));
    }

    /**
     * Drives the grid-settings screen: OK with nothing picked, then a template that fills grid
     * code and frequency, then changes to each, and finally the groups those codes open.
     */
    @Test
    public void gridSettingsOpenTheGroupsOfThePickedCodes() throws Exception {
        Activity device = parameters(sid, SN);
        device.findViewById(R.id.deviceSettingButton).performClick();
        DeviceSettingActivity settings = (DeviceSettingActivity) AppHost.follow(device);
        ActivityDeviceSettingBinding screen = settings.binding;
        // The modules line is read only once inverterData has loaded, since the text before that
        // is not the module list.
        assertEquals("80000001...", poll(() -> settings.inverterData != null ? screen.modulesTextView.getText().toString() : null));
        // OK with no row picked sets nothing and leaves the dialog open
        choose(settings, screen.templateLinearLayout, "template", R.id.templateRecyclerView, -1, R.id.templateOkButton);
        choose(settings, screen.gridCodeLinearLayout, "gridCodeDialog", R.id.gridCodeRecyclerView, -1, R.id.gridCodeOkButton);
        choose(settings, screen.gridFrequencyLinearLayout, "gridFilterDialog", R.id.frequencyRecyclerView, -1, R.id.frequencyOkButton);
        for (String tag : new String[]{"template", "gridCodeDialog", "gridFilterDialog"}) {
            ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag)).dismiss();
        }
        // None of the three empty OK presses set a template.
        assertEquals(null, settings.template);
        choose(settings, screen.templateLinearLayout, "template", R.id.templateRecyclerView, 1, R.id.templateOkButton);
        // Template row 1 fills the grid code and frequency fields along with its own name.
        assertEquals(Arrays.asList("EN 50549-1 60Hz", "EN 50549-1", "60Hz"), Arrays.asList(screen.templateTextView.getText().toString(),
                screen.gridCodeTextView.getText().toString(), screen.gridFrequencyTextView.getText().toString()));
        choose(settings, screen.gridCodeLinearLayout, "gridCodeDialog", R.id.gridCodeRecyclerView, 1, R.id.gridCodeOkButton);
        choose(settings, screen.gridFrequencyLinearLayout, "gridFilterDialog", R.id.frequencyRecyclerView, 0, R.id.frequencyOkButton);
        // The module dialog uses the same list and OK ids as the frequency dialog; OK with nothing
        // picked leaves "80000001..." as it was.
        choose(settings, screen.modulesLinearLayout, "modelDialog", R.id.frequencyRecyclerView, -1, R.id.frequencyOkButton);
        assertEquals(Arrays.asList("CEI 0-21", "50Hz", "80000001..."), Arrays.asList(screen.gridCodeTextView.getText().toString(),
                screen.gridFrequencyTextView.getText().toString(), screen.modulesTextView.getText().toString()));
        // Four groups are expected for the chosen codes; the wait ends only when exactly four rows
        // are laid out.
        RecyclerView groups = poll(() -> screen.deviceSettingRecyclerView.getChildCount() == 4 ? screen.deviceSettingRecyclerView : null);
        String[] screens = {"ParameterSettingActivity", "CTRLSettingActivity"};
        // row / 3 maps row 0 to the first screen name and row 3 to the second. Each tap's intent
        // must carry the sid, the serial and a group holding the chosen grid code, frequency and
        // module list.
        for (int row : new int[]{0, 3}) {
            groups.getChildAt(row).findViewById(R.id.itemDeviceSettingFrameLayout).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            GroupSetupDataModel.GroupList group = (GroupSetupDataModel.GroupList) next.getSerializableExtra("data");
            assertEquals(Arrays.asList("com.britevio.netconf.ui." + screens[row / 3], sid, SN, 2, 50, Arrays.asList("80000001")),
                    Arrays.asList(next.getComponent().getClassName(), next.getStringExtra("sid"), next.getStringExtra("sn"),
                            group.getGridCode(), group.getGridFrequency(), group.getModuleSN()));
        }
    }
}
