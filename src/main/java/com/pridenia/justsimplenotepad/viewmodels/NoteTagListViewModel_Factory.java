/*
 * Builds a NoteTagListViewModel by taking one BaseActivity and one TagRepository from its
 * providers on each get call, so every call yields a new list.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteTagListViewModel_Factory implements Factory<NoteTagListViewModel> {
  private final Provider<BaseActivity> activityProvider;
  private final Provider<TagRepository> repositoryProvider;

  public NoteTagListViewModel_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<TagRepository> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NoteTagListViewModel get() {
    return new NoteTagListViewModel(
        activityProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers the same way the constructor does.
   */
  public static Factory<NoteTagListViewModel> create(
      Provider<BaseActivity> activityProvider,
      Provider<TagRepository> repositoryProvider) {
    return new NoteTagListViewModel_Factory(activityProvider, repositoryProvider);
  }
}
