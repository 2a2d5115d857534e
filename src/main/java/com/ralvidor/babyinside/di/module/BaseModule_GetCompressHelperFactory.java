/*
 * Supplies CompressHelper to Dagger by delegating to BaseModule.getCompressHelper. get() first
 * resolves the Context provider and then the FileHelper provider. It hands both values, with the
 * stored module, to the static proxy, which refuses a null result.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.platform.files.CompressHelper;
import com.ralvidor.babyinside.platform.files.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#getCompressHelper(Context, FileHelper)
 */
public final class BaseModule_GetCompressHelperFactory implements Factory<CompressHelper> {
  /**
   * The module instance whose method actually builds the helper. The static proxy needs it, so it
   * is kept here.
   */
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public BaseModule_GetCompressHelperFactory(BaseModule module,
      Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public CompressHelper get() {
    // The arguments are evaluated left to right, so the Context is resolved before the FileHelper.
    return getCompressHelper(module, contextProvider.get(), fileHelperProvider.get());
  }

  public static BaseModule_GetCompressHelperFactory create(BaseModule module,
      Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider) {
    return new BaseModule_GetCompressHelperFactory(module, contextProvider, fileHelperProvider);
  }

  /**
   * Proxies {@link BaseModule#getCompressHelper(Context, FileHelper)}.
   */
  public static CompressHelper getCompressHelper(BaseModule instance, Context context,
      FileHelper fileHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // non-null CompressHelper is therefore the only result that reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.getCompressHelper(context, fileHelper));
  }
}
