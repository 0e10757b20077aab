/*
 * Builds a NoteListAdapter on each get call by taking one value from each of three Providers and
 * passing them to the constructor in the order activity, note repository, tag repository; create
 * is a static shorthand for the constructor.
 */
package com.pridenia.justsimplenotepad.adapters;

import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.repositories.NoteRepository;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteListAdapter_Factory implements Factory<NoteListAdapter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  public NoteListAdapter_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public NoteListAdapter get() {
    return new NoteListAdapter(
        activityProvider.get(), noteRepositoryProvider.get(), tagRepositoryProvider.get());
  }

  public static Factory<NoteListAdapter> create(
      Provider<BaseActivity> activityProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    return new NoteListAdapter_Factory(activityProvider, noteRepositoryProvider, tagRepositoryProvider);
  }
}
