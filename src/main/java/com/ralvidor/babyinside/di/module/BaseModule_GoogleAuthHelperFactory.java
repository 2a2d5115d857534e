/*
 * Supplies GoogleAuthHelper to Dagger. get() resolves a Context and delegates to
 * BaseModule.googleAuthHelper through the static proxy. A null result fails with an exception.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.platform.auth.GoogleAuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#googleAuthHelper(Context)
 */
public final class BaseModule_GoogleAuthHelperFactory implements Factory<GoogleAuthHelper> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_GoogleAuthHelperFactory(BaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAuthHelper get() {
    // The proxy shares its name with the module method it forwards to, googleAuthHelper, rather
    // than using a get prefix.
    return googleAuthHelper(module, contextProvider.get());
  }

  public static BaseModule_GoogleAuthHelperFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_GoogleAuthHelperFactory(module, contextProvider);
  }

  /**
   * Proxies {@link BaseModule#googleAuthHelper(Context)}.
   */
  public static GoogleAuthHelper googleAuthHelper(BaseModule instance, Context context) {
    // A null from the module method surfaces as a NullPointerException, so injected
    // GoogleAuthHelper fields are never null.
    return Preconditions.checkNotNullFromProvides(instance.googleAuthHelper(context));
  }
}
