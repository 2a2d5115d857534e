/*
 * Supplies WorkersManager to the Dagger graph through BaseModule.provideWorkersManager. The
 * constructor stores the module and providers for Context, RepositoryUser, RepositoryPreferences
 * and RepositoryWeightControl. On each get() call they are resolved and passed to the static
 * method, which calls the module and rejects a null result. This class keeps no instance, so reuse
 * depends only on how the component wraps this factory.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl;
import com.ralvidor.babyinside.platform.work.WorkersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideWorkersManagerFactory implements Factory<WorkersManager> {
    private final BaseModule module;

    private final Provider<Context> contextProvider;

    private final Provider<RepositoryUser> repositoryUserProvider;

    private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

    private final Provider<RepositoryWeightControl> repositoryWeightControlProvider;

    /**
     * The providers are only stored here. No dependency is created until get() runs, so building
     * the factory has no side effects.
     */
    public BaseModule_ProvideWorkersManagerFactory(BaseModule module, Provider<Context> contextProvider, Provider<RepositoryUser> repositoryUserProvider, Provider<RepositoryPreferences> repositoryPreferencesProvider, Provider<RepositoryWeightControl> repositoryWeightControlProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryUserProvider = repositoryUserProvider;
        this.repositoryPreferencesProvider = repositoryPreferencesProvider;
        this.repositoryWeightControlProvider = repositoryWeightControlProvider;
    }

    @Override
    public WorkersManager get() {
        // Each call requests all four dependencies in the module method's parameter order. A
        // failing provider stops the call before the module method runs.
        return provideWorkersManager(module, contextProvider.get(), repositoryUserProvider.get(), repositoryPreferencesProvider.get(), repositoryWeightControlProvider.get());
    }

    /**
     * Static creation method that the component calls while wiring bindings. It simply forwards to
     * the constructor.
     */
    public static BaseModule_ProvideWorkersManagerFactory create(BaseModule module, Provider<Context> contextProvider, Provider<RepositoryUser> repositoryUserProvider, Provider<RepositoryPreferences> repositoryPreferencesProvider, Provider<RepositoryWeightControl> repositoryWeightControlProvider) {
        return new BaseModule_ProvideWorkersManagerFactory(module, contextProvider, repositoryUserProvider, repositoryPreferencesProvider, repositoryWeightControlProvider);
    }

    /**
     * Public static access allows building the manager from already-resolved objects, bypassing
     * the providers entirely.
     */
    public static WorkersManager provideWorkersManager(BaseModule instance, Context context, RepositoryUser repositoryUser, RepositoryPreferences repositoryPreferences, RepositoryWeightControl repositoryWeightControl) {
        // The arguments pass straight through to the module method. checkNotNullFromProvides
        // throws if the module returns null, so callers never receive a null WorkersManager.
        return Preconditions.checkNotNullFromProvides(instance.provideWorkersManager(context, repositoryUser, repositoryPreferences, repositoryWeightControl));
    }
}
