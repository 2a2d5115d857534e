/*
 * Supplies BroadcastReceiversManager to the Dagger graph by calling
 * BaseModule.provideBroacastReceiversManager. The constructor only stores the module and four
 * providers. get() then asks each provider for its value and passes all of them, in order, to the
 * static method, which calls the module method and rejects a null result. Nothing is cached here,
 * so each get() call produces whatever the module method returns on that call.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.platform.broadcast.BroadcastReceiversManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideBroacastReceiversManagerFactory implements Factory<BroadcastReceiversManager> {
    private final BaseModule module;

    private final Provider<Context> contextProvider;

    private final Provider<RepositoryLang> repositoryLangProvider;

    private final Provider<RepositoryUser> repositoryUserProvider;

    private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

    /**
     * Parameter order here and in create must match what the component passes: context, language
     * repository, user repository, preferences repository.
     */
    public BaseModule_ProvideBroacastReceiversManagerFactory(BaseModule module, Provider<Context> contextProvider, Provider<RepositoryLang> repositoryLangProvider, Provider<RepositoryUser> repositoryUserProvider, Provider<RepositoryPreferences> repositoryPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryLangProvider = repositoryLangProvider;
        this.repositoryUserProvider = repositoryUserProvider;
        this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    }

    @Override
    public BroadcastReceiversManager get() {
        // Providers are queried left to right at call time. If any provider throws, the module
        // method is never reached.
        return provideBroacastReceiversManager(module, contextProvider.get(), repositoryLangProvider.get(), repositoryUserProvider.get(), repositoryPreferencesProvider.get());
    }

    /**
     * Static creation method used by the component. It resolves nothing; the dependencies are
     * first requested in get().
     */
    public static BaseModule_ProvideBroacastReceiversManagerFactory create(BaseModule module, Provider<Context> contextProvider, Provider<RepositoryLang> repositoryLangProvider, Provider<RepositoryUser> repositoryUserProvider, Provider<RepositoryPreferences> repositoryPreferencesProvider) {
        return new BaseModule_ProvideBroacastReceiversManagerFactory(module, contextProvider, repositoryLangProvider, repositoryUserProvider, repositoryPreferencesProvider);
    }

    /**
     * The static method lets a caller that already holds resolved dependencies build the manager
     * without creating a Factory instance.
     */
    public static BroadcastReceiversManager provideBroacastReceiversManager(BaseModule instance, Context context, RepositoryLang repositoryLang, RepositoryUser repositoryUser, RepositoryPreferences repositoryPreferences) {
        // The argument order must follow the module method's signature (context, lang, user,
        // preferences). A null result makes checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(instance.provideBroacastReceiversManager(context, repositoryLang, repositoryUser, repositoryPreferences));
    }
}
