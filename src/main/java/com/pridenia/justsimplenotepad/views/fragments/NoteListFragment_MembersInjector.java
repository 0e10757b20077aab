/*
 * Sets the NoteListAdapter field of NoteListFragment from a provider. injectMembers takes a value
 * from the provider on each call and assigns it through injectAdapter, which can also be called on
 * its own with a value supplied directly.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import com.pridenia.justsimplenotepad.adapters.NoteListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteListFragment_MembersInjector implements MembersInjector<NoteListFragment> {
  private final Provider<NoteListAdapter> adapterProvider;

  public NoteListFragment_MembersInjector(Provider<NoteListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NoteListFragment> create(
      Provider<NoteListAdapter> adapterProvider) {
    return new NoteListFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(NoteListFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(NoteListFragment instance, NoteListAdapter adapter) {
    instance.adapter = adapter;
  }
}
