/*
 * Customization screen that moves between two fragments by swiping. onCreate sets up the toolbar,
 * builds the list of page fragments, attaches a pager adapter over that list and links a tab
 * indicator to the pager. The adapter maps each pager position straight to an index in the
 * fragment list.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.views.fragments.CustomizeFirstPageFragment;
import com.pridenia.justsimplenotepad.views.fragments.CustomizeSecPageFragment;

import java.util.ArrayList;

public class CustomizeActivity extends BaseActivity {

    private Adapter mSectionsPagerAdapter;
    /**
     * Page fragments in display order; a fragment's list index equals its pager position.
     */
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customize_activity);
        getDaggerComponent().inject(this);

        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.customize_toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // Must run before the adapter is attached, because getCount() and getItem() read
        // fragmentList.
        setupFragments();
        mSectionsPagerAdapter = new Adapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        ViewPager mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout indicator = findViewById(R.id.customize_indicator);
        // The second argument makes the indicator rebuild its tabs when the adapter's data
        // changes.
        indicator.setupWithViewPager(mViewPager, true);

    }

    /** Setting a list of fragments for custom UI pages */
    private void setupFragments() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new CustomizeFirstPageFragment());
        fragmentList.add(new CustomizeSecPageFragment());
    }

    /** A Adapter class for managing the UI */
    private class Adapter extends FragmentPagerAdapter {

        public Adapter(FragmentManager fm) { super(fm); }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list makes ArrayList.get throw. The exception is printed here
            // and null is returned to the pager instead.
            try {
               return getFragmentByPosition(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public int getCount() {
            // Two pages, the number added in setupFragments().
            return fragmentList.size();
        }
    }

    private Fragment getFragmentByPosition(int position) throws Exception {
        Fragment fragment = fragmentList.get(position);

        // A null entry in the list is turned into an exception, which getItem() catches.
        if (fragment == null) {
            throw new Exception("Position parameter is not registered in " +
                    "CustomizeRepository. Unregistered position: " + position);
        }

        return fragment;
    }
}
