/*
 * Fills ArchivedEditActivity's injected fields. Each injectMembers call asks its providers again
 * for one Tracker and one NoteEditViewModel and writes them into the activity through the static
 * setters, which can also be called on their own with ready values. Because the fields are
 * assigned directly, they must not be private, and the view model field, which is package-private,
 * can only be set from this same package.
 */
package com.pridenia.justsimplenotepad.views.activities;

import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedEditActivity_MembersInjector
    implements MembersInjector<ArchivedEditActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<NoteEditViewModel> viewModelProvider;

  public ArchivedEditActivity_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<NoteEditViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ArchivedEditActivity> create(
      Provider<Tracker> trackerProvider, Provider<NoteEditViewModel> viewModelProvider) {
    return new ArchivedEditActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ArchivedEditActivity instance) {
    // The tracker is assigned before the view model.
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(ArchivedEditActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(
      ArchivedEditActivity instance, NoteEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
