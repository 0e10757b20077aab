/*
 * Supplies PreferenceRepository instances for dependency injection, each wrapping the
 * SharedPreferences that the provider returns when get is called. create is a static shortcut to
 * the constructor.
 */
package com.pridenia.justsimplenotepad_database.repositories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceRepository_Factory implements Factory<PreferenceRepository> {
  private final Provider<SharedPreferences> prefProvider;

  public PreferenceRepository_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public PreferenceRepository get() {
    return new PreferenceRepository(prefProvider.get());
  }

  public static Factory<PreferenceRepository> create(Provider<SharedPreferences> prefProvider) {
    return new PreferenceRepository_Factory(prefProvider);
  }
}
