package com.pridenia.justsimplenotepad.views.fragments;

import android.support.v4.app.DialogFragment;

import com.pridenia.justsimplenotepad.di.FragmentComponent;
import com.pridenia.justsimplenotepad.di.FragmentModule;
import com.pridenia.justsimplenotepad.views.activities.BaseActivity;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Valid once the dialog is attached to its BaseActivity.
     */
    public FragmentComponent getDaggerComponent() {
        return ((BaseActivity) getActivity()).getDaggerComponent().plus(new FragmentModule());
    }
}
