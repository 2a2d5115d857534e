/*
 * Hands out BreathTechniqueDao by resolving StaticDatabase through its provider on every get() and
 * delegating to DbModule.provideBreathTechniqueDao.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.dao.BreathTechniqueDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideBreathTechniqueDaoFactory implements Factory<BreathTechniqueDao> {
  private final DbModule module;

  private final Provider<StaticDatabase> databaseProvider;

  public DbModule_ProvideBreathTechniqueDaoFactory(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Two get() calls invoke the module method twice; whether they share one DAO depends on the
   * module and on scoping applied outside this class.
   */
  @Override
  public BreathTechniqueDao get() {
    return provideBreathTechniqueDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideBreathTechniqueDaoFactory create(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    return new DbModule_ProvideBreathTechniqueDaoFactory(module, databaseProvider);
  }

  public static BreathTechniqueDao provideBreathTechniqueDao(DbModule instance,
      StaticDatabase database) {
    // A null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBreathTechniqueDao(database));
  }
}
