/*
 * Builds RepositoryBreathTechnique for the injection graph from the language repository and a
 * BreathTechniqueDao. Both are obtained from Providers each time get runs and passed to
 * RepositoryModule.getRepositoryBreathTechnique. The static create and
 * getRepositoryBreathTechnique methods separate wiring from construction, and get joins them.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.db.dao.BreathTechniqueDao;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathTechnique;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRepositoryBreathTechniqueFactory implements Factory<RepositoryBreathTechnique> {
  private final RepositoryModule module;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<BreathTechniqueDao> breathTechniqueDaoProvider;

  public RepositoryModule_GetRepositoryBreathTechniqueFactory(RepositoryModule module,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<BreathTechniqueDao> breathTechniqueDaoProvider) {
    this.module = module;
    this.repositoryLangProvider = repositoryLangProvider;
    this.breathTechniqueDaoProvider = breathTechniqueDaoProvider;
  }

  @Override
  public RepositoryBreathTechnique get() {
    // The language repository is requested first, then the DAO. Nothing is cached, so each call
    // repeats both lookups and the module call.
    return
        getRepositoryBreathTechnique(
            module, repositoryLangProvider.get(), breathTechniqueDaoProvider.get());
  }

  public static RepositoryModule_GetRepositoryBreathTechniqueFactory create(
      RepositoryModule module,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<BreathTechniqueDao> breathTechniqueDaoProvider) {
    return new RepositoryModule_GetRepositoryBreathTechniqueFactory(
        module, repositoryLangProvider, breathTechniqueDaoProvider);
  }

  public static RepositoryBreathTechnique getRepositoryBreathTechnique(
      RepositoryModule instance,
      RepositoryLang repositoryLang,
      BreathTechniqueDao breathTechniqueDao) {
    // A null from the module method is not passed on; this throws NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(
        instance.getRepositoryBreathTechnique(repositoryLang, breathTechniqueDao));
  }
}
