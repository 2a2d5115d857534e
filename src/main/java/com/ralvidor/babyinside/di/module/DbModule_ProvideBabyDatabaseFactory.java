/*
 * Produces BabyStaticDatabase by taking App from its provider and handing it to
 * DbModule.provideBabyDatabase; the static method lets the same call be made without a factory
 * instance.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.data.db.BabyStaticDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideBabyDatabaseFactory implements Factory<BabyStaticDatabase> {
  private final DbModule module;

  private final Provider<App> appProvider;

  public DbModule_ProvideBabyDatabaseFactory(DbModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BabyStaticDatabase get() {
    return provideBabyDatabase(module, appProvider.get());
  }

  public static DbModule_ProvideBabyDatabaseFactory create(DbModule module,
      Provider<App> appProvider) {
    return new DbModule_ProvideBabyDatabaseFactory(module, appProvider);
  }

  public static BabyStaticDatabase provideBabyDatabase(DbModule instance, App app) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBabyDatabase(app));
  }
}
