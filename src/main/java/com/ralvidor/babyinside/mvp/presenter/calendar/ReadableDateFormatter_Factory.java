/*
 * Provides ReadableDateFormatter instances for dependency injection: create() returns one shared
 * factory, and its get() builds a fresh formatter on every call.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar;

import dagger.internal.Factory;

public final class ReadableDateFormatter_Factory implements Factory<ReadableDateFormatter> {
  @Override
  public ReadableDateFormatter get() {
    return newInstance();
  }

  public static ReadableDateFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadableDateFormatter newInstance() {
    return new ReadableDateFormatter();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on first access to this class.
   */
  private static final class InstanceHolder {
    private static final ReadableDateFormatter_Factory INSTANCE = new ReadableDateFormatter_Factory();
  }
}
