/*
 * Lets Dagger obtain an OrmaDatabase from a given AppModule. Every get call reaches
 * provideOrmaDatabase, so each request builds a new handle, and a null result becomes a
 * NullPointerException. The static proxy returns the module's result unchecked.
 */
package com.pridenia.justsimplenotepad.di;

import com.pridenia.justsimplenotepad_database.models.OrmaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation for {@link AppModule#provideOrmaDatabase()}.
 */
public final class AppModule_ProvideOrmaDatabaseFactory implements Factory<OrmaDatabase> {
  private final AppModule module;

  public AppModule_ProvideOrmaDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OrmaDatabase get() {
    return Preconditions.checkNotNull(
        module.provideOrmaDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no database is built until get runs.
   */
  public static Factory<OrmaDatabase> create(AppModule module) {
    return new AppModule_ProvideOrmaDatabaseFactory(module);
  }

  /** Proxies {@link AppModule#provideOrmaDatabase()}. */
  public static OrmaDatabase proxyProvideOrmaDatabase(AppModule instance) {
    return instance.provideOrmaDatabase();
  }
}
