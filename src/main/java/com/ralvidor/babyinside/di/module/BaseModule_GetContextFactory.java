/*
 * Supplies the Context binding to Dagger from the App instance. get() resolves App, and the static
 * proxy asks BaseModule.getContext to turn it into a Context, rejecting null.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#getContext(App)
 */
public final class BaseModule_GetContextFactory implements Factory<Context> {
  private final BaseModule module;

  /**
   * Every Context-dependent factory in this module ultimately reads from this App provider.
   */
  private final Provider<App> appProvider;

  public BaseModule_GetContextFactory(BaseModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return getContext(module, appProvider.get());
  }

  public static BaseModule_GetContextFactory create(BaseModule module,
      Provider<App> appProvider) {
    return new BaseModule_GetContextFactory(module, appProvider);
  }

  /**
   * Proxies {@link BaseModule#getContext(App)}.
   */
  public static Context getContext(BaseModule instance, App app) {
    // Throws a NullPointerException instead of returning null if the module yields no Context.
    return Preconditions.checkNotNullFromProvides(instance.getContext(app));
  }
}
