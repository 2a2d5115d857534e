/*
 * Fills the injected fields of HeightPickerDialogFragment from three providers, in Dagger's
 * members-injector form. injectMembers first sets the Android injector inherited from
 * DaggerDialogFragment. It then assigns the two repositories through the static helpers, calling
 * get() on each provider every time it runs. The helpers write the fragment's package-private
 * fields directly, which is why this class sits in the fragment's package.
 */
package com.ralvidor.babyinside.presentation.view;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class HeightPickerDialogFragment_MembersInjector implements MembersInjector<HeightPickerDialogFragment> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<RepositoryWeightControl> repositoryWeightControlProvider;
    private final Provider<RepositoryLang> repositoryLangProvider;

    public HeightPickerDialogFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<RepositoryWeightControl> repositoryWeightControlProvider,
            Provider<RepositoryLang> repositoryLangProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.repositoryWeightControlProvider = repositoryWeightControlProvider;
        this.repositoryLangProvider = repositoryLangProvider;
    }

    /**
     * Builds a new injector holding the given providers, the same as calling the constructor.
     */
    public static MembersInjector<HeightPickerDialogFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<RepositoryWeightControl> repositoryWeightControlProvider,
            Provider<RepositoryLang> repositoryLangProvider) {
        return new HeightPickerDialogFragment_MembersInjector(androidInjectorProvider,
                repositoryWeightControlProvider, repositoryLangProvider);
    }

    @Override
    public void injectMembers(HeightPickerDialogFragment instance) {
        // The base class's injector is set before the fragment's own fields.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
                androidInjectorProvider.get());
        injectRepositoryWeightControl(instance, repositoryWeightControlProvider.get());
        injectRepositoryLang(instance, repositoryLangProvider.get());
    }

    /**
     * Assigns the field with no null check, so a null repository is stored as given.
     */
    public static void injectRepositoryWeightControl(HeightPickerDialogFragment instance,
                                                     RepositoryWeightControl repositoryWeightControl) {
        instance.repositoryWeightControl = repositoryWeightControl;
    }

    public static void injectRepositoryLang(HeightPickerDialogFragment instance,
                                            RepositoryLang repositoryLang) {
        instance.repositoryLang = repositoryLang;
    }
}
