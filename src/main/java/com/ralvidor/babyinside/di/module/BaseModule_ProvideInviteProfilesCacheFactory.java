/*
 * Supplies the InviteProfilesCache by calling BaseModule.provideInviteProfilesCache, which takes
 * no arguments.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.InviteProfilesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideInviteProfilesCacheFactory
    implements Factory<InviteProfilesCache> {
  private final BaseModule module;

  public BaseModule_ProvideInviteProfilesCacheFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public InviteProfilesCache get() {
    // The factory holds no cache itself, so whether one cache is shared across injections depends
    // on the module method or on scoping applied around this factory. A null return fails in the
    // static helper with NullPointerException.
    return provideInviteProfilesCache(module);
  }

  public static BaseModule_ProvideInviteProfilesCacheFactory create(BaseModule module) {
    return new BaseModule_ProvideInviteProfilesCacheFactory(module);
  }

  public static InviteProfilesCache provideInviteProfilesCache(BaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInviteProfilesCache());
  }
}
