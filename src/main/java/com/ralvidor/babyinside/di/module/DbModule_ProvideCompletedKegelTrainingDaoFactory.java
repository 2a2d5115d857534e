/*
 * Provides CompletedKegelTrainingDao from UserDatabase, unlike the static-database factories
 * beside it; each get() resolves the UserDatabase provider and passes the database to
 * DbModule.provideCompletedKegelTrainingDao.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.UserDatabase;
import com.ralvidor.babyinside.data.db.dao.CompletedKegelTrainingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideCompletedKegelTrainingDaoFactory implements Factory<CompletedKegelTrainingDao> {
  private final DbModule module;

  /**
   * Resolved on every get(), so the factory never holds the database itself.
   */
  private final Provider<UserDatabase> userDatabaseProvider;

  public DbModule_ProvideCompletedKegelTrainingDaoFactory(DbModule module,
      Provider<UserDatabase> userDatabaseProvider) {
    this.module = module;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public CompletedKegelTrainingDao get() {
    return provideCompletedKegelTrainingDao(module, userDatabaseProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the two arguments.
   */
  public static DbModule_ProvideCompletedKegelTrainingDaoFactory create(DbModule module,
      Provider<UserDatabase> userDatabaseProvider) {
    return new DbModule_ProvideCompletedKegelTrainingDaoFactory(module, userDatabaseProvider);
  }

  public static CompletedKegelTrainingDao provideCompletedKegelTrainingDao(DbModule instance,
      UserDatabase userDatabase) {
    // Throws a NullPointerException instead of returning null when the module method yields none.
    return Preconditions.checkNotNullFromProvides(instance.provideCompletedKegelTrainingDao(userDatabase));
  }
}
