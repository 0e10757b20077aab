/*
 * Sets MainApplication's tracker and customizeRepository fields from two Providers. create or the
 * constructor stores the providers, and injectMembers takes one value from each and writes it
 * through the two static inject methods.
 */
package com.pridenia.justsimplenotepad;

import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<CustomizeRepository> customizeRepositoryProvider;

  public MainApplication_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<CustomizeRepository> customizeRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.customizeRepositoryProvider = customizeRepositoryProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<Tracker> trackerProvider,
      Provider<CustomizeRepository> customizeRepositoryProvider) {
    return new MainApplication_MembersInjector(trackerProvider, customizeRepositoryProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // Each call asks both providers again, so injecting twice may assign different instances
    // unless the providers cache them.
    injectTracker(instance, trackerProvider.get());
    injectCustomizeRepository(instance, customizeRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a Tracker can set the field without a Provider; the
   * field is written directly.
   */
  public static void injectTracker(MainApplication instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCustomizeRepository(
      MainApplication instance, CustomizeRepository customizeRepository) {
    instance.customizeRepository = customizeRepository;
  }
}
