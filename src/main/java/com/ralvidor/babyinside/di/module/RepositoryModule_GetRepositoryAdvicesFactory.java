/*
 * Builds RepositoryAdvices for the injection graph from five inputs: an Android Context, the
 * language repository, the user repository, a UserAdviceDao and an AdvicesDao. create stores the
 * five providers. get resolves them in that order and passes them to
 * RepositoryModule.getRepositoryAdvices through the static method of the same name. That static
 * method also serves callers that already hold resolved values.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.db.dao.AdvicesDao;
import com.ralvidor.babyinside.data.db.dao.UserAdviceDao;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRepositoryAdvicesFactory implements Factory<RepositoryAdvices> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<UserAdviceDao> userAdviceDaoProvider;

  private final Provider<AdvicesDao> advicesDaoProvider;

  public RepositoryModule_GetRepositoryAdvicesFactory(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<UserAdviceDao> userAdviceDaoProvider,
      Provider<AdvicesDao> advicesDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.userAdviceDaoProvider = userAdviceDaoProvider;
    this.advicesDaoProvider = advicesDaoProvider;
  }

  @Override
  public RepositoryAdvices get() {
    // All five providers are called on every request, left to right, before the module method
    // runs. A failure in an early one, such as the context provider, means the DAO providers are
    // never reached.
    return
        getRepositoryAdvices(
            module,
            contextProvider.get(),
            repositoryLangProvider.get(),
            repositoryUserProvider.get(),
            userAdviceDaoProvider.get(),
            advicesDaoProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static RepositoryModule_GetRepositoryAdvicesFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<UserAdviceDao> userAdviceDaoProvider,
      Provider<AdvicesDao> advicesDaoProvider) {
    return new RepositoryModule_GetRepositoryAdvicesFactory(
        module,
        contextProvider,
        repositoryLangProvider,
        repositoryUserProvider,
        userAdviceDaoProvider,
        advicesDaoProvider);
  }

  public static RepositoryAdvices getRepositoryAdvices(
      RepositoryModule instance,
      Context context,
      RepositoryLang repositoryLang,
      RepositoryUser repositoryUser,
      UserAdviceDao userAdviceDao,
      AdvicesDao advicesDao) {
    // If getRepositoryAdvices returns null, this throws NullPointerException instead of passing
    // the null on.
    return Preconditions.checkNotNullFromProvides(
        instance.getRepositoryAdvices(
            context, repositoryLang, repositoryUser, userAdviceDao, advicesDao));
  }
}
