/*
 * Dagger factory that builds a DailyArticleConverter from an injected Gson. Both get() and
 * newInstance() construct a new converter, and create() wraps the Gson provider.
 */
package com.ralvidor.babyinside.data.network.dto.article;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyArticleConverter_Factory implements Factory<DailyArticleConverter> {
  private final Provider<Gson> gsonProvider;

  public DailyArticleConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DailyArticleConverter get() {
    // Asks the provider for Gson on every call, so whether converters share one Gson depends on
    // how that provider is scoped.
    return newInstance(gsonProvider.get());
  }

  public static DailyArticleConverter_Factory create(Provider<Gson> gsonProvider) {
    return new DailyArticleConverter_Factory(gsonProvider);
  }

  public static DailyArticleConverter newInstance(Gson gson) {
    return new DailyArticleConverter(gson);
  }
}
