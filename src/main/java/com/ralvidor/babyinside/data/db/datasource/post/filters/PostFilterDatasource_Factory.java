/*
 * Dagger factory for PostFilterDatasource: get() takes a Context from the stored provider and
 * passes it to newInstance, which builds a new datasource.
 */
package com.ralvidor.babyinside.data.db.datasource.post.filters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFilterDatasource_Factory implements Factory<PostFilterDatasource> {
  private final Provider<Context> contextProvider;

  public PostFilterDatasource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostFilterDatasource get() {
    // The provider is queried on every call, and no datasource is cached here.
    return newInstance(contextProvider.get());
  }

  public static PostFilterDatasource_Factory create(Provider<Context> contextProvider) {
    return new PostFilterDatasource_Factory(contextProvider);
  }

  public static PostFilterDatasource newInstance(Context context) {
    return new PostFilterDatasource(context);
  }
}
