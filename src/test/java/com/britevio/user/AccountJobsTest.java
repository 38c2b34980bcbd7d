/*
 * Robolectric tests drive the account flows from the user's side: sign-in, sign-up, password reset
 * and change, account editing, deletion, settings links, language choice and the plant-screen
 * pickers. Each test starts at SplashActivity or builds one screen directly, types into fields by
 * id, clicks, and reaches the next screen through AppHost.follow. Calls made straight on UserApi
 * seed or check the account outside the screens. Server replies come on other threads, so any
 * check that depends on one polls with waitFor, and every click idles the main looper so that
 * posted work runs before the next assertion.
 */
package com.britevio.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.britevio.AppHost;
import com.britevio.home.ui.MainActivity;
import com.britevio.home.ui.SplashActivity;
import com.britevio.iaq.R;
import com.britevio.plant.ui.AddPlantOneActivity;
import com.britevio.sdk.net.SdkConfig;
import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.LoginRequestModel;
import com.britevio.sdk.user.moduel.RegisterRequestModel;
import com.britevio.user.ui.AccountActivity;
import com.britevio.user.ui.AccountEditingActivity;
import com.britevio.user.ui.ChangePasswordActivity;
import com.britevio.user.ui.LoginActivity;
import com.britevio.widget.title.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.dialog.SnMessageDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.dialog2.SucceedDialog;
import app.prefs.user.SessionManager;
import app.prefs.user.model.UserPreferences;
import app.user.viewmodel.TimezoneCurrencyViewModel;
import cloud.CloudStandIn;

