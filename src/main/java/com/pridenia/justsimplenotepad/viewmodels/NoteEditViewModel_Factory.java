/*
 * Builds a NoteEditViewModel by taking one BaseActivity and one NoteRepository from its providers
 * on each get call, so every call yields a new view model instance.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.repositories.NoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteEditViewModel_Factory implements Factory<NoteEditViewModel> {
  private final Provider<BaseActivity> activityProvider;
  private final Provider<NoteRepository> noteRepositoryProvider;

  public NoteEditViewModel_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<NoteRepository> noteRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
  }

  @Override
  public NoteEditViewModel get() {
    return new NoteEditViewModel(
        activityProvider.get(),
        noteRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers the same way the constructor does.
   */
  public static Factory<NoteEditViewModel> create(
      Provider<BaseActivity> activityProvider,
      Provider<NoteRepository> noteRepositoryProvider) {
    return new NoteEditViewModel_Factory(activityProvider, noteRepositoryProvider);
  }
}
