/*
 * Supplies an IntentHelper built by BaseModule.provideIntentHelper from a Context. Each get()
 * fetches the context from its provider and passes it through the static helper, which rejects a
 * null module result.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.platform.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideIntentHelperFactory implements Factory<IntentHelper> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideIntentHelperFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentHelper get() {
    // The context is resolved at call time, not at construction, so creating the factory does not
    // ask the context binding for anything.
    return provideIntentHelper(module, contextProvider.get());
  }

  public static BaseModule_ProvideIntentHelperFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideIntentHelperFactory(module, contextProvider);
  }

  public static IntentHelper provideIntentHelper(BaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentHelper(context));
  }
}
