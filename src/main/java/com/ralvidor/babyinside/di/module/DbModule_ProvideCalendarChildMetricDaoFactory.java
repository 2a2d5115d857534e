/*
 * Maps the module's provideCalendarChildMetricDao onto the ChildMetricsDao binding; get() fetches
 * StaticDatabase from its provider and delegates, and the static helper makes the same call for a
 * module and database given directly.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.dao.ChildMetricsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideCalendarChildMetricDaoFactory implements Factory<ChildMetricsDao> {
  private final DbModule module;

  private final Provider<StaticDatabase> databaseProvider;

  public DbModule_ProvideCalendarChildMetricDaoFactory(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChildMetricsDao get() {
    // The method name and the returned type differ: the calendar-named module method supplies
    // ChildMetricsDao.
    return provideCalendarChildMetricDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideCalendarChildMetricDaoFactory create(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    return new DbModule_ProvideCalendarChildMetricDaoFactory(module, databaseProvider);
  }

  public static ChildMetricsDao provideCalendarChildMetricDao(DbModule instance,
      StaticDatabase database) {
    // A null return triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarChildMetricDao(database));
  }
}
