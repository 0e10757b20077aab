/*
 * Sets the two @Inject fields of CustomizeSecPageFragment from providers. injectMembers assigns
 * tracker and then viewModel, taking a value from each provider on every call. The static inject
 * methods each assign one field and can be called on their own with a value supplied directly.
 * create and the constructor only store the providers; nothing is fetched until injectMembers
 * runs.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad.viewmodels.CustomizeSecPageViewModel;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizeSecPageFragment_MembersInjector implements MembersInjector<CustomizeSecPageFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<CustomizeSecPageViewModel> viewModelProvider;

  public CustomizeSecPageFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<CustomizeSecPageViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CustomizeSecPageFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<CustomizeSecPageViewModel> viewModelProvider) {
    return new CustomizeSecPageFragment_MembersInjector(trackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CustomizeSecPageFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CustomizeSecPageFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(
      CustomizeSecPageFragment instance, CustomizeSecPageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
