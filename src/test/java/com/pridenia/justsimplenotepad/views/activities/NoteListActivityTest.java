/*
 * Robolectric tests drive the note list screen by writing notes, tags and links straight into the
 * database, opening the activity, acting on it and then reading the texts the rows and strip lay
 * out. Each test seeds data with the private helpers first, opens the screen, then scrolls, pulls,
 * searches, taps the strip or drawer, or feeds back an activity result. After each action it waits
 * with Screens.settle before it reads anything. The list, strip, titles and drawer helpers all
 * read the main field, so they only work once a screen has been opened.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridenia.justsimplenotepad.MainApplication;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.Screens;
import com.pridenia.justsimplenotepad.di.AppModule;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.models.NoteTag;
import com.pridenia.justsimplenotepad_database.models.OrmaDatabase;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;
import com.pridenia.justsimplenotepad_ui_widget.AdvertiseBanner;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs: the paged list, search, the tag strip, the drawer and the banner. */
@RunWith(RobolectricTestRunner.class)
public class NoteListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rows are inserted here before the activity opens, and the assertions expect the screen to
     * show them, so the tests rely on this being the database the activity reads.
     */
    private final OrmaDatabase db = Screens.database();
    /**
     * Set by open() or by the launcher test; it is null until one of them runs.
     */
    private NoteListActivity main;

    // J1
    @Test
    public void launcherOpensListNewestFirst() throws Exception {
        // Inserted out of date order, so the newest-first check cannot pass just by following
        // insertion order.
        note("Middle", "b", "2026-01-02 00:00:00");
        note("Newest", "c", "2026-01-03 00:00:00");
        note("Oldest", "a", "2026-01-01 00:00:00");
        // The intent comes from the package manager's launcher entry, so this also checks which
        // activity the app declares as its entry point.
        Activity launched = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        assertTrue(app instanceof MainApplication);
        assertTrue(prefs().contains(CustomizeRepository.PREF_KEY_TOOLS_POSITION));
        assertTrue(launched instanceof NoteListActivity);
        main = (NoteListActivity) launched;
        assertEquals(Arrays.asList("Newest", "Middle", "Oldest"), titles());
    }

    // J2: a row
    @Test
    public void rowShowsTitleRelativeDateStrippedBodyTagsAndImages() {
        // Must run before open() so the recording instance is in place when the rows bind their
        // images.
        List<Uri> asked = recordPicasso();
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The date is five minutes and ten seconds ago in UTC. The extra ten seconds keeps the age
        // inside the fifth whole minute while the test runs, so the label reads "5 minutes". The
        // HTML body is expected to lose its markup and become "Pack bags".
        Note note = note("Trip", "<p><b>Pack</b> bags</p><img src=\"image://media/external/images/7\">",
                utc.format(new Date(System.currentTimeMillis() - 5 * 60000 - 10000)));
        link(note.id, tag("travel", 0));
        open();

        View row = list().getChildAt(0);
        // Texts come in layout order: title, then the tag name with a trailing space, then the
        // relative date joined to the stripped body.
        assertEquals(Arrays.asList("Trip", "travel ", "5 minutes Pack bags"), Screens.texts(row));
        Spanned body = (Spanned) ((TextView) row.findViewById(R.id.note_list_item_body)).getText();
        // Only the date prefix is coloured: the span runs from 0 to 9, the length of "5 minutes",
        // in colorPrimary.
        ForegroundColorSpan span = body.getSpans(0, body.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, body.getSpanStart(span));
        assertEquals("5 minutes".length(), body.getSpanEnd(span));
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), span.getForegroundColor());

        // The list is in depth-first layout order. With one image in the body, the first image
        // view shows and the third one's container is hidden.
        List<ImageView> images = images(row);
        assertEquals(View.VISIBLE, images.get(0).getVisibility());
        assertEquals(View.GONE, ((View) images.get(2).getParent()).getVisibility());
        assertEquals(Collections.singleton(Uri.parse("content://media/external/images/7")), new HashSet<>(asked));
    }

    // J2: paging and pull to refresh
    @Test
    public void scrollEndLoadsEleventhNoteAndPullReloadsFirstPage() {
        // Days are zero-padded (2026-01-01 … 2026-01-11), so string dates sort in date order; Note
        // 11 is the newest.
        for (int i = 1; i <= 11; i++) note("Note " + i, "", String.format("2026-01-%02d 00:00:00", i));
        open();
        RecyclerView list = list();
        // Only the first page of ten is loaded at first.
        assertEquals(10, list.getAdapter().getItemCount());

        // The first scroll to the end appends the one remaining note. A second scroll must not add
        // more, and the oldest note, Note 1, ends up last.
        scrollToEnd(list);
        assertEquals(11, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Note 1", titles().get(titles().size() - 1));

        // Note 12 is newer than every other note. After the pull, the list goes back to a single
        // page of ten with Note 12 on top, and the spinner has stopped.
        note("Note 12", "", "2026-01-12 00:00:00");
        pullDown(main.findViewById(R.id.swipe_refresh_view));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Note 12", titles().get(0));
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_view)).isRefreshing());
    }

    // J2: a legacy date, written in local time, is converted to UTC when read
    @Test
    public void legacyDateIsConvertedAndWrittenBack() throws Exception {
        // The default zone is changed for this test and restored in finally, so later tests see
        // the original zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            // A legacy year/month/day date with 12-hour time, read as Tokyo time (UTC+9). So 21:07
            // local is 12:07 UTC, and that value is written back in the yyyy-MM-dd HH:mm:ss form.
            Note note = note("Old", "text", "2017/3/5 9:07PM");
            open();

            assertEquals("2017-03-05 12:07:00", stored(note.id).date);
            // Parsed under the Tokyo default, so this is the same instant as the stored note.
            Date evening = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2017-03-05 21:07");
            // A date this old is shown as a full locale date, not a relative one, followed by the
            // body.
            assertEquals(Arrays.asList("Old", SimpleDateFormat.getDateInstance().format(evening) + " text"),
                    Screens.texts(list().getChildAt(0)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    // J7
    @Test
    public void searchFiltersByTitleOrBody() {
        // "milk" is in the first note's title and the second note's body; the third matches
        // neither.
        note("Buy milk", "two litres", "2026-01-03 00:00:00");
        note("Call Bob", "about the milk run", "2026-01-02 00:00:00");
        note("Walk", "park", "2026-01-01 00:00:00");
        open();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();

        search.setQuery("milk", false);
        // Gives the screen time to apply the query before the rows are read.
        Screens.settle(1000);
        assertEquals(Arrays.asList("Buy milk", "Call Bob"), titles());

        // An empty query brings back every note in date order.
        search.setQuery("", false);
        Screens.settle(1000);
        assertEquals(Arrays.asList("Buy milk", "Call Bob", "Walk"), titles());
    }

    // J8
    @Test
    public void tagStripFiltersListAndNewNoteGetsTheTag() throws Exception {
        // Written before open() so the screen finds the strip enabled when it starts.
        new CustomizeRepository(prefs(), app).setShowTagOnToolbar(true);
        // Work has order 2 and home has order 1, and the strip lists work before home. So a higher
        // order value comes first, after the fixed "All" entry.
        int work = tag("work", 2);
        tag("home", 1);
        link(note("Report", "", "2026-01-02 00:00:00").id, work);
        note("Dishes", "", "2026-01-01 00:00:00");
        open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_tag_list).getVisibility());
        assertEquals(Arrays.asList("All", "work", "home"), strip());

        clickStrip("work");
        assertEquals(Arrays.asList("Report"), titles());

        // Adding a note while the work filter is on must pass that tag to the editor under
        // INTENT_KEY_TAG.
        main.findViewById(R.id.btn_add_note).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(work, ((Tag) started.getParcelableExtra("INTENT_KEY_TAG")).id);
        NoteEditActivity edit = Screens.open(NoteEditActivity.class, started);
        ((TextView) edit.findViewById(R.id.note_edit_title)).setText("Budget");
        // Back on the editor sets its result. That result is then handed to the list by hand, as
        // the framework would on return.
        edit.onBackPressed();
        Screens.settle(500);
        shadowOf(main).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Screens.settle(1500);
        // Budget is dated now, so it is newest. Seeing it under the work filter shows the new note
        // was saved with the tag.
        assertEquals(Arrays.asList("Budget", "Report"), titles());

        clickStrip("All");
        assertEquals(Arrays.asList("Budget", "Report", "Dishes"), titles());
    }

    // J8, J11: back from Customize the strip follows the setting, and hiding it drops its filter
    @Test
    public void customizeResultShowsAndHidesTagStrip() throws Exception {
        // No strip setting is written in this test, and the strip is expected to start hidden.
        link(note("Report", "", "2026-01-02 00:00:00").id, tag("work", 0));
        note("Dishes", "", "2026-01-01 00:00:00");
        open();
        assertEquals(View.GONE, main.findViewById(R.id.toolbar_tag_list).getVisibility());

        CustomizeRepository customize = new CustomizeRepository(prefs(), app);
        // The preference is changed before the result arrives, standing in for what the Customize
        // screen would save. RESULT_OK then makes the list re-read it.
        customize.setShowTagOnToolbar(true);
        Intent started = drawer(R.id.nav_customize);
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        Screens.settle(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_tag_list).getVisibility());
        assertEquals(Arrays.asList("All", "work"), strip());
        clickStrip("work");
        assertEquals(Arrays.asList("Report"), titles());

        // Hiding the strip must also drop the work filter, so both notes show again.
        customize.setShowTagOnToolbar(false);
        started = drawer(R.id.nav_customize);
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        Screens.settle(1000);
        assertEquals(View.GONE, main.findViewById(R.id.toolbar_tag_list).getVisibility());
        assertEquals(Arrays.asList("Report", "Dishes"), titles());
    }

    // Each other screen is reached from the drawer; coming back reloads the list
    @Test
    public void drawerOpensEachScreenAndReturnReloads() throws Exception {
        open();
        // Menu items and expected screens are paired by index.
        int[] items = {R.id.nav_tag, R.id.nav_archive, R.id.nav_customize, R.id.nav_misc};
        Class<?>[] screens = {TagListActivity.class, ArchivedListActivity.class, CustomizeActivity.class, MiscActivity.class};
        Intent started = null;
        for (int i = 0; i < items.length; i++) {
            started = drawer(items[i]);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertTrue(screens[i].isInstance(Screens.open(started)));
        }

        // Inserted after the screen opened with no notes. The reload must happen even though the
        // last screen, Misc, returns RESULT_CANCELED.
        note("Restored", "", "2026-01-01 00:00:00");
        shadowOf(main).receiveResult(started, Activity.RESULT_CANCELED, null);
        Screens.settle(1000);
        assertEquals(Arrays.asList("Restored"), titles());
    }

    // J15
    @Test
    public void bannerIsOnTheMainScreen() {
        open();
        FrameLayout slot = main.findViewById(R.id.advertise_banner);
        assertTrue(slot.getChildAt(0) instanceof AdvertiseBanner);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // A height above zero means the banner was laid out with a real size, not just attached.
        assertTrue(slot.getChildAt(0).getHeight() > 0);
    }

    private void open() {
        main = Screens.open(NoteListActivity.class, new Intent(app, NoteListActivity.class));
    }

    private RecyclerView list() {
        return main.findViewById(R.id.notelist_recyclerview);
    }

    /** The titles of the rows laid out, top to bottom. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // The first text in each row is its title. Only rows that are laid out are counted, not
        // every adapter item.
        for (int i = 0; i < list().getChildCount(); i++) titles.add(Screens.texts(list().getChildAt(i)).get(0));
        return titles;
    }

    private void scrollToEnd(RecyclerView list) {
        // 100000 px is far past any content, so the list always reaches its end.
        list.scrollBy(0, 100000);
        Screens.settle(1000);
    }

    /** A finger drags down from the top of the list and lifts: the spinner starts, then the refresh. */
    private static void pullDown(SwipeRefreshLayout view) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=10, moves down in 20 px steps to y=1000 and lifts there. That
        // drag of about 990 px is expected to start the refresh, as the assertion below checks.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 20)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, 1000, 0));
        assertTrue(view.isRefreshing());
        // The spinner's animation end calls the layout's listener; Robolectric's stand-in view
        // animations never call View.onAnimationEnd, so it is called here as that end would.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(view, "mListener")).onRefresh();
        // Waits for the reload started by the listener to reach the list.
        Screens.settle(1500);
    }

    private Intent drawer(int item) {
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        // Runs the item as a tap would. Each item is expected to start its screen for a result,
        // because that is the only kind of start read back here.
        navigation.getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    private RecyclerView stripList() {
        // The strip's own RecyclerView, found inside the toolbar tag list container.
        return main.findViewById(R.id.toolbar_tag_list).findViewById(R.id.recycler_view);
    }

    private List<String> strip() {
        return Screens.texts(stripList());
    }

    private void clickStrip(String name) {
        // Assumes every strip entry is laid out. A name that is not present gives -1, and no child
        // would be found.
        int i = strip().indexOf(name);
        stripList().getChildAt(i).performClick();
        Screens.settle(1000);
    }

    private static List<ImageView> images(View view) {
        List<ImageView> images = new ArrayList<>();
        // Recurses depth-first, so images come back in layout order.
        if (view instanceof ImageView) images.add((ImageView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) images.addAll(images(((ViewGroup) view).getChildAt(i)));
        return images;
    }

    /** Puts a Picasso in place that notes every image it is asked to load. */
    private List<Uri> recordPicasso() {
        List<Uri> asked = new ArrayList<>();
        // The transformer sees each request before it runs, records its URI and passes the request
        // on unchanged.
        Picasso picasso = new Picasso.Builder(app).requestTransformer(request -> {
            asked.add(request.uri);
            return request;
        }).build();
        // Replaces Picasso's static singleton, so code that takes the shared instance gets this
        // recording one.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", picasso);
        return asked;
    }

    private SharedPreferences prefs() {
        // The same preferences file name the app module uses, so settings written here are the
        // ones the screen reads.
        return app.getSharedPreferences(AppModule.PREF_KEY, Context.MODE_PRIVATE);
    }

    private Note note(String title, String body, String date) {
        Note note = Note.empty();
        note.title = title;
        note.body = body;
        note.date = date;
        // The insert returns the new row id as a long. It is narrowed to int and stored on the
        // note so that links and lookups can use it.
        note.id = (int) db.prepareInsertIntoNote().execute(note);
        return note;
    }

    private Note stored(int id) {
        // Reads the row back from the database to see what the screen wrote, not what the test
        // inserted.
        return db.selectFromNote().where("_id = ?", id).executeAsObservable().blockingFirst();
    }

    private int tag(String name, int order) {
        // The id passed in is 0; the id the insert returns is used instead.
        return (int) db.prepareInsertIntoTag().execute(new Tag(0, name, order));
    }

    private void link(int noteId, int tagId) {
        NoteTag link = new NoteTag();
        link.note_id = noteId;
        link.tag_id = tagId;
        // Only the join row is written, so the note and tag must already exist.
        db.insertIntoNoteTag(link);
    }
}
