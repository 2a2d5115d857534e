/*
 * Supplies BreathTechniqueTypeDao to injection sites: construction only stores the module and the
 * StaticDatabase provider, and each get() resolves the database and calls
 * DbModule.provideBreathTechniqueTypeDao.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.dao.BreathTechniqueTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideBreathTechniqueTypeDaoFactory implements Factory<BreathTechniqueTypeDao> {
  private final DbModule module;

  /**
   * Held as a Provider rather than the database itself, so the database is not obtained until a
   * DAO is requested.
   */
  private final Provider<StaticDatabase> databaseProvider;

  public DbModule_ProvideBreathTechniqueTypeDaoFactory(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BreathTechniqueTypeDao get() {
    return provideBreathTechniqueTypeDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideBreathTechniqueTypeDaoFactory create(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    return new DbModule_ProvideBreathTechniqueTypeDaoFactory(module, databaseProvider);
  }

  public static BreathTechniqueTypeDao provideBreathTechniqueTypeDao(DbModule instance,
      StaticDatabase database) {
    // checkNotNullFromProvides returns the DAO unchanged when it is non-null and throws otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideBreathTechniqueTypeDao(database));
  }
}
