/*
 * Dagger MembersInjector that fills the two @Inject fields of TagListFragment. injectMembers asks
 * each provider for a value at call time and assigns it to the fragment's package-private field,
 * in the same package as the fragment.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel;
import com.pridenia.justsimplenotepad.viewmodels.TagListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagListFragment_MembersInjector implements MembersInjector<TagListFragment> {
  private final Provider<TagDialogViewModel> dialogViewModelProvider;

  private final Provider<TagListViewModel> listViewModelProvider;

  public TagListFragment_MembersInjector(
      Provider<TagDialogViewModel> dialogViewModelProvider,
      Provider<TagListViewModel> listViewModelProvider) {
    this.dialogViewModelProvider = dialogViewModelProvider;
    this.listViewModelProvider = listViewModelProvider;
  }

  public static MembersInjector<TagListFragment> create(
      Provider<TagDialogViewModel> dialogViewModelProvider,
      Provider<TagListViewModel> listViewModelProvider) {
    return new TagListFragment_MembersInjector(dialogViewModelProvider, listViewModelProvider);
  }

  /**
   * Sets the dialog view model first and then the list view model; the fragment expects both to be
   * set before onCreateView runs.
   */
  @Override
  public void injectMembers(TagListFragment instance) {
    injectDialogViewModel(instance, dialogViewModelProvider.get());
    injectListViewModel(instance, listViewModelProvider.get());
  }

  public static void injectDialogViewModel(TagListFragment instance, TagDialogViewModel dialogViewModel) {
    instance.dialogViewModel = dialogViewModel;
  }

  public static void injectListViewModel(TagListFragment instance, TagListViewModel listViewModel) {
    instance.listViewModel = listViewModel;
  }
}
