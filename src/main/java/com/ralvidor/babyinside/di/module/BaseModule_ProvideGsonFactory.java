/*
 * Supplies the Gson instance by calling BaseModule.provideGson on every get(), with no input
 * besides the module, and throws NullPointerException if the module returns null.
 */
package com.ralvidor.babyinside.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideGsonFactory implements Factory<Gson> {
  private final BaseModule module;

  public BaseModule_ProvideGsonFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static BaseModule_ProvideGsonFactory create(BaseModule module) {
    return new BaseModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(BaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
