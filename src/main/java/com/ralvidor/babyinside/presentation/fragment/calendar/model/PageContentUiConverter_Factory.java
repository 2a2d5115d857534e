/*
 * Supplies PageContentUiConverter objects for Dagger: create() hands back one shared factory held
 * in a lazily loaded holder class, while get() and newInstance() build a new converter on each
 * call.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar.model;

import dagger.internal.Factory;

public final class PageContentUiConverter_Factory implements Factory<PageContentUiConverter> {
  @Override
  public PageContentUiConverter get() {
    return newInstance();
  }

  public static PageContentUiConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageContentUiConverter newInstance() {
    return new PageContentUiConverter();
  }

  private static final class InstanceHolder {
    private static final PageContentUiConverter_Factory INSTANCE = new PageContentUiConverter_Factory();
  }
}
