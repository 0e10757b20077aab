/*
 * Creates a TagRepository from the OrmaDatabase given by the provider, a new instance on each get
 * call. The static create method wraps the constructor.
 */
package com.pridenia.justsimplenotepad_database.repositories;

import com.pridenia.justsimplenotepad_database.models.OrmaDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagRepository_Factory implements Factory<TagRepository> {
  private final Provider<OrmaDatabase> ormaProvider;

  public TagRepository_Factory(Provider<OrmaDatabase> ormaProvider) {
    this.ormaProvider = ormaProvider;
  }

  @Override
  public TagRepository get() {
    return new TagRepository(ormaProvider.get());
  }

  public static Factory<TagRepository> create(Provider<OrmaDatabase> ormaProvider) {
    return new TagRepository_Factory(ormaProvider);
  }
}
