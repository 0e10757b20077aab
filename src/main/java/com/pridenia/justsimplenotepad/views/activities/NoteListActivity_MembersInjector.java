/*
 * Sets the three dependencies NoteListActivity declares as injectable fields (an analytics
 * Tracker, an AdvertiseBanner and a CustomizeRepository) by taking one object from each stored
 * Provider and writing it straight into the activity. create and the constructor only store the
 * providers. Nothing is fetched until injectMembers runs, which reads each provider once per call
 * in the order tracker, banner, repository. The static inject methods let a caller set a single
 * field without an injector instance.
 */
package com.pridenia.justsimplenotepad.views.activities;

import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;
import com.pridenia.justsimplenotepad_ui_widget.AdvertiseBanner;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteListActivity_MembersInjector
    implements MembersInjector<NoteListActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<AdvertiseBanner> advertiseViewProvider;

  private final Provider<CustomizeRepository> customizeRepositoryProvider;

  public NoteListActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<AdvertiseBanner> advertiseViewProvider,
      Provider<CustomizeRepository> customizeRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.advertiseViewProvider = advertiseViewProvider;
    this.customizeRepositoryProvider = customizeRepositoryProvider;
  }

  public static MembersInjector<NoteListActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<AdvertiseBanner> advertiseViewProvider,
      Provider<CustomizeRepository> customizeRepositoryProvider) {
    return new NoteListActivity_MembersInjector(
        trackerProvider, advertiseViewProvider, customizeRepositoryProvider);
  }

  @Override
  public void injectMembers(NoteListActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectAdvertiseView(instance, advertiseViewProvider.get());
    injectCustomizeRepository(instance, customizeRepositoryProvider.get());
  }

  public static void injectTracker(NoteListActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAdvertiseView(
      NoteListActivity instance, AdvertiseBanner advertiseView) {
    instance.advertiseView = advertiseView;
  }

  public static void injectCustomizeRepository(
      NoteListActivity instance, CustomizeRepository customizeRepository) {
    instance.customizeRepository = customizeRepository;
  }
}
