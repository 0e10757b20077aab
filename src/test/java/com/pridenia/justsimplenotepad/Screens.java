package com.pridenia.justsimplenotepad;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridenia.justsimplenotepad.di.AppModule;
import com.pridenia.justsimplenotepad.di.AppModule_ProvideOrmaDatabaseFactory;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.models.OrmaDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests and the start command share: opening an activity as the system would,
 * letting the io threads and the main looper finish, and reading what a view shows.
 */
public class Screens {

    /** Opens the activity that the intent names, through its whole start, and lets it settle. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1000);
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Lets the io threads finish and the main looper run what they post. */
    public static void settle(long millis) {
        try {
            for (long waited = 0; waited < millis; waited += 50) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's database, as AppModule opens it. */
    public static OrmaDatabase database() {
        return AppModule_ProvideOrmaDatabaseFactory.proxyProvideOrmaDatabase(new AppModule(RuntimeEnvironment.getApplication()));
    }

    public static Note insertNote(String title, String body) {
        Note note = Note.empty();
        note.title = title;
        note.body = body;
        note.date = "2026-01-01 00:00:00";
        note.id = (int) database().prepareInsertIntoNote().execute(note);
        return note;
    }

    /** The visible, non-empty texts below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The texts of each row the list shows, joined by " | ", one string a row. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(String.join(" | ", texts(list.getChildAt(i))));
        return rows;
    }

    /** The ItemTouchHelper callback attached to the list: where a drag or swipe gesture arrives. */
    public static ItemTouchHelper.Callback touchCallback(RecyclerView list) {
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper)
                return ReflectionHelpers.getField(list.getItemDecorationAt(i), "mCallback");
        throw new AssertionError("no ItemTouchHelper on the list");
    }
}
