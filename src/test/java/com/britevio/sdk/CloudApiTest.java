/*
 * Exercises the app's cloud client end to end in Robolectric: each test builds the user, plant and
 * config APIs from the app's own providers, so requests pass through the app's Retrofit and OkHttp
 * setup and reach the local cloud object that AppHost starts. Most tests first call signUp, which
 * stores the token in shared preferences for the header interceptor to read. Helpers turn plants,
 * filters and key–value pairs into request bodies. Readings, blacklist entries and upgrades are
 * seeded on the cloud object directly. The last three tests wrap the provider's client with extra
 * interceptors or an observer to check headers, retries and the handling of 401 and
 * unreachable-service failures.
 */
package com.britevio.sdk;

import android.content.Intent;
import android.os.Looper;

import com.britevio.AppHost;
import com.britevio.sdk.config.ConfigApi;
import com.britevio.sdk.config.ConfigApiProvider;
import com.britevio.sdk.config.model.ConfigSnDataModel;
import com.britevio.sdk.config.model.ConfigSnRequestModel;
import com.britevio.sdk.config.model.SetupValueRequestModel;
import com.britevio.sdk.config.model.VersionUpgradeRequestModel;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.SdkConfig;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.PlantApiProvider;
import com.britevio.sdk.plant.model.AddPlantOneRequestModel;
import com.britevio.sdk.plant.model.AddPlantTwoRequestModel;
import com.britevio.sdk.plant.model.CheckSNDataModel;
import com.britevio.sdk.plant.model.CheckSNRequestModel;
import com.britevio.sdk.plant.model.DetailDataModel;
import com.britevio.sdk.plant.model.LayoutListDataModel;
import com.britevio.sdk.plant.model.PVListDataModel;
import com.britevio.sdk.plant.model.PVListRequestModel;
import com.britevio.sdk.plant.model.SnListDataModel;
import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.CountryRequestModel;
import com.britevio.sdk.user.moduel.EditAccountRequestModel;
import com.britevio.sdk.user.moduel.LanDataModel;
import com.britevio.sdk.user.moduel.LoginRequestModel;
import com.britevio.sdk.user.moduel.ProvinceDataModel;
import com.britevio.sdk.user.moduel.ProvinceRequestModel;
import com.britevio.sdk.user.moduel.RegisterRequestModel;
import com.britevio.user.ui.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import cloud.CloudStandIn;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;
import retrofit2.HttpException;

