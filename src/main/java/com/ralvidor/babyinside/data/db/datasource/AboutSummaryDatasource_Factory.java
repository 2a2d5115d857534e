/*
 * Dagger factory that builds an AboutSummaryDatasource from a Context and a Gson instance, taking
 * each from its Provider whenever get() is called.
 */
package com.ralvidor.babyinside.data.db.datasource;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutSummaryDatasource_Factory implements Factory<AboutSummaryDatasource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AboutSummaryDatasource_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AboutSummaryDatasource get() {
    // Each call asks both providers again and constructs a new datasource, so whether the Context
    // and Gson are shared depends on how those providers are scoped.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static AboutSummaryDatasource_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AboutSummaryDatasource_Factory(contextProvider, gsonProvider);
  }

  public static AboutSummaryDatasource newInstance(Context context, Gson gson) {
    return new AboutSummaryDatasource(context, gson);
  }
}
