/*
 * Sets the three injected fields of PostNotificationsProcessService. injectMembers takes one value
 * from each provider and passes each to its own static setter. The setters write straight into
 * fields declared without private, so each can also be called on its own with any value.
 */
package com.ralvidor.babyinside.platform.service;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostNotificationsProcessService_MembersInjector implements MembersInjector<PostNotificationsProcessService> {
  /**
   * Providers are kept rather than resolved values, so each injectMembers call obtains its
   * dependencies at that moment.
   */
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<IRepositoryNotifications> repositoryNotificationsProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public PostNotificationsProcessService_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<IRepositoryNotifications> repositoryNotificationsProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryNotificationsProvider = repositoryNotificationsProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  public static MembersInjector<PostNotificationsProcessService> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<IRepositoryNotifications> repositoryNotificationsProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new PostNotificationsProcessService_MembersInjector(repositoryPreferencesProvider, repositoryNotificationsProvider, repositoryLangProvider);
  }

  @Override
  public void injectMembers(PostNotificationsProcessService instance) {
    // The fields are filled in the order preferences, notifications, language. No setter reads
    // another field, so this order has no effect. Each provider's get() runs once per injected
    // instance.
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    injectRepositoryNotifications(instance, repositoryNotificationsProvider.get());
    injectRepositoryLang(instance, repositoryLangProvider.get());
  }

  /**
   * No null check is made: whatever the provider returns is stored as is.
   */
  public static void injectRepositoryPreferences(PostNotificationsProcessService instance,
      RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }

  public static void injectRepositoryNotifications(PostNotificationsProcessService instance,
      IRepositoryNotifications repositoryNotifications) {
    instance.repositoryNotifications = repositoryNotifications;
  }

  public static void injectRepositoryLang(PostNotificationsProcessService instance,
      RepositoryLang repositoryLang) {
    instance.repositoryLang = repositoryLang;
  }
}
