/*
 * Robolectric tests that drive the tag list screen end to end against the real database. Each test
 * seeds tags with an explicit order value through TagRepository and note links through
 * NoteRepository.syncTags, then opens the activity with Screens.open. It acts by tapping rows, the
 * add button and the buttons of the latest dialog, or by calling the list's touch callback
 * directly in place of gestures. It then compares the rendered row texts ("name | N notes") with
 * database counts. The dialog helpers always read ShadowDialog's latest dialog, so every step
 * assumes the dialog opened last is the one being acted on.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.Screens;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.NoteRepository;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J9: the tags screen. */
@RunWith(RobolectricTestRunner.class)
public class TagListActivityTest {

    @Test
    public void listsTagsInStoredOrderWithTheirNoteCounts() {
        Tag home = tag("home", 1);
        Tag work = tag("work", 2);
        // One note carries both tags, so it is counted once under work and once under home.
        link(Screens.insertNote("Report", ""), work, home);
        link(Screens.insertNote("Meeting", ""), work);

        // Rows come highest order value first, so work (2) sits above home (1). work is linked to
        // Report and Meeting (2), home only to Report (1), and the expected text keeps "notes"
        // even for one.
        assertEquals(Arrays.asList("work | 2 notes", "home | 1 notes"), rows(open()));
    }

    @Test
    public void countsIgnoreArchivedNotesAndATagWithoutNotesCountsZero() {
        Tag work = tag("work", 2);
        // A tag with no links must still be listed, with a zero count.
        tag("empty", 1);
        Note archived = Screens.insertNote("Old", "");
        // Archives the note by writing deleted_at straight to the database, bypassing the
        // repository.
        Screens.database().updateNote().idEq(archived.id).deleted_at("2026-01-02 00:00:00").execute();
        link(Screens.insertNote("Live", ""), work);
        // Linking happens after archiving, yet the expected count for work below is still 1.
        link(archived, work);

        assertEquals(Arrays.asList("work | 1 notes", "empty | 0 notes"), rows(open()));
    }

    @Test
    public void floatingButtonCreatesATagInAnEmptyDialog() {
        tag("home", 1);
        TagListActivity activity = open();
        // Edit a row first: the create dialog must not carry its name or id over.
        tap(list(activity).getChildAt(0));
        // The negative button closes the edit dialog without saving, leaving only its state
        // behind.
        tap(button(DialogInterface.BUTTON_NEGATIVE));

        tap(activity.findViewById(R.id.btn_add_tag));
        EditText name = nameField();
        // The name field is empty even though the previous dialog held "home".
        assertEquals("", name.getText().toString());
        name.setText("errands");
        tap(button(DialogInterface.BUTTON_POSITIVE));
        // A longer settle than a plain tap gives the insert and list reload time to land.
        Screens.settle(1000);

        // The new tag is listed below the existing one, and home now shows 0 because no notes were
        // linked.
        assertEquals(Arrays.asList("home | 0 notes", "errands | 0 notes"), rows(activity));
        assertEquals(2, Screens.database().selectFromTag().count());
    }

