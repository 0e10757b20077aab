/*
 * Dagger factory that builds a CustomizeSecPageViewModel from the application and customize
 * repository providers, reading both each time a view model is requested.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.app.Application;

import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizeSecPageViewModel_Factory implements Factory<CustomizeSecPageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CustomizeRepository> repositoryProvider;

  public CustomizeSecPageViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<CustomizeRepository> repositoryProvider) {  
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomizeSecPageViewModel get() {  
    // A new view model is made on every call, so its rows follow the tool order and flags stored
    // at that moment.
    return new CustomizeSecPageViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor, used when wiring the injection graph.
   */
  public static Factory<CustomizeSecPageViewModel> create(
      Provider<Application> applicationProvider,
      Provider<CustomizeRepository> repositoryProvider) {  
    return new CustomizeSecPageViewModel_Factory(applicationProvider, repositoryProvider);
  }
}
