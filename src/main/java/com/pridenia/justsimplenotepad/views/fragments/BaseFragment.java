package com.pridenia.justsimplenotepad.views.fragments;

import android.support.v4.app.Fragment;

import com.pridenia.justsimplenotepad.di.FragmentComponent;
import com.pridenia.justsimplenotepad.di.FragmentModule;
import com.pridenia.justsimplenotepad.views.activities.BaseActivity;

public abstract class BaseFragment extends Fragment {

    /**
     * Valid once the fragment is attached to its BaseActivity.
     */
    public FragmentComponent getDaggerComponent() {
        return ((BaseActivity) getActivity()).getDaggerComponent().plus(new FragmentModule());
    }
}