import static com.britevio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The cloud calls, area by area, through the app's providers against the cloud stand-in; then the interceptors. */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
    /**
     * SN is the serial attached to the "Roof" plant and given readings in several tests, so the
     * plant search, serial check and device figures all depend on it.
     */
    static final String EMAIL = "ann@example.com", SN = "33d00012";
    CloudStandIn cloud;
    UserApi user;
    PlantApi plant;
    ConfigApi config;

    /**
     * Runs before each test so that every test gets a freshly started host and new API objects.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.start();
        cloud = AppHost.cloud();
        // Each provider builds its API on the app's own Retrofit instance, so these calls carry
        // the app's interceptors.
        user = new UserApiProvider().getUserApi();
        plant = new PlantApiProvider().getPlantApi();
        config = new ConfigApiProvider().getConfigApi();
    }

    @After
    public void tearDown() throws Exception {
        // Stops whatever the cloud field holds, so a test that stops the cloud itself must
        // reassign the field before it ends.
        AppHost.stop(cloud);
    }

    /** Signs up and keeps the token where the app keeps it. */
    void signUp() {
        RegisterRequestModel m = new RegisterRequestModel();
        m.setAccount(EMAIL);
        m.setPassword("secret1");
        m.setContactName("Ann");
        m.setCountryCode("DE");
        m.setProvinceCode("BE");
        // The token comes from the registration reply's body. It is written to the "briteVio_user"
        // preferences under "userToken" with commit rather than apply. Commit writes
        // synchronously, so the very next call's interceptor already finds it.
        String token = user.register(m).blockingFirst().getData().getTokenInfo().getToken();
        RuntimeEnvironment.getApplication().getSharedPreferences("briteVio_user", 0).edit().putString("userToken", token).commit();
    }

    static JsonObject params(String... kv) {
        JsonObject o = new JsonObject();
        // Reads its arguments as key, value pairs. An odd count makes kv[i + 1] run past the end
        // and throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** A plant in UTC holding the given serials; its sid. */
    String plantWith(String name, String... sns) {
        AddPlantOneRequestModel one = new AddPlantOneRequestModel();
        one.setPlantName(name);
        one.setTimeZone("UTC");
        one.setCountryCode("DE");
        // Plant creation takes two calls: the first returns the new sid, and the second attaches
        // the serials to that sid. Called with no serials, as for "Barn", it still sends an empty
        // list.
        String sid = plant.createPVOneStep(one).blockingFirst().getData().getSid();
        AddPlantTwoRequestModel two = new AddPlantTwoRequestModel();
        two.setSid(sid);
        two.setSn(Arrays.asList(sns));
        two.setSnType("wifi");
        // The second step reports success in the reply body's code, not by HTTP status.
        assertEquals(200, plant.createPVTwoStep(two).blockingFirst().getCode());
        return sid;
    }

    List<String> plantNames(String keyword) {
        PVListRequestModel.Filters filter = new PVListRequestModel.Filters();
        filter.setValue(keyword);
        PVListRequestModel m = new PVListRequestModel();
        m.setFilters(Collections.singletonList(filter));
        // A default Page is sent because the list request carries paging alongside the filter. An
        // empty keyword lists every plant, as the plant test asserts.
        m.setPage(new PVListRequestModel.Page());
        List<String> names = new ArrayList<>();
        for (PVListDataModel.DataList p : plant.getPVList(m).blockingFirst().getData().getList()) names.add(p.getSiteName());
        return names;
    }

    /**
     * Maps only Retrofit's HttpException to its status and treats any normal return as 200. A
     * reply whose body code is not 200 therefore still counts as 200, and any other exception
     * propagates.
     */
    static int httpCode(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            return e.code();
        }
        return 200;
    }

    @Test
    public void accountCallsGoWithTheStoredToken() {
        // Before signUp no token is stored, so the account call fails with HTTP 401 rather than a
        // body code.
        assertEquals(401, httpCode(() -> user.getUserInfo().blockingFirst()));
        signUp();
        assertEquals("Ann", user.getUserInfo().blockingFirst().getData().getContactPerson());
        EditAccountRequestModel edit = new EditAccountRequestModel();
        edit.setContactName("Bob");
        user.getUserUpdate(edit).blockingFirst();
        assertEquals("Bob", user.getUserInfo().blockingFirst().getData().getContactPerson());
        LoginRequestModel login = new LoginRequestModel();
        login.setAccount(EMAIL);
        login.setPassword("wrong-1");
        // A wrong password is not an HTTP error: the reply arrives normally and carries 207 in its
        // body code.
        assertEquals(207, user.postLogin(login).blockingFirst().getCode());
        user.loginOut().blockingFirst();
        // After loginOut the same call is refused again, even though the stored token was never
        // cleared here.
        assertEquals(401, httpCode(() -> user.getUserInfo().blockingFirst()));
    }

    @Test
    public void lookupListsAnswerTheRequest() {
        List<String> countries = new ArrayList<>();
        // The country and province lists need no sign-in. The language, timezone and currency
        // lists below run only after signUp.
        for (CountryRequestModel.list c : user.getCountry().blockingFirst().getData().getList()) countries.add(c.getCode());
        assertTrue(countries.containsAll(Arrays.asList("DE", "IT")));
        ProvinceRequestModel italy = new ProvinceRequestModel();
        italy.setCountryCode("IT");
        List<String> states = new ArrayList<>();
        for (ProvinceDataModel.list s : user.getProvince(italy).blockingFirst().getData().getList()) states.add(s.getTitle());
        assertEquals(Arrays.asList("Lazio", "Lombardy"), states);
        signUp();
        boolean german = false;
        // Looks for the entry whose numeric code is 1 and web code is "de". The |= keeps the flag
        // true once any entry matches.
        for (LanDataModel.ListLan l : user.getLan().blockingFirst().getData().getList()) german |= l.getCode() == 1 && l.getWebCode().equals("de");
        assertTrue(german);
        assertFalse(user.getTimezone().blockingFirst().getData().getList().isEmpty());
        assertFalse(user.getCurrency().blockingFirst().getData().getList().isEmpty());
        // The timezone is resolved from an address given as "country,region" text.
        assertEquals("Europe/Rome", plant.getAddressInfo(params("address", "Italy,Lazio")).blockingFirst().getData().getTimezone());
    }

    @Test
    public void plantsAreCreatedCheckedFoundAndDeleted() {
        signUp();
        String roof = plantWith("Roof", SN);
        plantWith("Barn");
        // Plants are listed in creation order.
        assertEquals(Arrays.asList("Roof", "Barn"), plantNames(""));
        // The keyword also matches serials, so "Roof" is found through SN, which only it holds.
        assertEquals(Collections.singletonList("Roof"), plantNames(SN)); // found by a serial on it
        CheckSNRequestModel check = new CheckSNRequestModel();
        check.setSn(Arrays.asList(SN, "x1", "37c00001"));
        List<String> results = new ArrayList<>();
        for (CheckSNDataModel.SN s : plant.checkSN(check).blockingFirst().getData().getList()) results.add(s.getStatus());
        // The statuses come back in request order. SN is already on a plant, "x1" gets error, and
        // the unused serial "37c00001" is ok.
        assertEquals(Arrays.asList("exist", "error", "ok"), results);
        assertEquals(200, plant.deletePV(params("sid", roof)).blockingFirst().getCode());
        assertEquals(Collections.singletonList("Barn"), plantNames(""));
        // After deletion, the detail call still returns normally but with body code 204.
        assertEquals(204, plant.getDetail(params("sid", roof)).blockingFirst().getCode());
    }

    @Test
    public void devicesReportStateSetUpScreensFramesAndFirmware() {
        signUp();
        String sid = plantWith("Roof", SN, "37c00001");
        cloud.putReading(SN, "11000001", System.currentTimeMillis(), 300, 0.5, "0000");
        cloud.addBlack(SN);
        SnListDataModel list = plant.getSnList(params("sid", sid)).blockingFirst().getData();
        // Of the two serials, SN has a reading and counts as ok, while "37c00001" has none and
        // counts as uncommissioned.
        assertEquals(2, list.getStatistics().getTotal());
        assertEquals(1, list.getStatistics().getOk());
        assertEquals(1, list.getStatistics().getUncommissioned());
        assertTrue(list.isHasBlack());
        assertEquals(Collections.singletonList("11000001"), plant.getSnDetail(params("sid", sid, "sn", SN)).blockingFirst().getData().getInverter());
        assertEquals(Collections.singletonList(SN), plant.getBlack().blockingFirst().getData().getList());
        // which set-up screens each serial's model offers
        ConfigSnRequestModel screens = new ConfigSnRequestModel();
        screens.setSn(Arrays.asList(SN, "37c00001"));
        List<ConfigSnDataModel> offered = config.getConfigSn(screens).blockingFirst().getData();
        // Results follow the order of the requested serials, so index 0 is SN and index 1 is
        // "37c00001".
        assertTrue(offered.get(0).isChange600To800() && offered.get(0).isChange600To800Reply());
        assertFalse(offered.get(1).isChange600To800());
        // the set-up frame carries the group code and the values asked for
        SetupValueRequestModel setup = new SetupValueRequestModel();
        SetupValueRequestModel.DataList value = new SetupValueRequestModel.DataList();
        value.setCode("ov1");
        value.setValue("253.5");
        setup.setGroupCode("1");
        setup.setModuleSN(Collections.singletonList("11000001"));
        setup.setList(Collections.singletonList(value));
        String frame = config.getSetupValue(setup).blockingFirst().getData().getContent();
        // The value 253.5 appears scaled by ten: 2535 formats as "09e7", so the eight characters
        // from index 48 must read "010109e7".
        assertEquals("0101" + String.format("%04x", 2535), frame.substring(48, 56));
        // firmware offered for the serial and MCU type
        cloud.putUpgrade(SN, 2, "V2.1", "mcu.bin");
        VersionUpgradeRequestModel upgrade = new VersionUpgradeRequestModel();
        upgrade.setSn(SN);
        upgrade.setMcu(2);
        // An upgrade is offered only for the MCU type it was seeded with: type 2 finds "V2.1", and
        // type 1 below finds nothing.
        assertEquals("V2.1", config.getVersionUpgrade(upgrade).blockingFirst().getData().getList().get(0).getVersion());
        upgrade.setMcu(1);
        assertTrue(config.getVersionUpgrade(upgrade).blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void figuresFollowTheReadings() {
        signUp();
        String sid = plantWith("Roof", SN);
        long now = System.currentTimeMillis();
        cloud.putReading(SN, "11000001", now - 2000, 100, 0.25, "0000");
        cloud.putReading(SN, "11000001", now - 1000, 300, 0.5, "0000");
        // Traced through the asserts: the latest power per inverter gives 300 + 200 = 500, and
        // energy sums every reading, giving 0.25 + 0.5 + 0.75 = 1.5.
        cloud.putReading(SN, "11000002", now - 1000, 200, 0.75, "1002");
        DetailDataModel detail = plant.getDetail(params("sid", sid)).blockingFirst().getData();
        assertEquals(500, detail.getStatistics().getTotalNow(), 1e-9); // the latest power of each inverter
        assertEquals(1.5, detail.getStatistics().getProduction().getToday(), 1e-9);
        assertEquals(1.5, detail.getStatistics().getProduction().getTotal(), 1e-9);
        assertEquals(500, plant.getEnergy(params("sid", sid)).blockingFirst().getData().getPVPanel().getPower(), 1e-9);
        // CO2 is the total production times 0.785, here 1.5 × 0.785.
        assertEquals(1.5 * 0.785, plant.benefit(params("sid", sid)).blockingFirst().getData().getCo2(), 1e-9);
        JsonObject day = params("sid", sid, "sn", SN);
        day.addProperty("types", 1);
        double charted = 0;
        for (double p : plant.getEcharts(day).blockingFirst().getData().getSeries().get(0).getData()) charted += p;
        // The day chart holds one point per reading, so its values add to 100 + 300 + 200 = 600.
        assertEquals(600, charted, 1e-9);
        // Only the reading with code "1002" raises an alert; "0000" readings produce none.
        assertEquals("1002", plant.getAlerts(params("sid", sid)).blockingFirst().getData().getList().get(0).getCode());
        double layoutToday = 0;
        for (LayoutListDataModel.LayoutList row : plant.getLayoutList(params("sid", sid)).blockingFirst().getData().getList()) layoutToday += row.getToday();
        assertEquals(1.5, layoutToday, 1e-9);
        assertEquals(1.5, plant.getSnDetail(day).blockingFirst().getData().getPower().getToday(), 1e-9);
    }

    static String md5(String text) throws Exception {
        // Signum 1 keeps the digest non-negative, and %032X pads leading zeros to exactly 32
        // uppercase hex digits, so the result can be compared with the header as text.
        return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
    }

    @Test
    public void headersCarryTokenLanguageClientAndSign() throws Exception {
        signUp();
        SdkConfig.setLan("1");
        SdkConfig.setOEM("acme");
        UserApiProvider provider = new UserApiProvider();
        AtomicReference<Request> sent = new AtomicReference<>();
        // Adds a network interceptor to a copy of the provider's client. It runs after the app's
        // own interceptors, so it records the request exactly as sent, with headers and sign.
        OkHttpClient recorded = ((OkHttpClient) provider.getRetrofit().callFactory()).newBuilder()
                .addNetworkInterceptor(chain -> {
                    sent.set(chain.request());
                    return chain.proceed(chain.request());
                }).build();
        // Rebuilding Retrofit with the recorded client keeps its base URL and converters, so only
        // the HTTP client changes.
        UserApi api = provider.getRetrofit().newBuilder().client(recorded).build().create(UserApi.class);
        EditAccountRequestModel edit = new EditAccountRequestModel();
        edit.setContactName("Renee");
        assertEquals(200, api.getUserUpdate(edit).blockingFirst().getCode());
        Request r = sent.get();
        assertEquals(RuntimeEnvironment.getApplication().getSharedPreferences("briteVio_user", 0).getString("userToken", ""), r.header("Authorization"));
        assertEquals("1", r.header("lan"));
        assertEquals("Android", r.header("client"));
        assertEquals("acme", r.header("oem"));
        assertEquals("0", r.header("app"));
        Buffer body = new Buffer();
        r.body().writeTo(body);
        String json = body.readUtf8();
        assertTrue(json.contains("Renee"));
        // The expected sign is the MD5 of the sent JSON after every "e" is replaced by "NEP",
        // compared in uppercase hex.
        assertEquals(md5(json.replace("e", "NEP")), r.header("sign"));
        // a call without a body signs the empty text
        assertEquals(200, api.getLan().blockingFirst().getCode());
        assertEquals(md5(""), sent.get().header("sign"));
    }

    @Test
    public void failedSendsAreRetriedButRepliesAreNot() {
        AtomicInteger sends = new AtomicInteger();
        // The counter is checked and then decremented on each send. The values 2 and 1 throw, and
        // the third send sees 0 and goes through, giving three sends.
        AtomicInteger failFirst = new AtomicInteger(2);
        UserApiProvider provider = new UserApiProvider();
        OkHttpClient flaky = ((OkHttpClient) provider.getRetrofit().callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    sends.incrementAndGet();
                    if (failFirst.getAndDecrement() > 0) throw new IOException("connection reset");
                    return chain.proceed(chain.request());
                }).build();
        UserApi api = provider.getRetrofit().newBuilder().client(flaky).build().create(UserApi.class);
        // two failed sends, then the reply
        assertFalse(api.getCountry().blockingFirst().getData().getList().isEmpty());
        assertEquals(3, sends.get());
        // an error reply is an answer: sent once
        sends.set(0);
        assertEquals(401, httpCode(() -> api.getUserInfo().blockingFirst()));
        // The counter is negative by now, so no send throws, and the 401 reply is not retried.
        assertEquals(1, sends.get());
        // a send that always fails gives up, with the error, after the three retries
        sends.set(0);
        // With the counter starting at Integer.MAX_VALUE, every send here throws. The call ends
        // after the first send plus three retries, four in all, and blockingFirst wraps the
        // IOException in a RuntimeException.
        failFirst.set(Integer.MAX_VALUE);
        try {
            api.getCountry().blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
        assertEquals(4, sends.get());
    }

    /**
     * Records either "ok" or "code:message", so a test can wait for the outcome and check it as
     * one string.
     */
    static AbstractApiObserver<Object> recorder(AtomicReference<String> outcome) {
        return new AbstractApiObserver<Object>() {
            @Override
            public void succeed(Object data) {
                outcome.set("ok");
            }

            @Override
            public void error(int code, String message) {
                outcome.set(code + ":" + message);
            }
        };
    }

    @Test
    public void unauthorisedReplySendsTheUserToSignInOtherFailuresDoNot() throws Exception {
        AtomicReference<String> outcome = new AtomicReference<>();
        AndroidObservable.create(user.getUserInfo()).subscribe(recorder(outcome));
        waitFor(() -> outcome.get() != null);
        // A 401 reaches error with an empty message, which gives "401:".
        assertEquals("401:", outcome.get());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The observer starts LoginActivity asynchronously, so the test waits for the start and
        // then checks the 401 passed in the "code" extra.
        assertEquals(401, login.getIntExtra("code", 0));
        // the service out of reach: code 0 with the reason, and no sign-in
        cloud.stop();
        outcome.set(null);
        AndroidObservable.create(user.getUserInfo()).subscribe(recorder(outcome));
        waitFor(() -> outcome.get() != null);
        // When the service cannot be reached, the code is 0 and the message is non-empty, so the
        // text is longer than "0:".
        assertTrue(outcome.get(), outcome.get().startsWith("0:") && outcome.get().length() > 2);
        // Idling the main looper runs any posted work first, so an activity start queued there
        // would be seen before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        cloud = AppHost.cloud(); // for tearDown
    }
}
