/*
 * Supplies FileHelper to Dagger. get() resolves a Context and passes it with the stored module to
 * BaseModule.getFileHelper through the static proxy. A null result is turned into an exception.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.platform.files.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#getFileHelper(Context)
 */
public final class BaseModule_GetFileHelperFactory implements Factory<FileHelper> {
  private final BaseModule module;

  /**
   * Called anew on each get(). Any caching depends on how this provider is scoped.
   */
  private final Provider<Context> contextProvider;

  public BaseModule_GetFileHelperFactory(BaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileHelper get() {
    return getFileHelper(module, contextProvider.get());
  }

  public static BaseModule_GetFileHelperFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_GetFileHelperFactory(module, contextProvider);
  }

  /**
   * Proxies {@link BaseModule#getFileHelper(Context)}.
   */
  public static FileHelper getFileHelper(BaseModule instance, Context context) {
    // Fails with a NullPointerException if BaseModule.getFileHelper returns null, so callers never
    // receive a missing helper.
    return Preconditions.checkNotNullFromProvides(instance.getFileHelper(context));
  }
}
