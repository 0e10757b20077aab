/*
 * Supplies ToolbarTagListViewModel instances for injection. Each get() asks the activity and
 * repository providers for their current values and passes them to the view model's constructor,
 * so those providers, not this class, control how long the dependencies live. create() wraps the
 * constructor for static use by the injection graph.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarTagListViewModel_Factory implements Factory<ToolbarTagListViewModel> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<TagRepository> repositoryProvider;

  public ToolbarTagListViewModel_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<TagRepository> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ToolbarTagListViewModel get() {
    return new ToolbarTagListViewModel(
        activityProvider.get(), repositoryProvider.get());
  }

  public static Factory<ToolbarTagListViewModel> create(
      Provider<BaseActivity> activityProvider,
      Provider<TagRepository> repositoryProvider) {
    return new ToolbarTagListViewModel_Factory(activityProvider, repositoryProvider);
  }
}
