/*
 * Shows one archived note. It sets up the toolbar, decides which note id to use, hosts an
 * ArchivedEditFragment in the frame layout and sends the menu's delete and restore actions to that
 * fragment's view model. The note id is taken from saved state first and then from the launching
 * intent, and reaches the fragment as an argument under the same key. Restore and any other menu
 * items except Home and delete are then passed to a listener that can be registered through
 * setMenuOptionListener. Each start logs to Crashlytics and sends an analytics screen view.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;
import com.pridenia.justsimplenotepad.views.fragments.ArchivedEditFragment;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

public class ArchivedEditActivity extends BaseActivity {

    /**
     * Callback for menu items, called after this activity's own handling.
     */
    public interface MenuOptionListener { void onOptionItemSelected(MenuItem item); }

    public final static String INTENT_KEY_NOTEID = "noteId";

    @Inject public Tracker tracker;
    @Inject NoteEditViewModel viewModel;

    private ArchivedEditFragment fragment;
    private MenuOptionListener menuOptionListener;
    /**
     * Stays null when neither saved state nor the intent extras give an id; in that case the
     * fragment gets no arguments.
     */
    private Integer noteId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.archived_edit_activity);
        // Must run before onStart(), which uses the injected tracker.
        getDaggerComponent().inject(this);

        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // Saved state is checked first; the intent extras are read only when it holds no id.
        noteId = savedInstanceState == null ? null :
                (Integer) savedInstanceState.getSerializable(INTENT_KEY_NOTEID);

        if (noteId == null) {
            Bundle extras = getIntent().getExtras();
            noteId = extras != null ? extras.getInt(INTENT_KEY_NOTEID) : null;
        }

        // A new fragment is built on every onCreate, including recreation, and it takes the place
        // of whatever the frame holds.
        fragment = new ArchivedEditFragment();

        if (noteId != null) {
            Bundle args = new Bundle();
            args.putInt(INTENT_KEY_NOTEID, noteId);
            fragment.setArguments(args);
        }

        replaceFragment(fragment, R.id.frame_layout);
    }

    public void setMenuOptionListener(MenuOptionListener listener) {
        this.menuOptionListener = listener;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.archived_edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes to the base class and delete returns at once. Restore has no return, so it
        // continues to the listener hand-off below, as every other item does.
        switch (id) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                return super.onOptionsItemSelected(item);
            case R.id.delete:
                fragment.getViewModel().hardDelete();
                return true;
            case R.id.restore:
                fragment.getViewModel().restore();
            default:
                break;
        }

        // Without a registered listener, the item is still reported as handled.
        if (menuOptionListener == null) return true;

        menuOptionListener.onOptionItemSelected(item);

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Crashlytics.log(this.getClass().getSimpleName() + " activity onStart");
        // The screen name is the activity's class name, so each activity that uses this pattern is
        // reported separately.
        tracker.setScreenName(this.getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
