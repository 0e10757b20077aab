/*
 * Writes a NoteEditViewModel taken from the stored Provider into ArchivedEditFragment's viewModel
 * field when injectMembers runs. create and the constructor only keep the provider, and
 * injectViewModel sets the field for a caller that already holds a view model.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedEditFragment_MembersInjector
    implements MembersInjector<ArchivedEditFragment> {
  private final Provider<NoteEditViewModel> viewModelProvider;

  public ArchivedEditFragment_MembersInjector(Provider<NoteEditViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ArchivedEditFragment> create(
      Provider<NoteEditViewModel> viewModelProvider) {
    return new ArchivedEditFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ArchivedEditFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ArchivedEditFragment instance, NoteEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
