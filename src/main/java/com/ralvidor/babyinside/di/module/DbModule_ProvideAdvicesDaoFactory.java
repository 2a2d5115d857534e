/*
 * Supplies AdvicesDao to the graph: get() pulls the StaticDatabase from its provider and passes it
 * to DbModule.provideAdvicesDao, rejecting a null result.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.dao.AdvicesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideAdvicesDaoFactory implements Factory<AdvicesDao> {
  private final DbModule module;

  private final Provider<StaticDatabase> databaseProvider;

  public DbModule_ProvideAdvicesDaoFactory(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AdvicesDao get() {
    // Nothing is cached here; each call reads the provider and calls the module again, so reuse
    // depends on how the database and DAO bindings are scoped.
    return provideAdvicesDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideAdvicesDaoFactory create(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    return new DbModule_ProvideAdvicesDaoFactory(module, databaseProvider);
  }

  public static AdvicesDao provideAdvicesDao(DbModule instance, StaticDatabase database) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvicesDao(database));
  }
}
