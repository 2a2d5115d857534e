/*
 * Supplies ChildProportionsDao through DbModule.provideCalendarChildProportionsDao, with
 * StaticDatabase obtained from the provider each time get() runs and a null result rejected before
 * it reaches an injection site.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.dao.ChildProportionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideCalendarChildProportionsDaoFactory implements Factory<ChildProportionsDao> {
  private final DbModule module;

  private final Provider<StaticDatabase> databaseProvider;

  /**
   * Arguments are stored as given and not checked for null here, so a null provider only fails on
   * the first get().
   */
  public DbModule_ProvideCalendarChildProportionsDaoFactory(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChildProportionsDao get() {
    return provideCalendarChildProportionsDao(module, databaseProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static DbModule_ProvideCalendarChildProportionsDaoFactory create(DbModule module,
      Provider<StaticDatabase> databaseProvider) {
    return new DbModule_ProvideCalendarChildProportionsDaoFactory(module, databaseProvider);
  }

  public static ChildProportionsDao provideCalendarChildProportionsDao(DbModule instance,
      StaticDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarChildProportionsDao(database));
  }
}
