/*
 * Builds a TagListViewModel on each get() call by asking the two providers for a BaseActivity and
 * a TagRepository at that moment, not at construction, so the providers decide whether those
 * objects are shared or new. create() is a static shortcut to the constructor for callers that
 * hold only providers.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagListViewModel_Factory implements Factory<TagListViewModel> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<TagRepository> repositoryProvider;

  public TagListViewModel_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<TagRepository> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TagListViewModel get() {
    return new TagListViewModel(
        activityProvider.get(), repositoryProvider.get());
  }

  public static Factory<TagListViewModel> create(
      Provider<BaseActivity> activityProvider,
      Provider<TagRepository> repositoryProvider) {
    return new TagListViewModel_Factory(activityProvider, repositoryProvider);
  }
}
