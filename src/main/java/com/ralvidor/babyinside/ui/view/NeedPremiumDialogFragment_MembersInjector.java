/*
 * Fills the injected fields of NeedPremiumDialogFragment from four providers. injectMembers first
 * sets the inherited Android injector through the base class's injector, then the calendar
 * navigator, the breath training navigator and the preferences repository. Each call takes one
 * value from each provider. The static inject methods write one field each and can also be called
 * on their own.
 */
package com.ralvidor.babyinside.ui.view;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.ui.navigation.navigators.BreathTrainingNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class NeedPremiumDialogFragment_MembersInjector implements MembersInjector<NeedPremiumDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  private final Provider<BreathTrainingNavigator> breathTrainingNavigatorProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  /**
   * Providers are stored, not resolved. Values are fetched only when injectMembers runs, so one
   * injector can serve many fragment instances.
   */
  public NeedPremiumDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<BreathTrainingNavigator> breathTrainingNavigatorProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
    this.breathTrainingNavigatorProvider = breathTrainingNavigatorProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  /**
   * Static factory, equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<NeedPremiumDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<BreathTrainingNavigator> breathTrainingNavigatorProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new NeedPremiumDialogFragment_MembersInjector(androidInjectorProvider, calendarNavigatorProvider, breathTrainingNavigatorProvider, repositoryPreferencesProvider);
  }

  @Override
  public void injectMembers(NeedPremiumDialogFragment instance) {
    // The base class's field is set first, matching Dagger's supertype-then-subtype order of
    // member injection.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
    injectBreathTrainingNavigator(instance, breathTrainingNavigatorProvider.get());
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
  }

  /**
   * These setters write package-private fields directly, which only works because this class sits
   * in the fragment's package.
   */
  public static void injectCalendarNavigator(NeedPremiumDialogFragment instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }

  public static void injectBreathTrainingNavigator(NeedPremiumDialogFragment instance,
      BreathTrainingNavigator breathTrainingNavigator) {
    instance.breathTrainingNavigator = breathTrainingNavigator;
  }

  public static void injectRepositoryPreferences(NeedPremiumDialogFragment instance,
      RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }
}
