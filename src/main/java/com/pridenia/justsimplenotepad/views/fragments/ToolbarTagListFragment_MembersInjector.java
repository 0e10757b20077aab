/*
 * Dagger MembersInjector that sets the single @Inject field of ToolbarTagListFragment, asking its
 * provider for a value each time injectMembers is called.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarTagListFragment_MembersInjector
    implements MembersInjector<ToolbarTagListFragment> {
  private final Provider<ToolbarTagListViewModel> listViewModelProvider;

  public ToolbarTagListFragment_MembersInjector(
      Provider<ToolbarTagListViewModel> listViewModelProvider) {
    this.listViewModelProvider = listViewModelProvider;
  }

  public static MembersInjector<ToolbarTagListFragment> create(
      Provider<ToolbarTagListViewModel> listViewModelProvider) {
    return new ToolbarTagListFragment_MembersInjector(listViewModelProvider);
  }

  @Override
  public void injectMembers(ToolbarTagListFragment instance) {
    injectListViewModel(instance, listViewModelProvider.get());
  }

  /**
   * Assigns the package-private field directly; the fragment calls this through its component
   * before it casts the context to its listener.
   */
  public static void injectListViewModel(ToolbarTagListFragment instance, ToolbarTagListViewModel listViewModel) {
    instance.listViewModel = listViewModel;
  }
}
