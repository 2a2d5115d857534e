/*
 * Supplies LocaleChangeManager to Dagger from the App instance and the language repository. get()
 * resolves both providers, App first, and passes them with the stored module to
 * BaseModule.getLocaleChangeManager through the static proxy. The static proxy refuses a null
 * result.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.platform.locale.LocaleChangeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#getLocaleChangeManager(App, RepositoryLang)
 */
public final class BaseModule_GetLocaleChangeManagerFactory implements Factory<LocaleChangeManager> {
  private final BaseModule module;

  /**
   * Gives the App itself rather than a Context, because the module method takes App.
   */
  private final Provider<App> appProvider;

  /**
   * The language repository passed through to the locale manager.
   */
  private final Provider<RepositoryLang> repositoryLangProvider;

  public BaseModule_GetLocaleChangeManagerFactory(BaseModule module, Provider<App> appProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  @Override
  public LocaleChangeManager get() {
    // App is resolved before RepositoryLang because arguments are evaluated left to right.
    return getLocaleChangeManager(module, appProvider.get(), repositoryLangProvider.get());
  }

  public static BaseModule_GetLocaleChangeManagerFactory create(BaseModule module,
      Provider<App> appProvider, Provider<RepositoryLang> repositoryLangProvider) {
    return new BaseModule_GetLocaleChangeManagerFactory(module, appProvider, repositoryLangProvider);
  }

  /**
   * Proxies {@link BaseModule#getLocaleChangeManager(App, RepositoryLang)}.
   */
  public static LocaleChangeManager getLocaleChangeManager(BaseModule instance, App app,
      RepositoryLang repositoryLang) {
    // Throws a NullPointerException instead of returning null if the module produces no manager.
    return Preconditions.checkNotNullFromProvides(instance.getLocaleChangeManager(app, repositoryLang));
  }
}
