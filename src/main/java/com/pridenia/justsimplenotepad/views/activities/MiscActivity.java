/*
 * Shows a list of extra entries. onCreate builds a one-column RecyclerView with dividers, fills a
 * MiscListAdapter with a privacy policy row and a feedback row, each keyed by a string constant,
 * and registers the activity as the click listener. onItemClick acts on the clicked item's key:
 * the privacy row opens a web page through an ACTION_VIEW intent, while the feedback row does
 * nothing when clicked and only shows its text. Each start logs to Crashlytics and sends an
 * analytics screen view.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.adapters.MiscListAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

public class MiscActivity extends BaseActivity implements MiscListAdapter.ItemClickListener {

    /**
     * These keys link adapter rows to click handling and must match the cases in onItemClick.
     */
    private final static String KEY_PRIVACY_POLICY = "KEY_PRIVACY_POLICY";
    private final static String KEY_CONTACT = "KEY_CONTACT";

    @Inject public Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.misc_list_activity);
        getDaggerComponent().inject(this);

        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        RecyclerView recyclerView = instanceRecyclerView();
        MiscListAdapter adapter = new MiscListAdapter(this);
        adapter.setOnItemClickListener(this);
        // Rows are added with the privacy policy first, then feedback with an extra detail string.
        adapter.add(KEY_PRIVACY_POLICY, R.string.privacy_policy);
        adapter.add(KEY_CONTACT, R.string.welcome_any_feedback, "Email: feedback@notepad.example");
        recyclerView.setAdapter(adapter);

    }

    public RecyclerView instanceRecyclerView() {
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);

        // A span count of 1 gives a single column. GridLayoutManager extends LinearLayoutManager,
        // so the cast below is valid and supplies the orientation for the dividers.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                mRecyclerView.getContext(),
                ((LinearLayoutManager) mLayoutManager).getOrientation()));

        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter's contents do not change the RecyclerView's own size, so it need not
        // re-measure itself when items change.
        mRecyclerView.setHasFixedSize(true);

        return mRecyclerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Crashlytics.log(this.getClass().getSimpleName() + " activity onStart");
        tracker.setScreenName(this.getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onItemClick(View view, int position, MiscListAdapter.MiscItem item) {
        // A switch on a String compares with equals, so rows must be added with these exact key
        // constants.
        switch (item.key) {
            case KEY_PRIVACY_POLICY:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://notepad.example/privacy-policy/")));
                break;
            case KEY_CONTACT:
            default:
                break;
        }
    }
}
