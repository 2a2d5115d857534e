/*
 * Dagger factory that supplies EmptyWorker.Factory, which needs no dependencies. create returns
 * one shared instance of this factory, while get and newInstance build a new EmptyWorker.Factory
 * on every call.
 */
package com.ralvidor.babyinside.platform.work;

import dagger.internal.Factory;

public final class EmptyWorker_Factory_Factory implements Factory<EmptyWorker.Factory> {
  @Override
  public EmptyWorker.Factory get() {
    return newInstance();
  }

  public static EmptyWorker_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyWorker.Factory newInstance() {
    return new EmptyWorker.Factory();
  }

  /**
   * The holder class is initialised only on first access, so the shared instance is created lazily
   * and once, under the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final EmptyWorker_Factory_Factory INSTANCE = new EmptyWorker_Factory_Factory();
  }
}
