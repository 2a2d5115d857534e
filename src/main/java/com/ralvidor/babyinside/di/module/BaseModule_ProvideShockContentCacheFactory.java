/*
 * Supplies the ShockContentCache by calling BaseModule.provideShockContentCache, which takes no
 * arguments, on each get(), and rejects a null result with NullPointerException.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.ShockContentCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideShockContentCacheFactory
    implements Factory<ShockContentCache> {
  private final BaseModule module;

  public BaseModule_ProvideShockContentCacheFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public ShockContentCache get() {
    // The factory stores only the module, so any sharing of one cache between consumers depends on
    // the module method or on scoping outside this class.
    return provideShockContentCache(module);
  }

  public static BaseModule_ProvideShockContentCacheFactory create(BaseModule module) {
    return new BaseModule_ProvideShockContentCacheFactory(module);
  }

  public static ShockContentCache provideShockContentCache(BaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShockContentCache());
  }
}
