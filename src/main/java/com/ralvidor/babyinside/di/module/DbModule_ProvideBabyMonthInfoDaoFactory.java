/*
 * Builds BabyMonthInfoDao from a BabyStaticDatabase rather than the StaticDatabase used by several
 * sibling factories; get() resolves the database provider and delegates to
 * DbModule.provideBabyMonthInfoDao.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.BabyStaticDatabase;
import com.ralvidor.babyinside.data.db.dao.BabyMonthInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideBabyMonthInfoDaoFactory implements Factory<BabyMonthInfoDao> {
  private final DbModule module;

  /**
   * Read lazily: the database is only obtained when get() runs, not when the factory is built.
   */
  private final Provider<BabyStaticDatabase> babyStaticDatabaseProvider;

  public DbModule_ProvideBabyMonthInfoDaoFactory(DbModule module,
      Provider<BabyStaticDatabase> babyStaticDatabaseProvider) {
    this.module = module;
    this.babyStaticDatabaseProvider = babyStaticDatabaseProvider;
  }

  @Override
  public BabyMonthInfoDao get() {
    return provideBabyMonthInfoDao(module, babyStaticDatabaseProvider.get());
  }

  /**
   * Only stores the two arguments in a new factory.
   */
  public static DbModule_ProvideBabyMonthInfoDaoFactory create(DbModule module,
      Provider<BabyStaticDatabase> babyStaticDatabaseProvider) {
    return new DbModule_ProvideBabyMonthInfoDaoFactory(module, babyStaticDatabaseProvider);
  }

  public static BabyMonthInfoDao provideBabyMonthInfoDao(DbModule instance,
      BabyStaticDatabase babyStaticDatabase) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBabyMonthInfoDao(babyStaticDatabase));
  }
}
