/*
 * Runs one app session as a single Robolectric test: restore the kept database file, launch,
 * optionally add a note, print and draw the list, then copy the database back. The copy-in comes
 * before the launch and the copy-out comes last, so each run sees the notes of earlier runs and
 * the next run sees this one's.
 */
package com.pridenia.justsimplenotepad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: Robolectric hosts the app. It opens the launcher activity with the real
 * MainApplication, adds the note given by -Dnote through the edit screen, prints the rows of the
 * note list and writes target/main-screen.png. The notes are kept in target/notepad-data.db from
 * one start to the next.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File kept = new File("target/notepad-data.db");
        // The file under target is what carries the notes from one run to the next; the app's own
        // database path is only used while this run lasts.
        File database = app.getDatabasePath("data");
        if (kept.exists()) {
            // The databases folder may not exist yet, and Files.copy does not create parent
            // folders.
            database.getParentFile().mkdirs();
            Files.copy(kept.toPath(), database.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Screens.open(launch);

        String note = System.getProperty("note", "");
        if (!note.isEmpty()) {
            // The add button starts the edit screen for a result; its intent is taken from the
            // shadow and opened through a full lifecycle.
            main.findViewById(R.id.btn_add_note).performClick();
            Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
            Activity edit = Screens.open(started);
            ((EditText) edit.findViewById(R.id.note_edit_title)).setText(note);
            // Back is where the edit screen saves. Its result is then handed to the main screen by
            // hand, because Robolectric does not deliver results between activities.
            edit.onBackPressed();
            shadowOf(main).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            // Gives the list time to reload after the result arrives.
            Screens.settle(1500);
        }

        RecyclerView list = main.findViewById(R.id.notelist_recyclerview);
        System.out.println("Notes on the main screen: " + list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + String.join(" | ", Screens.texts(list.getChildAt(i))));
        }

        View window = main.getWindow().getDecorView();
        // setup has laid out the decor view, so its size is the whole window; NATIVE graphics mode
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/main-screen.png");

        // Saves this run's notes for the next run.
        Files.copy(database.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
