/*
 * Lets Dagger obtain an analytics Tracker from a given AppModule. get calls provideTracker on
 * every request, giving a new tracker each time, and turns a null result into a
 * NullPointerException. The static proxy calls the module without that check.
 */
package com.pridenia.justsimplenotepad.di;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation for {@link AppModule#provideTracker()}.
 */
public final class AppModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  public AppModule_ProvideTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return Preconditions.checkNotNull(
        module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(AppModule module) {
    return new AppModule_ProvideTrackerFactory(module);
  }

  /** Proxies {@link AppModule#provideTracker()}. */
  public static Tracker proxyProvideTracker(AppModule instance) {
    return instance.provideTracker();
  }
}
