/*
 * Dagger module that puts DebugScopeActivity's subcomponent factory into the class-keyed map of
 * AndroidInjector factories. An injection request for DebugScopeActivity.class is then served by
 * DebugScopeActivitySubcomponent.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.activity.DebugScopeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuilder_BindDebugActivity.DebugScopeActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindDebugActivity {
  private ActivityBuilder_BindDebugActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DebugScopeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DebugScopeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DebugScopeActivitySubcomponent extends AndroidInjector<DebugScopeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugScopeActivity> {}
  }
}
