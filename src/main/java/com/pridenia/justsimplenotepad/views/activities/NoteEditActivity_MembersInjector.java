package com.pridenia.justsimplenotepad.views.activities;

import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns NoteEditActivity's injected fields directly, so they must stay visible to this package.
 */
public final class NoteEditActivity_MembersInjector implements MembersInjector<NoteEditActivity> {
  private final Provider<NoteEditViewModel> viewModelProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<CustomizeRepository> customizeRepositoryProvider;

  public NoteEditActivity_MembersInjector(
      Provider<NoteEditViewModel> viewModelProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CustomizeRepository> customizeRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.customizeRepositoryProvider = customizeRepositoryProvider;
  }

  public static MembersInjector<NoteEditActivity> create(
      Provider<NoteEditViewModel> viewModelProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CustomizeRepository> customizeRepositoryProvider) {
    return new NoteEditActivity_MembersInjector(
        viewModelProvider, trackerProvider, firebaseAnalyticsProvider, customizeRepositoryProvider);
  }

  @Override
  public void injectMembers(NoteEditActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCustomizeRepository(instance, customizeRepositoryProvider.get());
  }

  public static void injectViewModel(NoteEditActivity instance, NoteEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(NoteEditActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFirebaseAnalytics(
      NoteEditActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectCustomizeRepository(
      NoteEditActivity instance, CustomizeRepository customizeRepository) {
    instance.customizeRepository = customizeRepository;
  }
}
