/*
 * Declares, as a Dagger subcomponent using FragmentModule, which fragments can be injected at
 * fragment level. DaggerAppComponent implements it as FragmentComponentImpl, created through an
 * activity component's plus(FragmentModule).
 */
package com.pridenia.justsimplenotepad.di;

import com.pridenia.justsimplenotepad.views.fragments.ArchivedEditFragment;
import com.pridenia.justsimplenotepad.views.fragments.ArchivedListFragment;
import com.pridenia.justsimplenotepad.views.fragments.CustomizeFirstPageFragment;
import com.pridenia.justsimplenotepad.views.fragments.CustomizeSecPageFragment;
import com.pridenia.justsimplenotepad.views.fragments.NoteEditFragment;
import com.pridenia.justsimplenotepad.views.fragments.NoteListFragment;
import com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment;
import com.pridenia.justsimplenotepad.views.fragments.TagListFragment;
import com.pridenia.justsimplenotepad.views.fragments.ToolbarTagListFragment;

import dagger.Subcomponent;

/**
 * Each overload sets a different group of fields. CustomizeFirstPageFragment, for example,
 * receives a tracker, a TagRepository and a view model.
 */
@Subcomponent(modules = {FragmentModule.class})
public interface FragmentComponent {
    void inject(NoteTagDialogFragment noteTagDialogFragment);

    void inject(ArchivedEditFragment archivedEditFragment);

    void inject(ArchivedListFragment archivedListFragment);

    void inject(TagListFragment tagListFragment);

    void inject(NoteListFragment noteListFragment);

    void inject(CustomizeSecPageFragment fragment);

    void inject(CustomizeFirstPageFragment fragment);

    void inject(NoteEditFragment fragment);

    void inject(ToolbarTagListFragment fragment);
}
