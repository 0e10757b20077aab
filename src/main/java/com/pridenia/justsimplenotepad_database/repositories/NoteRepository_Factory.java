/*
 * Creates a NoteRepository from the OrmaDatabase supplied by the provider each time get is called,
 * and create is a static shortcut. Each new repository starts with no keyword or tag filter.
 */
package com.pridenia.justsimplenotepad_database.repositories;

import com.pridenia.justsimplenotepad_database.models.OrmaDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteRepository_Factory implements Factory<NoteRepository> {
  private final Provider<OrmaDatabase> ormaProvider;

  public NoteRepository_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public NoteRepository get() {
    return new NoteRepository(ormaProvider.get());
  }

  public static Factory<NoteRepository> create(Provider<OrmaDatabase> ormaProvider) {
    return new NoteRepository_Factory(ormaProvider);
  }
}
