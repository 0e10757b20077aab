/*
 * Child injector made by AppComponent.plus with an ActivityModule. Each inject method fills the
 * injected members of one activity type, and plus(FragmentModule) builds a FragmentComponent that
 * can also use this component's and the application's bindings.
 */
package com.pridenia.justsimplenotepad.di;

import com.pridenia.justsimplenotepad.views.activities.ArchivedEditActivity;
import com.pridenia.justsimplenotepad.views.activities.ArchivedListActivity;
import com.pridenia.justsimplenotepad.views.activities.CustomizeActivity;
import com.pridenia.justsimplenotepad.views.activities.MiscActivity;
import com.pridenia.justsimplenotepad.views.activities.NoteEditActivity;
import com.pridenia.justsimplenotepad.views.activities.NoteListActivity;
import com.pridenia.justsimplenotepad.views.activities.TagListActivity;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                ActivityModule.class
        }
)
public interface ActivityComponent {
    // Takes the concrete type; injecting through a supertype reference would only fill that
    // supertype's members.
    void inject(NoteListActivity activity);
    void inject(NoteEditActivity activity);
    void inject(ArchivedListActivity activity);
    void inject(ArchivedEditActivity activity);
    void inject(TagListActivity activity);
    void inject(CustomizeActivity activity);
    void inject(MiscActivity activity);
    FragmentComponent plus(FragmentModule module);
}
