package com.pridenia.justsimplenotepad.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.views.fragments.NoteListFragment;
import com.pridenia.justsimplenotepad.views.fragments.ToolbarTagListFragment;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;
import com.pridenia.justsimplenotepad_ui_widget.AdvertiseBanner;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

/**
 * The main screen: the note list, the tag strip when it is switched on, search, the drawer to the
 * other screens and the banner.
 */
public class NoteListActivity extends BaseActivity implements ToolbarTagListFragment.OnTagClickListener {

    /**
     * Request code for the screens opened from the drawer; coming back reloads the list.
     */
    private static final int REQUEST_DRAWER_SCREEN = 5;

    @Inject public Tracker tracker;
    @Inject AdvertiseBanner advertiseView;
    @Inject CustomizeRepository customizeRepository;

    private NoteListFragment noteListFragment;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_list_activity);
        getDaggerComponent().inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.drawer_open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);

        if (savedInstanceState == null) {
            noteListFragment = new NoteListFragment();
            replaceFragment(noteListFragment, R.id.note_list);
        } else {
            noteListFragment = (NoteListFragment) getSupportFragmentManager().findFragmentById(R.id.note_list);
        }
        showToolbarTagList(customizeRepository.isShowTagOnToolbar());

        FloatingActionButton button = findViewById(R.id.btn_add_note);
        button.setOnClickListener(view -> noteListFragment.startCreateNoteIntent());

        ((FrameLayout) findViewById(R.id.advertise_banner)).addView(advertiseView);
    }

    private void showToolbarTagList(boolean show) {
        View container = findViewById(R.id.toolbar_tag_list);
        container.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && getSupportFragmentManager().findFragmentById(R.id.toolbar_tag_list) == null)
            replaceFragment(new ToolbarTagListFragment(), R.id.toolbar_tag_list);
    }

    private boolean onDrawerItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.nav_tag: screen = TagListActivity.class; break;
            case R.id.nav_archive: screen = ArchivedListActivity.class; break;
            case R.id.nav_customize: screen = CustomizeActivity.class; break;
            default: screen = MiscActivity.class; break;
        }
        startActivityForResult(new Intent(this, screen), REQUEST_DRAWER_SCREEN);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_DRAWER_SCREEN) return;
        // CustomizeActivity answers RESULT_OK when the tag strip setting changed.
        if (resultCode == RESULT_OK) {
            boolean show = customizeRepository.isShowTagOnToolbar();
            showToolbarTagList(show);
            // A hidden strip can no longer clear its filter.
            if (!show) noteListFragment.filterWithTag(null);
        }
        noteListFragment.updateData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.note_list_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                noteListFragment.filterWithKeywords(newText);
                noteListFragment.updateData();
                return true;
            }
        });
        return true;
    }

    /**
     * "All" comes as null and clears the filter.
     */
    @Override
    public void onTagClick(Tag tag) {
        noteListFragment.filterWithTag(tag);
        noteListFragment.updateData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Crashlytics.log(this.getClass().getSimpleName() + " activity onStart");
        tracker.setScreenName(this.getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
