/*
 * Sets ArchivedListFragment's listViewModel from a stored Provider each time injectMembers runs,
 * and the field is assigned directly, so it must stay non-private. create and the constructor just
 * hold the provider, and injectListViewModel assigns an instance the caller supplies.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad.viewmodels.ArchivedListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedListFragment_MembersInjector
    implements MembersInjector<ArchivedListFragment> {
  private final Provider<ArchivedListViewModel> listViewModelProvider;

  public ArchivedListFragment_MembersInjector(
      Provider<ArchivedListViewModel> listViewModelProvider) {
    this.listViewModelProvider = listViewModelProvider;
  }

  public static MembersInjector<ArchivedListFragment> create(
      Provider<ArchivedListViewModel> listViewModelProvider) {
    return new ArchivedListFragment_MembersInjector(listViewModelProvider);
  }

  @Override
  public void injectMembers(ArchivedListFragment instance) {
    injectListViewModel(instance, listViewModelProvider.get());
  }

  public static void injectListViewModel(
      ArchivedListFragment instance, ArchivedListViewModel listViewModel) {
    instance.listViewModel = listViewModel;
  }
}
