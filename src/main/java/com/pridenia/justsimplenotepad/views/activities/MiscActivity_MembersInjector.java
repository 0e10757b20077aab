/*
 * Assigns MiscActivity's tracker. Each injectMembers call gets a Tracker from the provider passed
 * to the constructor and stores it through injectTracker, a static setter that can also be used on
 * its own. The field is written directly, so it must not be private.
 */
package com.pridenia.justsimplenotepad.views.activities;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiscActivity_MembersInjector implements MembersInjector<MiscActivity> {
  private final Provider<Tracker> trackerProvider;

  public MiscActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MiscActivity> create(Provider<Tracker> trackerProvider) {
    return new MiscActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MiscActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(MiscActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
