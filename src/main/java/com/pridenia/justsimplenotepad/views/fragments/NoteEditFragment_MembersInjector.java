/*
 * Sets the CustomizeRepository field of NoteEditFragment from a provider. injectMembers takes a
 * value from the provider on each call and assigns it through injectCustomizeRepository. That
 * static method can also be called on its own with a value supplied directly.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteEditFragment_MembersInjector implements MembersInjector<NoteEditFragment> {
  private final Provider<CustomizeRepository> customizeRepositoryProvider;

  public NoteEditFragment_MembersInjector(
      Provider<CustomizeRepository> customizeRepositoryProvider) {
    this.customizeRepositoryProvider = customizeRepositoryProvider;
  }

  public static MembersInjector<NoteEditFragment> create(
      Provider<CustomizeRepository> customizeRepositoryProvider) {
    return new NoteEditFragment_MembersInjector(customizeRepositoryProvider);
  }

  @Override
  public void injectMembers(NoteEditFragment instance) {
    injectCustomizeRepository(instance, customizeRepositoryProvider.get());
  }

  public static void injectCustomizeRepository(
      NoteEditFragment instance, CustomizeRepository customizeRepository) {
    instance.customizeRepository = customizeRepository;
  }
}