import static com.britevio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each from the launcher through the screens the app joins, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Shared credentials. PASSWORD has seven characters, so it passes the sign-up length check
     * that inputChecks shows refusing the five-character "12345".
     */
    static final String EMAIL = "ann@example.com", PASSWORD = "secret1";
    /**
     * Taken from AppHost in setUp and handed back to AppHost.stop in tearDown.
     * editAccountSavesFieldsRegionAndAvatar stops it partway through to make uploads fail.
     */
    CloudStandIn cloud;
    /**
     * Lets tests register, sign in and end the session without going through any screen, for setup
     * or to check what the server holds.
     */
    UserApi api;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // Read only after AppHost.start, so the cloud handle and the API below both belong to the
        // host that this test started.
        cloud = AppHost.cloud();
        api = new UserApiProvider().getUserApi();
        // the app's dialogs are process-wide singletons: none left from an earlier test
        LoadingDialog.instance = null;
        MessageDialog.instance = null;
        SucceedDialog.instance = null;
        SnMessageDialog.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stop(cloud);
    }

    /**
     * The session preferences from the SessionManager singleton. Tests read them after a flow to
     * check the stored token, user info, remembered email, language and temperature unit.
     */
    static UserPreferences prefs() {
        return SessionManager.getInstance().getUserPrefs();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Gives the text of the latest toast, taken from toastTextView in its custom view, or "" when
     * no toast has been shown since the last reset. Equality checks and polls against string
     * resources can therefore run before any toast exists.
     */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toastTextView)).getText().toString();
    }

    /**
     * Gives "" while there is no dialog, while the latest one is closed, or when it has no
     * dialogMessage view. A waitFor that polls this keeps waiting until the message appears and
     * does not throw early.
     */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialogMessage);
        return message == null ? "" : message.getText().toString();
    }

    static void dialogButton(int id) {
        // Expects that a dialog has already been shown: with none, getLatestDialog gives null and
        // this line throws. The idle that follows runs whatever the button posts, such as a
        // dismissal or a new screen.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets the text and does not idle the looper. The cast fails if the id does not name an
     * EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click lets handlers posted to the main looper run, so assertions that
        // follow see their toast, dialog or started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row that shows the text (a list row inside a dialog or screen), once it shows. */
    static void tap(View root, String text) throws InterruptedException {
        // A one-element array lets the lambda below hand the found view out, since a lambda may
        // capture only effectively final locals.
        View[] found = new View[1];
        // Polls because list rows may only be filled once a reply arrives on another thread.
        waitFor(() -> (found[0] = AppHost.find(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the DialogFragment by tag in the activity's support fragment manager and returns its
     * dialog's decor view. The tests use the tags "android", "Timezone" and "Currency". It throws
     * if no fragment has the tag or the fragment has no dialog.
     */
    static View dialogView(Activity a, String tag) {
        return ((androidx.fragment.app.DialogFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
    }

    /** The activity the app starts next, once it has started one (replies come on other threads). */
    static Activity next(Activity from) throws InterruptedException {
        // peekNextStartedActivity only looks and does not take the intent, so the intent is still
        // there for AppHost.follow(from) to build the started screen from it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppHost.follow(from);
    }

    static Activity launch() {
        // Builds SplashActivity through setup and follows on to the screen it starts. Every test
        // that calls this then treats the result as the sign-in screen.
        return AppHost.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /**
     * Registers through the API with a fixed contact (Ann, country DE, province BE) and returns
     * the token from the reply. blockingFirst waits for that first reply. The DE/BE codes are why
     * the account page later shows "Germany Berlin ".
     */
    String register(String email) {
        RegisterRequestModel m = new RegisterRequestModel();
        m.setAccount(email);
        m.setPassword(PASSWORD);
        m.setContactName("Ann");
        m.setContactNumber("123");
        m.setCountryCode("DE");
        m.setProvinceCode("BE");
        return api.register(m).blockingFirst().getData().getTokenInfo().getToken();
    }

    /**
     * Signs EMAIL in through the API and returns only the reply code. Tests expect 200 after a
     * password change or sign-up, and 207 after the account is deleted.
     */
    int signInCode(String password) {
        LoginRequestModel m = new LoginRequestModel();
        m.setAccount(EMAIL);
        m.setPassword(password);
        return api.postLogin(m).blockingFirst().getCode();
    }

    static Activity signIn(String email, String password) {
        // Returns the sign-in screen right after the click, without waiting for the reply. Callers
        // wait through next, or through dialogMessage for an error.
        Activity login = launch();
        type(login, R.id.editAccountName, email);
        type(login, R.id.editPassword, password);
        click(login, R.id.signInButton);
        return login;
    }

    /** Signed in from the launcher, on the settings tab of the home screen: its view. */
    View settingsTab() throws InterruptedException {
        // Registers Ann, signs in, waits for the home screen and switches to the settings item.
        // The view comes from the primary navigation fragment inside the nav host fragment, which
        // is found by id in the home screen's fragment manager.
        register(EMAIL);
        Activity home = next(signIn(EMAIL, PASSWORD));
        click(home, R.id.navigation_settings);
        Fragment host = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.nav_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    Activity accountPage() throws InterruptedException {
        View settings = settingsTab();
        settings.findViewById(R.id.accountLinearLayout).performClick();
        // The account screen is started from the home screen, so the started intent is followed
        // from MainActivity.instance.
        Activity account = next(MainActivity.instance);
        // The account details load after the screen opens, so the contact name is waited for
        // before anyone reads the page.
        waitFor(() -> AppHost.texts(account).contains("Ann"));
        return account;
    }

    @Test
    public void signInStoresSessionAndOpensHome() throws Exception {
        // The account must exist on the server before signing in. Remember-me is checked on the
        // screen before the credentials are typed.
        register(EMAIL);
        Activity login = launch();
        ((CheckBox) login.findViewById(R.id.rememberCheckBox)).setChecked(true);
        type(login, R.id.editAccountName, EMAIL);
        type(login, R.id.editPassword, PASSWORD);
        click(login, R.id.signInButton);
        // Signing in replaces the sign-in screen with the home screen. The stored user info is
        // JSON, so the contact name is checked as a contactPerson field.
        assertEquals(MainActivity.class, next(login).getClass());
        assertTrue(login.isFinishing());
        assertFalse(prefs().getUserToken().isEmpty());
        assertTrue(prefs().getUserInfo().contains("\"contactPerson\":\"Ann\""));
        // remember-me: the next sign-in screen comes filled in
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(EMAIL, ((EditText) again.findViewById(R.id.editAccountName)).getText().toString());
        assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.editPassword)).getText().toString());
        // and is forgotten once unchecked
        ((CheckBox) again.findViewById(R.id.rememberCheckBox)).setChecked(false);
        click(again, R.id.signInButton);
        // Waiting for the next screen makes sure the sign-in reply was handled before the
        // remembered email is read back.
        next(again);
        assertEquals("", prefs().getLoginEmail());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndRetryClearsIt() throws Exception {
        register(EMAIL);
        Activity login = signIn(EMAIL, "wrong-1");
        // A wrong password shows the error message in a dialog. Cancelling it empties the password
        // field and stores no token.
        waitFor(() -> string(R.string.user_login_account_password_error).equals(dialogMessage()));
        dialogButton(R.id.dialogCancel);
        assertEquals("", ((EditText) login.findViewById(R.id.editPassword)).getText().toString());
        assertTrue(prefs().getUserToken().isEmpty());
    }

    @Test
    public void expiredSessionReturnsToSignIn() throws Exception {
        Activity account = accountPage();
        // Ends the session on the server while the app still holds its token, so the next
        // authorized call the app makes is refused.
        api.loginOut().blockingFirst(); // the server ends the session
        click(account, R.id.changePassword);
        Activity change = next(account);
        type(change, R.id.editCurrentPassword, PASSWORD);
        type(change, R.id.editNewPassword, "secret2");
        type(change, R.id.editConfirmPassword, "secret2");
        ((TitleBar) change.findViewById(R.id.titleBar)).actionTextView.performClick();
        // The refused password change sends the app back to the sign-in screen with the
        // user_toast_401 message.
        Activity login = next(change);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(string(R.string.user_toast_401), toast());
    }

    @Test
    public void signUpWithRegionSignsIn() throws Exception {
        Activity login = launch();
        click(login, R.id.goSignup);
        // Sign-up is started from the sign-in screen. The region picker lists countries, then that
        // country's regions, in one dialog tagged "android".
        Activity signUp = AppHost.follow(login);
        type(signUp, R.id.editAccountName, EMAIL);
        type(signUp, R.id.editPassword, PASSWORD);
        type(signUp, R.id.editFirstName, "Ann");
        click(signUp, R.id.selectCountry);
        tap(dialogView(signUp, "android"), "Germany");
        tap(dialogView(signUp, "android"), "Bavaria");
        click(signUp, R.id.selectCountry); // opened again, it lists the countries anew
        tap(dialogView(signUp, "android"), "Italy");
        tap(dialogView(signUp, "android"), "Lazio");
        // After a second pick, the label shows only the latest country/region pair, "Italy/Lazio",
        // not the first choice.
        assertEquals("Italy/Lazio", ((TextView) signUp.findViewById(R.id.selectCountry)).getText().toString());
        click(signUp, R.id.signinButton);
        // After sign-up the app asks, in a dialog, about adding settings. Cancelling skips that
        // and goes to the home screen.
        waitFor(() -> string(R.string.user_add_settings).equals(dialogMessage()));
        dialogButton(R.id.dialogCancel); // skip
        assertEquals(MainActivity.class, next(signUp).getClass());
        assertTrue(login.isFinishing() && signUp.isFinishing());
        // The stored user info holds the region from the second pick. The MessageDialog singleton
        // is null again once its dialog is dismissed.
        assertTrue(prefs().getUserInfo().contains("\"stateInfo\":\"Lazio\""));
        assertEquals(null, MessageDialog.instance);
        // The account the screens created can sign in through the API.
        assertEquals(200, signInCode(PASSWORD));
    }

    @Test
    public void resetPasswordSendsTheEmail() throws Exception {
        // The reset screen takes the address twice. A known address gets the sent-email dialog,
        // and confirming it closes the reset screen.
        register(EMAIL);
        Activity login = launch();
        click(login, R.id.resetPasswordTextView);
        Activity reset = AppHost.follow(login);
        type(reset, R.id.editAccountName, EMAIL);
        type(reset, R.id.confirmEditText, EMAIL);
        click(reset, R.id.sendEmailButton);
        waitFor(() -> string(R.string.user_sent_email).equals(dialogMessage()));
        dialogButton(R.id.dialogEnsure);
        assertTrue(reset.isFinishing());
        // an unknown address: the server's answer is shown
        click(login, R.id.resetPasswordTextView);
        // The sign-in screen is still open beneath, so a second reset screen is started from it.
        reset = AppHost.follow(login);
        type(reset, R.id.editAccountName, "bob@example.com");
        type(reset, R.id.confirmEditText, "bob@example.com");
        click(reset, R.id.sendEmailButton);
        // For an unknown address the toast shows the server's answer text as it came.
        waitFor(() -> "account does not exist".equals(toast()));
    }

    @Test
    public void accountPageShowsUserAndSignsOut() throws Exception {
        Activity account = accountPage();
        // Besides the name, the page shows the email and the region built from register's DE/BE
        // codes, with a trailing space.
        assertTrue(AppHost.texts(account).contains(EMAIL));
        assertTrue(AppHost.texts(account).contains("Germany Berlin "));
        // Kept before signing out, so the test can check that the home screen below the account
        // page is closed too.
        MainActivity home = MainActivity.instance;
        click(account, R.id.signOut);
        dialogButton(R.id.dialogEnsure);
        assertEquals(LoginActivity.class, next(account).getClass());
        assertTrue(account.isFinishing() && home.isFinishing());
    }

    @Test
    public void editAccountSavesFieldsRegionAndAvatar() throws Exception {
        Activity account = accountPage();
        click(account, R.id.editLinearLayout);
        // The cast exposes editRequest, which the test reads later to know the uploaded image
        // path.
        AccountEditingActivity edit = (AccountEditingActivity) next(account);
        type(edit, R.id.firstName, "Bob");
        type(edit, R.id.editPhone, "555");
        type(edit, R.id.editStreet, "Main St 1");
        click(edit, R.id.selectCountry);
        tap(dialogView(edit, "android"), "Italy");
        tap(dialogView(edit, "android"), "Lazio");
        // Granted before the portrait is tapped, because the test then expects the tap to start an
        // activity for result (the image picker).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit, R.id.userHeadPortrait);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Writes a 40 by 40 PNG into the cache directory, so the picker's result points at a real
        // file.
        File image = new File(edit.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The header image path starts with "/upload/" only once the upload reply has come back.
        waitFor(() -> edit.editRequest.getHeaderImg().startsWith("/upload/"));
        ((TitleBar) edit.findViewById(R.id.titleBar)).actionTextView.performClick();
        // Saving shows the LoadingDialog, and its singleton turns null when the dialog closes, so
        // this waits for the save to finish.
        waitFor(() -> LoadingDialog.instance == null);
        // the account page, shown again, has the saved values
        AccountActivity again = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor(() -> AppHost.texts(again).contains("Bob"));
        assertTrue(AppHost.texts(again).containsAll(java.util.Arrays.asList("555", "Main St 1", "Italy Lazio ")));
        // The avatar view's tag ends with the uploaded path, tying the shown image to the saved
        // header.
        assertTrue(String.valueOf(again.binding.imageView.getTag()).endsWith(edit.editRequest.getHeaderImg()));

        // with the cloud gone, the upload tells its failure and no success
        cloud.stop();
        // Built after the cloud is stopped, so the same picked image now fails to upload.
        AccountEditingActivity offline = Robolectric.buildActivity(AccountEditingActivity.class).setup().get();
        // Clearing earlier toasts means the count below covers only this upload.
        ShadowToast.reset();
        click(offline, R.id.userHeadPortrait);
        shadowOf(offline).receiveResult(shadowOf(offline).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Idling after the first toast shows that no second toast, such as a success toast,
        // follows it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(string(R.string.user_toast_success).equals(toast()));
    }

    @Test
    public void changePasswordRefusesWrongOldPassword() throws Exception {
        Activity account = accountPage();
        click(account, R.id.changePassword);
        Activity change = next(account);
        type(change, R.id.editCurrentPassword, "wrong-1");
        type(change, R.id.editNewPassword, "secret2");
        type(change, R.id.editConfirmPassword, "secret2");
        ((TitleBar) change.findViewById(R.id.titleBar)).actionTextView.performClick();
        // A wrong current password is refused with a toast. On retry only the current password is
        // retyped, and the new and confirm fields keep "secret2".
        waitFor(() -> string(R.string.setting_current_iput_password_err).equals(toast()));
        type(change, R.id.editCurrentPassword, PASSWORD);
        ((TitleBar) change.findViewById(R.id.titleBar)).actionTextView.performClick();
        waitFor(change::isFinishing);
        // The screen closes once the change is accepted, and the API then signs in with the new
        // password.
        assertEquals(200, signInCode("secret2"));
    }

    @Test
    public void deleteAccountRefusesWrongPasswordThenSignsOut() throws Exception {
        Activity account = accountPage();
        // Deleting first asks for confirmation. Confirming opens the delete screen and closes the
        // account page.
        click(account, R.id.deleteAccount);
        dialogButton(R.id.dialogEnsure);
        Activity delete = next(account);
        assertTrue(account.isFinishing());
        type(delete, R.id.passwordEditText, "wrong-1");
        click(delete, R.id.deleteAccount);
        // A wrong password shows the server's "password error" in a dialog. Once it is dismissed,
        // the right password sends the app to the sign-in screen.
        waitFor(() -> "password error".equals(dialogMessage()));
        dialogButton(R.id.dialogEnsure);
        type(delete, R.id.passwordEditText, PASSWORD);
        click(delete, R.id.deleteAccount);
        assertEquals(LoginActivity.class, next(delete).getClass());
        // After deletion, signing in with the old password gets code 207.
        assertEquals(207, signInCode(PASSWORD));
    }

    @Test
    public void settingsTabLinks() throws Exception {
        View settings = settingsTab();
        assertTrue(AppHost.find(settings, EMAIL) != null && AppHost.find(settings, "Ann") != null);
        // tiles and screens are parallel arrays: tile i must start the activity class named at
        // screens[i].
        int[] tiles = {R.id.aboutUs, R.id.addPvPlantLinearLayout, R.id.addDeviceLinearLayout, R.id.modelLinearLayout, R.id.wifiConfig};
        String[] screens = {"com.britevio.user.ui.AboutActivity", "com.britevio.plant.ui.AddPlantOneActivity",
                "com.britevio.plant.ui.AddPowerStationActivity", "com.britevio.netconf.ui.InverterSettingsModeActivity",
                "com.britevio.netconf.ui.RemindActivity"};
        for (int i = 0; i < tiles.length; i++) {
            settings.findViewById(tiles[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off the queue, so each turn of the loop sees
            // only the activity its own tile started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i], started.getComponent().getClassName());
            // Only the first tile, About, is opened. Its privacy link must lead to the privacy
            // policy screen.
            if (i == 0) {
                Activity about = Robolectric.buildActivity(com.britevio.user.ui.AboutActivity.class, started).setup().get();
                click(about, R.id.privacyAgreement);
                assertEquals("com.britevio.user.ui.PrivacyPolicyActivity", next(about).getClass().getName());
            }
        }
    }

    @Test
    public void languageChoiceIsStoredAndApplied() throws Exception {
        Activity account = accountPage();
        click(account, R.id.selectLanguage);
        // The language picker is a dialog tagged "android". Tapping Deutsch selects it, and the
        // save view in the same dialog applies it.
        tap(dialogView(account, "android"), "Deutsch");
        dialogView(account, "android").findViewById(R.id.saveTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving stores "de" in the preferences and sets the SDK language value to "1". A freshly
        // built account page then shows Deutsch.
        assertEquals("de", prefs().getUserAppLanguage());
        assertEquals("1", SdkConfig.getLan());
        Activity again = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("Deutsch", ((TextView) again.findViewById(R.id.selectLanguage)).getText().toString());
    }

    @Test
    public void plantScreenPickers() throws Exception {
        View settings = settingsTab();
        settings.findViewById(R.id.addPvPlantLinearLayout).performClick();
        // The plant screen is started from the home screen. Its time zone and currency pickers are
        // dialogs tagged "Timezone" and "Currency".
        Activity plant = next(MainActivity.instance);
        click(plant, R.id.selectTimeZones);
        tap(dialogView(plant, "Timezone"), "(UTC+00:00) UTC");
        assertEquals("(UTC+00:00) UTC", ((TextView) plant.findViewById(R.id.selectTimeZones)).getText().toString());
        click(plant, R.id.currencyTextView);
        tap(dialogView(plant, "Currency"), "EUR - Euro");
        assertEquals("EUR - Euro", ((TextView) plant.findViewById(R.id.currencyTextView)).getText().toString());
        click(plant, R.id.selectTemperatureUnit);
        // The temperature choice is made with a dialog button. Fahrenheit shows the
        // user_Fahrenheit text and stores "0" as the unit preference.
        dialogButton(R.id.dialogFahrenheit);
        assertEquals(string(R.string.user_Fahrenheit), ((TextView) plant.findViewById(R.id.selectTemperatureUnit)).getText().toString());
        assertEquals("0", prefs().getTemperatureUnit());
    }

    @Test
    public void plantPickersOutliveLeavingAndRotation() throws Exception {
        // Called only to leave a signed-in session; the settings view it returns is not used. The
        // plant screen is then built through a controller so the test can drive its lifecycle.
        settingsTab();
        ActivityController<AddPlantOneActivity> plant = Robolectric.buildActivity(AddPlantOneActivity.class).setup();
        click(plant.get(), R.id.currencyTextView);
        tap(dialogView(plant.get(), "Currency"), "EUR - Euro");
        // Opens the currency picker again, so the lifecycle steps below run while it is showing.
        click(plant.get(), R.id.currencyTextView);
        // left and come back to with the picker open: a message still shows once
        plant.pause().stop().restart().start().resume();
        // Toasts are reset after the restart, so the count covers only the error posted next.
        // Exactly one toast shows that the screen reacts to an error message once, not once per
        // start.
        ShadowToast.reset();
        // The ViewModel is scoped to the activity, so this is the same instance the screen
        // observes.
        new ViewModelProvider(plant.get()).get(TimezoneCurrencyViewModel.class).errorMessage.setValue("offline");
        assertEquals(1, ShadowToast.shownToastCount());
        // rotated with the picker open: the screen comes back without it, and picks again
        plant.recreate();
        // After recreate and idling, no fragment is left, so the open picker is gone. The time
        // zone picker must still open and set its label.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plant.get().getSupportFragmentManager().getFragments().isEmpty());
        click(plant.get(), R.id.selectTimeZones);
        tap(dialogView(plant.get(), "Timezone"), "(UTC+00:00) UTC");
        assertEquals("(UTC+00:00) UTC", ((TextView) plant.get().findViewById(R.id.selectTimeZones)).getText().toString());
    }

    @Test
    public void inputChecks() throws Exception {
        // Each check answers with a toast straight after the click, without a server call, so no
        // waitFor is used. An empty form is refused first, then an email without '@'.
        Activity login = launch();
        click(login, R.id.signInButton);
        assertEquals(string(R.string.user_input_account_password_error), toast());
        type(login, R.id.editAccountName, "ann.example.com");
        type(login, R.id.editPassword, PASSWORD);
        click(login, R.id.signInButton);
        assertEquals(string(R.string.user_input_account_email_error), toast());
        click(login, R.id.seeImageButton); // show password
        // Showing the password removes the password variation bit from the field's input type.
        assertEquals(0, ((EditText) login.findViewById(R.id.editPassword)).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);

        click(login, R.id.goSignup);
        // Sign-up checks its fields in order: email format, then password length, then an empty
        // country/region, each answered with its own toast.
        Activity signUp = AppHost.follow(login);
        type(signUp, R.id.editAccountName, "ann.example.com");
        click(signUp, R.id.signinButton);
        assertEquals(string(R.string.user_input_account_email_error), toast());
        type(signUp, R.id.editAccountName, EMAIL);
        type(signUp, R.id.editPassword, "12345");
        click(signUp, R.id.signinButton);
        assertEquals(string(R.string.user_password_length_err), toast());
        type(signUp, R.id.editPassword, PASSWORD);
        type(signUp, R.id.editFirstName, "Ann");
        click(signUp, R.id.signinButton);
        assertEquals(string(R.string.user_country_region_empty), toast());

        click(login, R.id.resetPasswordTextView);
        // The reset screen refuses two addresses that differ before sending anything.
        Activity reset = AppHost.follow(login);
        type(reset, R.id.editAccountName, EMAIL);
        type(reset, R.id.confirmEditText, "bob@example.com");
        click(reset, R.id.sendEmailButton);
        assertEquals(string(R.string.user_twice_email_err), toast());

        // Built directly, with no current password typed; a new password and a confirmation that
        // differ are refused with user_password_again_err.
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.editNewPassword, "secret2");
        type(change, R.id.editConfirmPassword, "secret3");
        ((TitleBar) change.findViewById(R.id.titleBar)).actionTextView.performClick();
        assertEquals(string(R.string.user_password_again_err), toast());
    }
}
