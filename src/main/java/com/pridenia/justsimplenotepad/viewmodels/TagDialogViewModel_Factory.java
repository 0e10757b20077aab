/*
 * Builds a TagDialogViewModel by taking one BaseActivity and one TagRepository from its providers
 * on each get call, so every call yields a new view model.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagDialogViewModel_Factory implements Factory<TagDialogViewModel> {
  private final Provider<BaseActivity> activityProvider;
  private final Provider<TagRepository> repositoryProvider;

  public TagDialogViewModel_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<TagRepository> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TagDialogViewModel get() {
    return new TagDialogViewModel(
        activityProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers the same way the constructor does.
   */
  public static Factory<TagDialogViewModel> create(
      Provider<BaseActivity> activityProvider,
      Provider<TagRepository> repositoryProvider) {
    return new TagDialogViewModel_Factory(activityProvider, repositoryProvider);
  }
}
