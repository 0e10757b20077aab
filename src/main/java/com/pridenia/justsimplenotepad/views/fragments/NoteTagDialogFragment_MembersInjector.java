/*
 * Dagger MembersInjector that fills the three @Inject fields of NoteTagDialogFragment from the
 * providers it was built with. injectMembers asks each provider for a value at the moment it is
 * called and writes the values straight into the fragment's fields, so whether an instance is new
 * or shared depends on the providers.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad.viewmodels.NoteTagListViewModel;
import com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteTagDialogFragment_MembersInjector
    implements MembersInjector<NoteTagDialogFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TagDialogViewModel> tagDialogViewModelProvider;

  private final Provider<NoteTagListViewModel> listViewModelProvider;

  public NoteTagDialogFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<TagDialogViewModel> tagDialogViewModelProvider,
      Provider<NoteTagListViewModel> listViewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.tagDialogViewModelProvider = tagDialogViewModelProvider;
    this.listViewModelProvider = listViewModelProvider;
  }

  public static MembersInjector<NoteTagDialogFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<TagDialogViewModel> tagDialogViewModelProvider,
      Provider<NoteTagListViewModel> listViewModelProvider) {
    return new NoteTagDialogFragment_MembersInjector(
        trackerProvider, tagDialogViewModelProvider, listViewModelProvider);
  }

  /**
   * Sets the tracker first, then the dialog view model, then the list view model, calling each
   * provider once per injection.
   */
  @Override
  public void injectMembers(NoteTagDialogFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectTagDialogViewModel(instance, tagDialogViewModelProvider.get());
    injectListViewModel(instance, listViewModelProvider.get());
  }

  /**
   * These static setters assign the fields directly; tagDialogViewModel and listViewModel are
   * package-private, which requires the injector to live in the fragment's package.
   */
  public static void injectTracker(NoteTagDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectTagDialogViewModel(NoteTagDialogFragment instance, TagDialogViewModel tagDialogViewModel) {
    instance.tagDialogViewModel = tagDialogViewModel;
  }

  public static void injectListViewModel(NoteTagDialogFragment instance, NoteTagListViewModel listViewModel) {
    instance.listViewModel = listViewModel;
  }
}
