/*
 * Exercises the archive screens against the real database. Each case soft-deletes notes by writing
 * deleted_at through archive and opens ArchivedListActivity as the system would. It then either
 * reads the rows or taps the first one into ArchivedEditActivity. That screen's RichEditor is a
 * WebView that loads nothing here, so pageLoaded fires the page-finished callback by hand before
 * any check that needs the loaded page. settle then runs what the io threads post back.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.Screens;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.repositories.NoteRepository;
import com.pridenia.justsimplenotepad_ui_widget.RichEditor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: the archive and its read-only note screen. */
@RunWith(RobolectricTestRunner.class)
public class ArchivedListActivityTest {

    @Test
    public void listsOnlySoftDeletedNotesLatestDeletedFirst() {
        // B is deleted a day after A, so it must come first; the live note must not appear at all.
        archive("Old A", "a", "2026-01-02 00:00:00");
        archive("Old B", "b", "2026-01-03 00:00:00");
        Screens.insertNote("Live", "c");

        assertEquals(Arrays.asList("Old B", "Old A"), titles(open()));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Twelve notes, i from 10 to 21, deleted one second apart; starting at 10 keeps every
        // timestamp's seconds two digits long.
        for (int i = 10; i < 22; i++) archive("Note " + i, "", "2026-01-01 00:00:" + i);
        RecyclerView list = open().findViewById(R.id.archived_list_recyclerview);
        // The first load brings 10 of the 12 notes, which is the page size this case relies on.
        assertEquals(10, list.getAdapter().getItemCount());

        // Row 9 is the last loaded row; bringing it into view makes the end listener ask for the
        // next page, which holds the remaining 2 notes.
        list.scrollToPosition(9);
        Screens.settle(500);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingANoteOpensItReadOnlyWithItsBodyInTheEditor() throws Exception {
        Note note = archive("Old", "<b>kept</b>", "2026-01-02 00:00:00");
        ArchivedEditActivity edit = openNote(open());
        assertTrue(Screens.texts(edit.getWindow().getDecorView()).contains("Old"));
        // The body reaches the page as one setContent call with the HTML JSON-quoted, so the
        // expected script is built with JSONObject.quote.
        assertEquals("setContent(" + JSONObject.quote("<b>kept</b>") + ")",
                shadowOf(editor(edit)).getLastEvaluatedJavascript());

        // Typing reaches nothing that saves.
        ((RichEditor.JavascriptBridge) shadowOf(editor(edit)).getJavascriptInterface("RichEditor")).onInput("<p>changed</p>");
        // Back and settle give any save time to land before the row is read back; body and
        // deleted_at must both be unchanged.
        edit.onBackPressed();
        Screens.settle(1000);
        Note stored = Screens.database().selectFromNote().where("_id = ?", note.id).value();
        assertEquals("<b>kept</b>", stored.body);
        assertEquals("2026-01-02 00:00:00", stored.deleted_at);
    }

    @Test
    public void restoreBringsTheNoteBackAndOpensItInTheEditScreen() throws Exception {
        Note note = archive("Old", "body", "2026-01-02 00:00:00");
        ArchivedEditActivity edit = openNote(open());
        // clickMenuItem goes through the activity's options-menu handling, as a tap on the item
        // would.
        shadowOf(edit).clickMenuItem(R.id.restore);
        Screens.settle(1000);

        // Restore sets deleted_at back to null, and the note appears in the live repository's
        // first page again.
        assertNull(Screens.database().selectFromNote().where("_id = ?", note.id).value().deleted_at);
        List<String> live = new ArrayList<>();
        for (Note n : new NoteRepository(Screens.database()).findWithPagination(1, 10).blockingIterable())
            live.add(n.title);
        assertEquals(Arrays.asList("Old"), live);

        // Restore also opens the edit screen with the note's id under INTENT_KEY_NOTEID and closes
        // the archive screen.
        Intent started = shadowOf(edit).getNextStartedActivity();
        assertEquals(NoteEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(note.id, started.getIntExtra("INTENT_KEY_NOTEID", 0));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deleteRemovesTheNoteForGood() throws Exception {
        Note note = archive("Old", "body", "2026-01-02 00:00:00");
        ArchivedEditActivity edit = openNote(open());
        shadowOf(edit).clickMenuItem(R.id.delete);
        Screens.settle(1000);

        // A count of 0 means the row has left the table, not just been marked.
        assertEquals(0, Screens.database().selectFromNote().where("_id = ?", note.id).count());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void withoutANoteIdTheScreenSaysSoAndCloses() {
        // The intent carries no note id extra.
        ArchivedEditActivity edit = Screens.open(ArchivedEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArchivedEditActivity.class));
        // The page load is simulated here too, as in the other cases, before the toast is checked.
        pageLoaded(edit);

        assertEquals("Failed to load note", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    private static Note archive(String title, String body, String deletedAt) {
        Note note = Screens.insertNote(title, body);
        // Writes deleted_at directly; in these cases a non-null deleted_at is what marks a note as
        // archived.
        Screens.database().updateNote().idEq(note.id).deleted_at(deletedAt).execute();
        return note;
    }

    private static ArchivedListActivity open() {
        return Screens.open(ArchivedListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ArchivedListActivity.class));
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        // Screens.rows joins a row's texts with " | ", so the part before the first separator is
        // the title.
        for (String row : Screens.rows(activity.findViewById(R.id.archived_list_recyclerview)))
            titles.add(row.split(" \\| ")[0]);
        return titles;
    }

    /** Taps the first row, opens the screen it starts and lets its editor page load. */
    private static ArchivedEditActivity openNote(ArchivedListActivity list) throws Exception {
        ((RecyclerView) list.findViewById(R.id.archived_list_recyclerview)).getChildAt(0).performClick();
        // The row tap starts the screen without a result; getNextStartedActivity takes that intent
        // so the screen can be opened through a full lifecycle.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ArchivedEditActivity.class.getName(), started.getComponent().getClassName());
        ArchivedEditActivity edit = (ArchivedEditActivity) Screens.open(started);
        pageLoaded(edit);
        return edit;
    }

    private static void pageLoaded(ArchivedEditActivity edit) {
        RichEditor editor = editor(edit);
        // The WebView loads no page under Robolectric, so the editor's WebViewClient is called
        // directly with the editor's URL.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, editor.getUrl());
        Screens.settle(500);
    }

    private static RichEditor editor(ArchivedEditActivity edit) {
        return edit.findViewById(R.id.editor);
    }
}
