/*
 * Supplies AboutSummaryConverter objects through the Factory interface: get and newInstance each
 * build a new converter with no arguments, while create returns one shared factory that the nested
 * holder class creates on first use.
 */
package com.ralvidor.babyinside.data.db.model.summary.about;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutSummaryConverter_Factory implements Factory<AboutSummaryConverter> {
  @Override
  public AboutSummaryConverter get() {
    return newInstance();
  }

  public static AboutSummaryConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AboutSummaryConverter newInstance() {
    return new AboutSummaryConverter();
  }

  private static final class InstanceHolder {
    private static final AboutSummaryConverter_Factory INSTANCE = new AboutSummaryConverter_Factory();
  }
}
