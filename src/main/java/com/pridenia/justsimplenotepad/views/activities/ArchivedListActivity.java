/*
 * Shows the list of archived notes. onCreate sets up the toolbar with a visible title and an Up
 * button, injects the tracker and puts a new ArchivedListFragment into the activity's container.
 * Each onStart logs the screen to Crashlytics and sends an analytics screen view named after the
 * class.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.views.fragments.ArchivedListFragment;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

public class ArchivedListActivity extends BaseActivity {

    @Inject public Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.archived_activity);
        // Injection must come before onStart(), where the tracker is used.
        getDaggerComponent().inject(this);

        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // A new fragment instance is created on every onCreate, recreation included.
        replaceFragment(new ArchivedListFragment(), R.id.archived_list_activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Crashlytics.log(this.getClass().getSimpleName() + " activity onStart");
        tracker.setScreenName(this.getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
