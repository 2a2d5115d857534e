/*
 * Builds RepositoryBreathStage for the injection graph from the language repository and a
 * BreathStageInfoDao. Both are resolved through Providers at request time and given to
 * RepositoryModule.getRepositoryBreathStage. create only records the providers, so setting up this
 * factory does not require either dependency to exist yet.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.dao.BreathStageInfoDao;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathStage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRepositoryBreathStageFactory implements Factory<RepositoryBreathStage> {
  private final RepositoryModule module;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<BreathStageInfoDao> breathStageInfoDaoProvider;

  public RepositoryModule_GetRepositoryBreathStageFactory(RepositoryModule module,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<BreathStageInfoDao> breathStageInfoDaoProvider) {
    this.module = module;
    this.repositoryLangProvider = repositoryLangProvider;
    this.breathStageInfoDaoProvider = breathStageInfoDaoProvider;
  }

  @Override
  public RepositoryBreathStage get() {
    // The language repository is resolved before the DAO. An exception from the first provider
    // leaves the DAO provider uncalled.
    return
        getRepositoryBreathStage(
            module, repositoryLangProvider.get(), breathStageInfoDaoProvider.get());
  }

  public static RepositoryModule_GetRepositoryBreathStageFactory create(
      RepositoryModule module,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<BreathStageInfoDao> breathStageInfoDaoProvider) {
    return new RepositoryModule_GetRepositoryBreathStageFactory(
        module, repositoryLangProvider, breathStageInfoDaoProvider);
  }

  public static RepositoryBreathStage getRepositoryBreathStage(
      RepositoryModule instance,
      RepositoryLang repositoryLang,
      BreathStageInfoDao breathStageInfoDao) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.getRepositoryBreathStage(repositoryLang, breathStageInfoDao));
  }
}
