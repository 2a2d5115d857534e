/*
 * Dagger members injector that fills the repositoryPreferences field of
 * PregnancyFirebaseMessagingService. injectMembers resolves a value from the stored provider on
 * each call and hands it to the static injectRepositoryPreferences. That method is public and
 * static, so the field can be set without an injector instance.
 */
package com.ralvidor.babyinside.platform.service;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PregnancyFirebaseMessagingService_MembersInjector implements MembersInjector<PregnancyFirebaseMessagingService> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  public PregnancyFirebaseMessagingService_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  public static MembersInjector<PregnancyFirebaseMessagingService> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new PregnancyFirebaseMessagingService_MembersInjector(repositoryPreferencesProvider);
  }

  @Override
  public void injectMembers(PregnancyFirebaseMessagingService instance) {
    // The provider is resolved at injection time, so its scope decides whether each service
    // instance gets a shared or a new preferences object.
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.ralvidor.babyinside.platform.service.PregnancyFirebaseMessagingService.repositoryPreferences")
  public static void injectRepositoryPreferences(PregnancyFirebaseMessagingService instance,
      RepositoryPreferences repositoryPreferences) {
    // The field is assigned directly after construction, so it must not be private and has no
    // value yet inside the service's constructor.
    instance.repositoryPreferences = repositoryPreferences;
  }
}
