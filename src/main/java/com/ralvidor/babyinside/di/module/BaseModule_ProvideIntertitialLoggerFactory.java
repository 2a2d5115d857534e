/*
 * Supplies an xlog Logger by calling BaseModule.provideIntertitialLogger with a Context fetched
 * from its provider on each get(). The static helper forwards the context and throws
 * NullPointerException if the module returns null.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.elvishew.xlog.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideIntertitialLoggerFactory implements Factory<Logger> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideIntertitialLoggerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Logger get() {
    // The factory keeps no logger, so each get() asks the module for one again.
    return provideIntertitialLogger(module, contextProvider.get());
  }

  public static BaseModule_ProvideIntertitialLoggerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideIntertitialLoggerFactory(module, contextProvider);
  }

  public static Logger provideIntertitialLogger(BaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntertitialLogger(context));
  }
}
