/*
 * Fills TagListActivity's tracker and viewModel fields from two stored Providers when
 * injectMembers runs. The static create method and the constructor only keep the providers.
 */
package com.pridenia.justsimplenotepad.views.activities;

import com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagListActivity_MembersInjector
    implements MembersInjector<TagListActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TagDialogViewModel> viewModelProvider;

  public TagListActivity_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<TagDialogViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TagListActivity> create(
      Provider<Tracker> trackerProvider, Provider<TagDialogViewModel> viewModelProvider) {
    return new TagListActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(TagListActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(TagListActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(TagListActivity instance, TagDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
