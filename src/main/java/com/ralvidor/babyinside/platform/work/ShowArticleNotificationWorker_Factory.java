/*
 * Creates ShowArticleNotificationWorker objects. Each get() draws a Context, WorkerParameters,
 * RepositoryPreferences and RepositoryLang from four providers and passes them to the worker
 * constructor in exactly that order. create builds the factory from providers; newInstance builds
 * a worker from ready values without going through any provider.
 */
package com.ralvidor.babyinside.platform.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowArticleNotificationWorker_Factory implements Factory<ShowArticleNotificationWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public ShowArticleNotificationWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  @Override
  public ShowArticleNotificationWorker get() {
    // Each call fetches all four values anew and returns a separate worker. Preferences come
    // before language here, matching the parameter order that newInstance and the worker
    // constructor expect.
    return newInstance(contextProvider.get(), workerParamsProvider.get(), repositoryPreferencesProvider.get(), repositoryLangProvider.get());
  }

  public static ShowArticleNotificationWorker_Factory create(
      Provider<Context> contextProvider, Provider<WorkerParameters> workerParamsProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new ShowArticleNotificationWorker_Factory(contextProvider, workerParamsProvider, repositoryPreferencesProvider, repositoryLangProvider);
  }

  public static ShowArticleNotificationWorker newInstance(Context context,
      WorkerParameters workerParams, RepositoryPreferences repositoryPreferences,
      RepositoryLang repositoryLang) {
    return new ShowArticleNotificationWorker(context, workerParams, repositoryPreferences, repositoryLang);
  }
}
