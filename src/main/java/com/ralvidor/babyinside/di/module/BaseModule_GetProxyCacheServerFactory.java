/*
 * Supplies the video cache library's HttpProxyCacheServer to Dagger. get() resolves a Context and
 * asks BaseModule.getProxyCacheServer to build the server through the static proxy. A null result
 * fails with an exception.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#getProxyCacheServer(Context)
 */
public final class BaseModule_GetProxyCacheServerFactory implements Factory<HttpProxyCacheServer> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_GetProxyCacheServerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpProxyCacheServer get() {
    // Nothing here caches the server, so each get() delegates to the module again. Reuse depends
    // on how the binding is scoped.
    return getProxyCacheServer(module, contextProvider.get());
  }

  public static BaseModule_GetProxyCacheServerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_GetProxyCacheServerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link BaseModule#getProxyCacheServer(Context)}.
   */
  public static HttpProxyCacheServer getProxyCacheServer(BaseModule instance, Context context) {
    // checkNotNullFromProvides turns a null server from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getProxyCacheServer(context));
  }
}
