/*
 * Hosts the tag list screen. onCreate inflates the layout, injects the Tracker and
 * TagDialogViewModel, makes the toolbar the action bar with an up button, places a new
 * TagListFragment in the tag_list_activity container and routes the add button's clicks to that
 * fragment. onStart logs a breadcrumb and reports a screen view named after the class each time
 * the activity becomes visible.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel;
import com.pridenia.justsimplenotepad.views.fragments.TagListFragment;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

public class TagListActivity extends BaseActivity {

    //Analytic
    @Inject
    public Tracker tracker;

    @Inject
    TagDialogViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_activity);

        // Injection must happen before onStart, which dereferences tracker; Android runs onCreate
        // before onStart.
        getDaggerComponent().inject(this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar bar = getSupportActionBar();
        bar.setDisplayShowTitleEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayShowHomeEnabled(true);

        final TagListFragment fragment = new TagListFragment();
        replaceFragment(fragment, R.id.tag_list_activity);

        FloatingActionButton btn = findViewById(R.id.btn_add_tag);
        // The lambda captures the fragment built in this onCreate, so clicks reach that instance.
        btn.setOnClickListener((view) -> fragment.onClickFloatButton());
    }

    @Override
    public void onStart() {
        super.onStart();

        //Analytic code start.
        Crashlytics.log(getClass().getSimpleName() + " activity onCreate");
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
