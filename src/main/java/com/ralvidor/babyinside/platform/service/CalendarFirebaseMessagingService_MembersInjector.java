/*
 * Sets the single injected field of CalendarFirebaseMessagingService. injectMembers takes a
 * RepositoryPreferences from the provider on each call and hands it to the static setter. The
 * setter writes straight into the field from another class, so that field must not be private.
 */
package com.ralvidor.babyinside.platform.service;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFirebaseMessagingService_MembersInjector implements MembersInjector<CalendarFirebaseMessagingService> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  public CalendarFirebaseMessagingService_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  public static MembersInjector<CalendarFirebaseMessagingService> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new CalendarFirebaseMessagingService_MembersInjector(repositoryPreferencesProvider);
  }

  @Override
  public void injectMembers(CalendarFirebaseMessagingService instance) {
    // The provider's get() runs once per injected instance, so whether services share one
    // RepositoryPreferences depends on how the provider is bound.
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
  }

  public static void injectRepositoryPreferences(
      CalendarFirebaseMessagingService instance, RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }
}
