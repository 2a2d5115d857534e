/*
 * Dagger factory for DailyArticleDatasource: get() reads a Context from the stored provider and
 * hands it to newInstance, which constructs a fresh datasource.
 */
package com.ralvidor.babyinside.data.db.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyArticleDatasource_Factory implements Factory<DailyArticleDatasource> {
  private final Provider<Context> contextProvider;

  public DailyArticleDatasource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DailyArticleDatasource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The static create and the public constructor do the same thing; both only keep the provider
   * for later get() calls.
   */
  public static DailyArticleDatasource_Factory create(Provider<Context> contextProvider) {
    return new DailyArticleDatasource_Factory(contextProvider);
  }

  public static DailyArticleDatasource newInstance(Context context) {
    return new DailyArticleDatasource(context);
  }
}
