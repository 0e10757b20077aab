/*
 * Sets ArchivedListActivity's tracker field. injectMembers asks its single Tracker provider for a
 * value on each call and passes it to injectTracker, a static setter that can also be used alone.
 * The field is written directly, so it has to stay visible to this package.
 */
package com.pridenia.justsimplenotepad.views.activities;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedListActivity_MembersInjector
    implements MembersInjector<ArchivedListActivity> {
  private final Provider<Tracker> trackerProvider;

  public ArchivedListActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ArchivedListActivity> create(Provider<Tracker> trackerProvider) {
    return new ArchivedListActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ArchivedListActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(ArchivedListActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
