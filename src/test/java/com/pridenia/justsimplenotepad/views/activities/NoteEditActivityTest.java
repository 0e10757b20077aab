/*
 * Opens NoteListActivity, then NoteEditActivity from its add button or from a row, and follows
 * each edit to the database and back to the list. Robolectric does not pass results between
 * activities. returnResult therefore hands the edit screen's result code and intent to the main
 * screen, then settles while the list reloads. The fields main and started carry the open main
 * screen and its last started intent from one helper to the next, so openEdit has to run before
 * leave, returnResult or list. The editor is reached through the shadow WebView: bridge delivers
 * page input, and script reads the last call sent to the page.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.Screens;
import com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.models.NoteTag;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_ui_widget.RichEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The edit screen's jobs, opened from the main screen as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public class NoteEditActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened by openEdit on first use, or earlier by a test that needs the list filled first;
     * every later helper reuses it.
     */
    private NoteListActivity main;
    /**
     * The intent the main screen last started for a result, kept so the result can be delivered
     * against it.
     */
    private Intent started;

    // J3
    @Test
    public void addButtonCreatesNoteSavedOnBackAndShownOnTop() {
        // An older note already exists, so the new note must appear above it.
        Screens.insertNote("Older", "old");
        NoteEditActivity edit = openEdit(-1);
        // A new note starts with no id extra.
        assertFalse(started.hasExtra(NoteEditActivity.INTENT_KEY_NOTEID));
        // The count is already 2 on open, because the edit screen inserts a blank note before
        // anything is typed.
        assertEquals(2, Screens.database().selectFromNote().count());
        ((EditText) edit.findViewById(R.id.note_edit_title)).setText("Groceries");
        // onInput plays the page reporting its HTML, as typing in the editor would.
        bridge(edit).onInput("<b>eggs</b>");
        leave(edit);
        // The result intent carries the saved note's id, which is used to read the row back.
        Note saved = note(shadowOf(edit).getResultIntent().getIntExtra(NoteEditActivity.INTENT_KEY_NOTEID, 0));
        assertEquals("Groceries <b>eggs</b>", saved.title + " " + saved.body);
        assertEquals(2, list().getChildCount());
        // Row 0 is the new note, which puts it on top.
        assertEquals("Groceries", Screens.texts(list().getChildAt(0)).get(0));
    }

    // J4
    @Test
    public void rowOpensNoteWithTitleBodyTagsAndChangesUpdateRowInPlace() {
        Screens.insertNote("First", "one");
        Note note = Screens.insertNote("Draft", "<p>old body</p>");
        // Links the note to a new tag, so the tag line has something to show.
        link(note.id, tag("work"));
        main = Screens.open(NoteListActivity.class, new Intent(app, NoteListActivity.class));
        // The row is found by its title rather than fixed, so the test does not depend on the
        // list's sort.
        int row = rowOf("Draft");
        NoteEditActivity edit = openEdit(row);
        assertEquals(note.id, started.getIntExtra(NoteEditActivity.INTENT_KEY_NOTEID, 0));
        EditText title = edit.findViewById(R.id.note_edit_title);
        assertEquals("Draft", title.getText().toString());
        // Each tag name on the line is followed by a space, so a single tag reads "work ".
        assertEquals("work ", tagLine(edit).getText().toString());
        RichEditor editor = edit.findViewById(R.id.editor);
        // No page loads under Robolectric, so onPageFinished is called directly. The editor then
        // sends the stored body to the page with setContent.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, editor.getUrl());
        assertEquals("<p>old body</p>", editor.getHtml());
        // Only the start of the call is checked, up to the end of the body argument.
        assertTrue(script(editor).startsWith("setContent(\"<p>old body</p>\""));
        title.setText("Final");
        bridge(edit).onInput("<p>new body</p>");
        leave(edit);
        assertEquals("Final <p>new body</p>", note(note.id).title + " " + note(note.id).body);
        assertEquals(2, list().getChildCount());
        // The edited row keeps its index; it is updated in place rather than moved.
        assertEquals("Final", Screens.texts(list().getChildAt(row)).get(0));
    }

    // J5
    @Test
    public void deleteMenuSoftDeletesAndRowLeavesList() {
        Note note = Screens.insertNote("Trash me", "x");
        NoteEditActivity edit = openEdit(0);
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.delete, 0);
        // There is no back press: delete closes the screen by itself, which returnResult asserts.
        returnResult(edit);
        assertNotNull(note(note.id).deleted_at);
        // The only note is soft-deleted: it stays in the table with deleted_at set, and the list
        // becomes empty.
        assertEquals(0, list().getChildCount());
    }

    // J6
    @Test
    public void tagToolTicksCreatesAndSavesTagsShownUnderTitle() {
        Note note = Screens.insertNote("Tagged", "b");
        // work is linked and home is not, so the dialog must open with only work ticked.
        int work = tag("work"), home = tag("home");
        link(note.id, work);
        NoteEditActivity edit = openEdit(0);
        AlertDialog dialog = openTagDialog(edit);
        Map<String, CheckBox> rows = tagRows(dialog);
        assertEquals(new HashSet<>(Arrays.asList("work", "home")), rows.keySet());
        assertTrue(rows.get("work").isChecked());
        assertFalse(rows.get("home").isChecked());
        // Enter in the field creates the tag right away, before OK. The table then holds three
        // tags, and the new row starts unticked with the field cleared.
        pressEnterWith(dialog, "trip");
        assertEquals(3, Screens.database().selectFromTag().count());
        rows = tagRows(dialog);
        assertFalse(rows.get("trip").isChecked());
        assertEquals("", ((EditText) dialog.findViewById(R.id.edit_text)).getText().toString());
        // Ticking home and pressing OK saves work and home for the note; trip stays unlinked
        // because it was never ticked.
        rows.get("home").performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(1000);
        assertEquals(new HashSet<>(Arrays.asList(work, home)), new HashSet<>(tagIdsOf(note.id)));
        String line = tagLine(edit).getText().toString();
        assertTrue(line, line.contains("work") && line.contains("home") && !line.contains("trip"));
    }

    /** Notes the input method picker being asked for, which ShadowInputMethodManager does not. */
    @Implements(InputMethodManager.class)
    public static class PickerRecordingShadow extends ShadowInputMethodManager {
        /**
         * Static so that the test can read it without holding the shadow instance Robolectric
         * creates; the test resets it before use.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    // J13 bold and switch input
    @Test
    @Config(shadows = PickerRecordingShadow.class)
    public void boldToolBoldsSelectionAndSwitchInputShowsThePicker() {
        NoteEditActivity edit = openEdit(-1);
        RichEditor editor = edit.findViewById(R.id.editor);
        // Tool 0 is bold, and it sends setBold() to the page.
        tool(edit, 0).performClick();
        assertEquals("setBold()", script(editor));
        PickerRecordingShadow.pickerShown = false;
        // Tool 4 is switch input; it should open the system's input method picker, which the
        // shadow records.
        tool(edit, 4).performClick();
        assertTrue(PickerRecordingShadow.pickerShown);
    }

    // J13 photo
    @Test
    public void photoToolAsksPermissionThenInsertsPickedImage() throws Exception {
        // Registers an activity that handles ACTION_PICK for images, so the pick intent has
        // something to resolve to.
        installApp(Intent.ACTION_PICK, "image/*");
        NoteEditActivity edit = openEdit(-1);
        tool(edit, 1).performClick();
        // The photo tool asks for READ_EXTERNAL_STORAGE first and starts the picker only after the
        // grant.
        answerPermission(edit, Manifest.permission.READ_EXTERNAL_STORAGE, true);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked content URI comes back as the result's data.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The image is inserted with its content scheme turned into image and an empty second
        // argument.
        assertEquals("insertImage(\"image://media/external/images/media/7\",\"\")",
                script(edit.findViewById(R.id.editor)));
    }

    // J13 camera
    @Test
    public void cameraToolAsksPermissionThenInsertsTakenPhoto() throws Exception {
        installApp(MediaStore.ACTION_IMAGE_CAPTURE, null);
        // As on a device, the public Pictures folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        NoteEditActivity edit = openEdit(-1);
        tool(edit, 2).performClick();
        // The camera tool asks for WRITE_EXTERNAL_STORAGE before it starts the capture.
        answerPermission(edit, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Intent capture = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app is told to write to a content URI under the app's own provider authority,
        // not to a file path.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.pridenia.justsimplenotepad.provider", output.getAuthority());
        // The capture result carries no data; the screen inserts the output URI it chose before
        // starting the camera.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("insertImage(\"" + output.toString().replace("content://", "image://") + "\",\"\")",
                script(edit.findViewById(R.id.editor)));
    }

    // Rules

    @Test
    public void emptyNewNoteIsDeletedWithToast() {
        // Opening from the add button stores a blank note at once (count 1), and back deletes it
        // because nothing was entered.
        NoteEditActivity edit = openEdit(-1);
        assertEquals(1, Screens.database().selectFromNote().count());
        edit.onBackPressed();
        Screens.settle(500);
        assertEquals(0, Screens.database().selectFromNote().count());
        assertEquals("Empty note will not be saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void clearedNoteIsSavedEmpty() {
        Note note = Screens.insertNote("Old title", "old body");
        NoteEditActivity edit = openEdit(0);
        ((EditText) edit.findViewById(R.id.note_edit_title)).setText("");
        // Both fields of an existing note are cleared. Unlike a new empty note, it is saved with
        // empty strings and not deleted.
        bridge(edit).onInput("");
        leave(edit);
        assertEquals("", note(note.id).title + note(note.id).body);
    }

    @Test
    public void aCreatedTagJoinsTheDialogListOnTheMainThread() {
        Screens.insertNote("Tagged", "b");
        NoteEditActivity edit = openEdit(0);
        AlertDialog dialog = openTagDialog(edit);
        // listViewModel is the dialog fragment's tag list; a listener on it records the thread
        // each change arrives on.
        ObservableArrayList<?> tags = ReflectionHelpers.getField(
                edit.getSupportFragmentManager().findFragmentByTag("dialog"), "listViewModel");
        List<Thread> changedOn = new ArrayList<>();
        tags.addOnListChangedCallback(new ObservableList.OnListChangedCallback() {
            public void onChanged(ObservableList list) { changedOn.add(Thread.currentThread()); }
            public void onItemRangeChanged(ObservableList list, int start, int count) { onChanged(list); }
            public void onItemRangeInserted(ObservableList list, int start, int count) { onChanged(list); }
            public void onItemRangeMoved(ObservableList list, int from, int to, int count) { onChanged(list); }
            public void onItemRangeRemoved(ObservableList list, int start, int count) { onChanged(list); }
        });
        pressEnterWith(dialog, "trip");
        // Exactly one change, made on the main looper's thread; a change made on another thread
        // would show up as a different Thread here.
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), changedOn);
    }

    @Test
    public void emptyTagNameCreatesNothing() {
        Screens.insertNote("Tagged", "b");
        tag("work");
        AlertDialog dialog = openTagDialog(openEdit(0));
        // An empty name adds nothing, so both the table and the dialog still hold the one existing
        // tag.
        pressEnterWith(dialog, "");
        assertEquals(1, Screens.database().selectFromTag().count());
        assertEquals(1, tagRows(dialog).size());
    }

    @Test
    public void unchangedNoteIsNotRewritten() {
        Note note = Screens.insertNote("Same", "body");
        NoteEditActivity edit = openEdit(0);
        // Leaving without edits must not rewrite the row, so its date keeps the value insertNote
        // set.
        leave(edit);
        assertEquals("2026-01-01 00:00:00", note(note.id).date);
    }

    @Test
    public void deniedPermissionOpensNoGallery() throws Exception {
        installApp(Intent.ACTION_PICK, "image/*");
        NoteEditActivity edit = openEdit(-1);
        tool(edit, 1).performClick();
        // When the permission is denied, no picker is started.
        answerPermission(edit, Manifest.permission.READ_EXTERNAL_STORAGE, false);
        assertNull(shadowOf(edit).getNextStartedActivityForResult());
    }

    @Test
    public void newNoteUnderTagFilterGetsThatTag() {
        Tag work = new Tag(tag("work"), "work");
        // INTENT_KEY_TAG passes the list's tag filter, and the blank note created on open is
        // linked to that tag at once.
        NoteEditActivity edit = Screens.open(NoteEditActivity.class,
                new Intent(app, NoteEditActivity.class).putExtra(NoteEditActivity.INTENT_KEY_TAG, work));
        assertEquals("work ", tagLine(edit).getText().toString());
        // Only one note exists, so the first row is the one just created.
        Note created = Screens.database().selectFromNote().executeAsObservable().blockingFirst();
        assertEquals(Arrays.asList(work.id), tagIdsOf(created.id));
    }

    // Helpers

    /** Opens the main screen, then the edit screen from the add button (row < 0) or a row. */
    private NoteEditActivity openEdit(int row) {
        // The main screen is opened once per test and kept, so a test that opened it earlier keeps
        // using that instance.
        if (main == null) main = Screens.open(NoteListActivity.class, new Intent(app, NoteListActivity.class));
        if (row < 0) main.findViewById(R.id.btn_add_note).performClick();
        else list().getChildAt(row).performClick();
        // Both the add button and a row start the edit screen for a result.
        started = shadowOf(main).getNextStartedActivityForResult().intent;
        return Screens.open(NoteEditActivity.class, started);
    }

    /** Back on the edit screen; the main screen gets its result. */
    private void leave(NoteEditActivity edit) {
        edit.onBackPressed();
        returnResult(edit);
    }

    private void returnResult(NoteEditActivity edit) {
        // Waits for the save started by back, then checks that the screen closed before passing
        // its result on.
        Screens.settle(500);
        assertTrue(edit.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // A longer wait, because the list reloads after the result arrives.
        Screens.settle(1500);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.notelist_recyclerview);
    }

    private int rowOf(String title) {
        for (int i = 0; i < list().getChildCount(); i++)
            if (Screens.texts(list().getChildAt(i)).get(0).equals(title)) return i;
        throw new AssertionError(title + " not listed");
    }

    private static RichEditor.JavascriptBridge bridge(Activity edit) {
        return (RichEditor.JavascriptBridge) shadowOf((RichEditor) edit.findViewById(R.id.editor)).getJavascriptInterface("RichEditor");
    }

    /** The last script sent to the page, with JSON's escaped slashes read as the page reads them. */
    private static String script(RichEditor editor) {
        // JSON quoting may write / as \/, and the page reads both the same way, so the escapes are
        // removed before comparing.
        return shadowOf(editor).getLastEvaluatedJavascript().replace("\\/", "/");
    }

    /** The line under the title that shows the note's tags. */
    private static TextView tagLine(Activity edit) {
        // The second child of the title's parent is taken as the tag line.
        return (TextView) ((ViewGroup) edit.findViewById(R.id.note_edit_title).getParent()).getChildAt(1);
    }

    /** Edit toolbar buttons: 0 bold, 1 photo, 2 camera, 3 tag, 4 switch input. */
    private static View tool(Activity edit, int index) {
        // The first child of frame_layout is the edit toolbar, and its children are the tool
        // buttons in the order listed above.
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.frame_layout)).getChildAt(0);
        return toolbar.getChildAt(index);
    }

    private static AlertDialog openTagDialog(NoteEditActivity edit) {
        tool(edit, 3).performClick();
        // The dialog fragment is shown through a fragment transaction, and settle lets it commit
        // before it is looked up by tag.
        Screens.settle(300);
        return (AlertDialog) ((NoteTagDialogFragment) edit.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    private static Map<String, CheckBox> tagRows(AlertDialog dialog) {
        RecyclerView rows = dialog.findViewById(R.id.tag_list_recyclerview);
        Map<String, CheckBox> boxes = new LinkedHashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            // Each row holds its checkbox at child 0 and its name at child 1; LinkedHashMap keeps
            // the list order.
            boxes.put(((TextView) row.getChildAt(1)).getText().toString(), (CheckBox) row.getChildAt(0));
        }
        return boxes;
    }

    private static void pressEnterWith(AlertDialog dialog, String name) {
        EditText field = dialog.findViewById(R.id.edit_text);
        field.setText(name);
        // Sends both key down and key up, as a real Enter key would, so a listener acting on
        // either one fires.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(1000);
    }

    /** Checks the tool asked for the permission, then answers in the system's dialog. */
    private void answerPermission(Activity edit, String permission, boolean grant) {
        // Robolectric models the permission request as an activity started for a result. Its
        // action and names extra show what was asked for.
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertArrayEquals(new String[]{permission}, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // The grant is recorded on the application before the result arrives, so a later
        // permission check sees it too.
        if (grant) shadowOf(app).grantPermissions(permission);
        shadowOf(edit).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
    }

    /** A gallery or camera app, as a device would have. */
    private void installApp(String action, String type) throws Exception {
        // The class name includes the action's hash, so each action gets its own component.
        ComponentName component = new ComponentName("com.example.media", "com.example.media.Activity" + action.hashCode());
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Camera capture takes no data type, so its filter declares none.
        if (type != null) filter.addDataType(type);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static Note note(int id) {
        // Reads the note fresh from the database each time, so it shows what has been saved so
        // far.
        return Screens.database().selectFromNote().where("_id = ?", id).executeAsObservable().blockingFirst();
    }

    private static int tag(String name) {
        // The insert returns the new row's id.
        return (int) Screens.database().prepareInsertIntoTag().execute(new Tag(0, name, 0));
    }

    private static void link(int noteId, int tagId) {
        NoteTag link = new NoteTag();
        link.note_id = noteId;
        link.tag_id = tagId;
        // Writes the link row directly, so the note opens already tagged.
        Screens.database().insertIntoNoteTag(link);
    }

    private static List<Integer> tagIdsOf(int noteId) {
        // Reads the note's link rows and maps each one to its tag id.
        return Screens.database().relationOfNoteTag().selector().note_idEq(noteId)
                .executeAsObservable().map(link -> link.tag_id).toList().blockingGet();
    }
}