    @Test
    public void anEmptyNameShowsAToastAndCreatesNothing() {
        TagListActivity activity = open();
        tap(activity.findViewById(R.id.btn_add_tag));
        // Confirms with the name field left untouched, so the name is empty.
        tap(button(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(500);

        assertEquals(activity.getString(R.string.tag_dialog_empty_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.database().selectFromTag().count());
    }

    @Test
    public void tappingARowRenamesTheTag() {
        tag("wrok", 1);
        TagListActivity activity = open();
        tap(list(activity).getChildAt(0));
        EditText name = nameField();
        assertEquals("wrok", name.getText().toString());
        name.setText("work");
        tap(button(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(1000);

        assertEquals(Arrays.asList("work | 0 notes"), rows(activity));
        // value() reads the single stored tag, proving the rename updated that row rather than
        // adding one.
        assertEquals("work", Screens.database().selectFromTag().value().name);
    }

    @Test
    public void renamingKeepsTheTagInItsPlace() {
        tag("c", 1);
        tag("b", 2);
        tag("a", 3);
        TagListActivity activity = open();
        // Display order is a(3), b(2), c(1), so child 1 is "b".
        tap(list(activity).getChildAt(1));
        nameField().setText("bee");
        tap(button(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(1000);

        // "bee" stays between a and c, so renaming keeps the tag's order value.
        assertEquals(Arrays.asList("a | 0 notes", "bee | 0 notes", "c | 0 notes"), rows(activity));
    }

    @Test
    public void deleteAsksFirstAndRemovesTheTagOnYes() {
        tag("work", 1);
        TagListActivity activity = open();
        tap(list(activity).getChildAt(0));
        // The neutral button of the edit dialog opens the delete confirmation.
        tap(button(DialogInterface.BUTTON_NEUTRAL));

        // "No" keeps the tag.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Screens.settle(500);
        assertEquals(1, Screens.database().selectFromTag().count());

        tap(list(activity).getChildAt(0));
        tap(button(DialogInterface.BUTTON_NEUTRAL));
        // The confirmation is a framework android.app.AlertDialog, not the support AlertDialog
        // that button() casts to, so its buttons are read directly.
        android.app.AlertDialog prompt = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(prompt.getWindow().getDecorView()).contains(activity.getString(R.string.confirm_delete)));
        tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(1000);

        // The row vanishes from the list as well as from the table.
        assertEquals(0, list(activity).getChildCount());
        assertEquals(0, Screens.database().selectFromTag().count());
    }

    @Test
    public void dragReordersAndTheNextOpenShowsTheNewOrder() {
        tag("c", 1);
        tag("b", 2);
        tag("a", 3);
        TagListActivity activity = open();
        RecyclerView list = list(activity);
        // Moves the row at position 0 (a) to position 2. From a, b, c this gives b, c, a.
        Screens.touchCallback(list).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        Screens.settle(1000);

        List<String> moved = Arrays.asList("b | 0 notes", "c | 0 notes", "a | 0 notes");
        assertEquals(moved, rows(activity));
        // A freshly opened activity shows the same order, so the move was stored.
        assertEquals(moved, rows(open()));
    }

    @Test
    public void swipeRemovesOnlyTheRowAndTheTagComesBackOnTheNextOpen() {
        tag("b", 1);
        tag("a", 2);
        TagListActivity activity = open();
        RecyclerView list = list(activity);
        // Swipes the top row (a) toward the start edge through the callback.
        Screens.touchCallback(list).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
        Screens.settle(1000);

        assertEquals(Arrays.asList("b | 0 notes"), rows(activity));
        // Both tags are still stored, so a swipe only hides the row.
        assertEquals(2, Screens.database().selectFromTag().count());
        // After reopening, a returns at the top in its stored order.
        assertEquals(Arrays.asList("a | 0 notes", "b | 0 notes"), rows(open()));
    }

    /** A tap, and what the dialogs and bindings post after it. */
    private static void tap(View view) {
        view.performClick();
        Screens.settle(100);
    }

    private static Tag tag(String name, int order) {
        // Passes 0 as the id and returns the Tag that blockingInsert gives back, which is the
        // object later links use.
        return new TagRepository(Screens.database()).blockingInsert(new Tag(0, name, order));
    }

    private static void link(Note note, Tag... tags) {
        // syncTags sets the note's tags to exactly the given list.
        new NoteRepository(Screens.database()).syncTags(note, Arrays.asList(tags));
    }

    private static TagListActivity open() {
        return Screens.open(TagListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TagListActivity.class));
    }

    private static RecyclerView list(TagListActivity activity) {
        return activity.findViewById(R.id.tag_list_recyclerview);
    }

    private static List<String> rows(TagListActivity activity) {
        // Screens.rows gives the rendered text of each row in display order.
        return Screens.rows(list(activity));
    }

    private static View button(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog was already dismissed, so a stale dialog is never used.
        assertTrue(dialog.isShowing());
        // The cast means this helper only works for dialogs built with the support AlertDialog.
        return ((AlertDialog) dialog).getButton(which);
    }

    private static EditText nameField() {
        // Searches the whole dialog window, because the field's id is not used here.
        EditText field = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull(field);
        return field;
    }

    /**
     * Depth-first search in child order that returns the first EditText found. A view that is
     * neither an EditText nor a ViewGroup, or a group with no EditText under it, yields null.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
