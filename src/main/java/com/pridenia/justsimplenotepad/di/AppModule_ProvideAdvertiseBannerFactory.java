/*
 * Lets Dagger obtain an AdvertiseBanner from a given AppModule. get calls provideAdvertiseBanner
 * on every request with no caching, and throws a NullPointerException carrying the shown message
 * if it returns null. The static proxy calls the module directly without that check.
 */
package com.pridenia.justsimplenotepad.di;

import com.pridenia.justsimplenotepad_ui_widget.AdvertiseBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation for {@link AppModule#provideAdvertiseBanner()}.
 */
public final class AppModule_ProvideAdvertiseBannerFactory implements Factory<AdvertiseBanner> {
  private final AppModule module;

  public AppModule_ProvideAdvertiseBannerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdvertiseBanner get() {
    return Preconditions.checkNotNull(
        module.provideAdvertiseBanner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The same factory instance can serve any number of get calls, each giving a new banner.
   */
  public static Factory<AdvertiseBanner> create(AppModule module) {
    return new AppModule_ProvideAdvertiseBannerFactory(module);
  }

  /** Proxies {@link AppModule#provideAdvertiseBanner()}. */
  public static AdvertiseBanner proxyProvideAdvertiseBanner(AppModule instance) {
    return instance.provideAdvertiseBanner();
  }
}
