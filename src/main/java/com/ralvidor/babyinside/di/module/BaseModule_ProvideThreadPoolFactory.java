/*
 * Supplies the ExecutorService by calling BaseModule.provideThreadPool on each get(), with no
 * other inputs.
 */
package com.ralvidor.babyinside.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class BaseModule_ProvideThreadPoolFactory implements Factory<ExecutorService> {
  private final BaseModule module;

  public BaseModule_ProvideThreadPoolFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // The factory does not keep the pool, so each get() runs the module method again. A null pool
    // is rejected with NullPointerException.
    return provideThreadPool(module);
  }

  public static BaseModule_ProvideThreadPoolFactory create(BaseModule module) {
    return new BaseModule_ProvideThreadPoolFactory(module);
  }

  public static ExecutorService provideThreadPool(BaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideThreadPool());
  }
}
