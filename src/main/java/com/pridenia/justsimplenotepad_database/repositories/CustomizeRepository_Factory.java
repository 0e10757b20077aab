/*
 * Builds a CustomizeRepository for dependency injection from a SharedPreferences and an
 * Application, both taken from their providers on each get call. create is a static shortcut to
 * the constructor.
 */
package com.pridenia.justsimplenotepad_database.repositories;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizeRepository_Factory implements Factory<CustomizeRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Application> applicationProvider;

  public CustomizeRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomizeRepository get() {
    // A new instance each call, so the constructor's legacy-key rename runs again each time.
    return new CustomizeRepository(sharedPreferencesProvider.get(), applicationProvider.get());
  }

  public static Factory<CustomizeRepository> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    return new CustomizeRepository_Factory(sharedPreferencesProvider, applicationProvider);
  }
}
