/*
 * Exercises the shared base classes under Robolectric, each test against the application that
 * AppHost.start prepares first. The paging test drives a PlantListAdapter in a bare RecyclerView
 * and reads its footer after each load state. The other tests cover ImageLoader's e-mail check and
 * picked-image paths, LanguageUtil storing and applying a language, and TitleBar clicks reaching
 * their screen. Callbacks and screens report through counters, views and prefs that the asserts
 * read back.
 */
package com.britevio;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.PVListDataModel;
import com.britevio.user.ui.ChangePasswordActivity;
import com.britevio.user.ui.LoginActivity;
import com.britevio.widget.title.TitleBar;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import app.base.BaseAdapter;
import app.base.ImageLoader;
import app.base.LanguageUtil;
import app.plant.adapter.PlantListAdapter;
import app.prefs.user.SessionManager;
import app.ui.ActionCallback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the shared base classes that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    /**
     * Set anew before each test, so a test never reads an earlier test's application.
     */
    Context app;

    @Before
    public void start() throws Exception {
        // Runs first so routes, prefs and EventBus belong to this test's application before any
        // screen or adapter is built.
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Goes through Gson so the row's fields are set the way a JSON reply sets them; the name comes
     * back through getSiteName.
     */
    static PVListDataModel.DataList row(String name) {
        return new Gson().fromJson("{\"siteName\":\"" + name + "\",\"status\":\"ok\"}", PVListDataModel.DataList.class);
    }

    /** The footer row as the list shows it now. */
    static View footer(RecyclerView list) {
        // Runs posted work, such as adapter notifications, so the layout below sees the current
        // items and state.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 480 by 4000 box is tall enough for the few rows used here, so every row is laid
        // out and the last child is the footer.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(list.getChildCount() - 1);
    }

    static boolean shows(View footer, int id) {
        return footer.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pagedListAsksForPagesRetriesAfterAnErrorAndRestarts() {
        // Slot 0 counts onPrimary, a request for a page; slot 1 counts onSecondary, a retry from
        // the footer.
        int[] asked = new int[2];
        PlantListAdapter adapter = new PlantListAdapter(app, null, new ActionCallback() {
            @Override
            public void onPrimary() {
                asked[0]++;
            }

            @Override
            public void onSecondary() {
                asked[1]++;
            }
        });
        // A bare Activity gives the list a window to lay out in, with no screen logic of its own.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        screen.setContentView(list);
        list.setAdapter(adapter);
        // the footer alone asks for the first page, once
        assertTrue(shows(footer(list), R.id.progressBar));
        // A second pass over the same footer comes before the check, so a count of 1 shows the
        // request is not repeated while one is pending.
        footer(list);
        assertEquals(1, asked[0]);
        // the first page fails: the footer offers a retry, which asks again
        adapter.setLoadState(BaseAdapter.STATE_ERROR);
        View footer = footer(list);
        assertTrue(shows(footer, R.id.errorMsg) && shows(footer, R.id.retryButton));
        // The error footer swaps the spinner for the message and button; both views are checked.
        assertFalse(shows(footer, R.id.progressBar));
        footer.findViewById(R.id.retryButton).performClick();
        assertEquals(1, asked[1]);
        // The retry also puts the adapter back into loading, not only the callback.
        assertEquals(BaseAdapter.STATE_LOADING, adapter.loadState);
        // a page arrives: the footer, reached again, asks for the next
        adapter.addItems(Arrays.asList(row("A"), row("B")), 0);
        // Two rows plus the footer make 3.
        assertEquals(3, adapter.getItemCount());
        footer(list);
        // The footer is reached again after the new rows, so the count goes from 1 to 2.
        assertEquals(2, asked[0]);
        // the end: no more asking
        adapter.setLoadState(BaseAdapter.STATE_END);
        assertTrue(shows(footer(list), R.id.noData));
        assertEquals(2, asked[0]);
        // a page before the first starts the list again
        adapter.addItems(Collections.singletonList(row("C")), -1);
        // With -1 the earlier rows A and B are dropped, leaving only C.
        assertEquals(1, adapter.items.size());
        assertEquals("C", adapter.items.get(0).getSiteName());
    }

    @Test
    public void emailCheckWantsAWholeAddress() {
        for (String good : new String[]{"ann@example.com", "a.b+c@mail.example.de"}) assertTrue(good, ImageLoader.isValidEmail(good));
        // null and the empty string are among the rejects, so the check must return false for
        // them.
        for (String bad : new String[]{null, "", "ann.example.com", "ann@", "ann@example", "ann@example.com x"}) {
            assertFalse(bad, ImageLoader.isValidEmail(bad));
        }
    }

    @Test
    public void pickedImageGivesAReadablePath() throws Exception {
        // A file address gives its own path, with no copying.
        assertEquals("/sdcard/DCIM/a.jpg", ImageLoader.getRealPath(app, Uri.parse("file:///sdcard/DCIM/a.jpg")));
        // a picker's content address without a media path: a copy of the image in the cache folder
        Uri picked = Uri.parse("content://com.example.pictures/42");
        byte[] image = {1, 2, 3, 4, 5};
        // Makes the content resolver serve these five bytes for the picked address.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        File copy = new File(ImageLoader.getRealPath(app, picked));
        // The copy must sit directly in the cache folder and hold exactly the same bytes.
        assertEquals(app.getCacheDir(), copy.getParentFile());
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));
        // content that cannot be read gives no path
        assertNull(ImageLoader.getRealPath(app, Uri.parse("content://com.example.pictures/43")));
    }

    @Test
    public void languageIsStoredAndAppliedAutoFollowsTheSystem() {
        // setLanguage changes the JVM-wide default, so it is put back in finally for the later
        // tests in the same JVM.
        Locale before = Locale.getDefault();
        try {
            // With "auto" the stored system choice pt_BR applies, which the first screen shows as
            // pt-BR.
            SessionManager.getInstance().getUserPrefs().editor.putString("systemAppLanguage", "pt_BR")
                    .putString("userAppLanguage", "auto").commit();
            // every screen applies the stored choice as it is made
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals(new Locale("pt", "BR"), login.getResources().getConfiguration().getLocales().get(0));
            LanguageUtil.setLanguage(login, "de");
            assertEquals("de", SessionManager.getInstance().getUserPrefs().getUserAppLanguage());
            assertEquals("de", login.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals("de", Locale.getDefault().getLanguage());
            // A screen built after the change shows "de" too, since it reads the stored choice.
            Activity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void titleBarSidesReachTheScreen() {
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        TitleBar bar = change.findViewById(R.id.titleBar);
        assertEquals("Change password", bar.titleView.getText().toString());
        bar.actionTextView.performClick(); // save, with nothing typed: the screen checks its fields
        // A toast and a screen that stays open show the empty fields were refused.
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertFalse(change.isFinishing());
        bar.leftView.performClick(); // back
        assertTrue(change.isFinishing());
    }
}
