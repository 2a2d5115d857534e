/*
 * Supplies the PostNotificationCache on each get() through
 * BaseModule.provideNewPostNotificationCache, which needs no dependencies.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.PostNotificationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideNewPostNotificationCacheFactory
    implements Factory<PostNotificationCache> {
  private final BaseModule module;

  public BaseModule_ProvideNewPostNotificationCacheFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public PostNotificationCache get() {
    return provideNewPostNotificationCache(module);
  }

  public static BaseModule_ProvideNewPostNotificationCacheFactory create(BaseModule module) {
    return new BaseModule_ProvideNewPostNotificationCacheFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so
   * injection fails at once and no consumer is left holding a null cache.
   */
  public static PostNotificationCache provideNewPostNotificationCache(BaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewPostNotificationCache());
  }
}
