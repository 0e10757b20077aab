/*
 * Dagger factory that builds an ArchivedListViewModel, pulling the note repository and the
 * activity from their providers each time a view model is requested.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.repositories.NoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchivedListViewModel_Factory implements Factory<ArchivedListViewModel> {
  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<BaseActivity> activityProvider;

  public ArchivedListViewModel_Factory(
      Provider<NoteRepository> noteRepositoryProvider, Provider<BaseActivity> activityProvider) {  
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArchivedListViewModel get() {  
    // Nothing is cached: every call returns a new view model with its own page counter and list,
    // built from whatever the providers give at that moment.
    return new ArchivedListViewModel(noteRepositoryProvider.get(), activityProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor, used when wiring the injection graph.
   */
  public static Factory<ArchivedListViewModel> create(
      Provider<NoteRepository> noteRepositoryProvider, Provider<BaseActivity> activityProvider) {  
    return new ArchivedListViewModel_Factory(noteRepositoryProvider, activityProvider);
  }
}
