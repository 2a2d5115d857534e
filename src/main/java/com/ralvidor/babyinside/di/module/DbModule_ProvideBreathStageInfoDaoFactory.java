/*
 * Provides BreathStageInfoDao: get() asks the StaticDatabase provider for the database on each
 * call and passes it to DbModule.provideBreathStageInfoDao, with the null check applied to the
 * result.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.dao.BreathStageInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideBreathStageInfoDaoFactory implements Factory<BreathStageInfoDao> {
  /**
   * The module instance whose provide method is called; it is stored as given, not created here.
   */
  private final DbModule module;

  private final Provider<StaticDatabase> databaseProvider;

  public DbModule_ProvideBreathStageInfoDaoFactory(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BreathStageInfoDao get() {
    return provideBreathStageInfoDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideBreathStageInfoDaoFactory create(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    return new DbModule_ProvideBreathStageInfoDaoFactory(module, databaseProvider);
  }

  /**
   * Usable directly with an already obtained database, bypassing the Provider.
   */
  public static BreathStageInfoDao provideBreathStageInfoDao(DbModule instance,
      StaticDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBreathStageInfoDao(database));
  }
}
