/*
 * Lets Dagger obtain FirebaseAnalytics from a given AppModule. get delegates to
 * provideFirebaseAnalytics on every request and rejects a null result with a NullPointerException.
 * The static proxy skips that check and returns the module's value as is.
 */
package com.pridenia.justsimplenotepad.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation for {@link AppModule#provideFirebaseAnalytics()}.
 */
public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is created until get is called.
   */
  public static Factory<FirebaseAnalytics> create(AppModule module) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module);
  }

  /** Proxies {@link AppModule#provideFirebaseAnalytics()}. */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(AppModule instance) {
    return instance.provideFirebaseAnalytics();
  }
}
