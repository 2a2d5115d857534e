/*
 * Builds BabyInfoViewModel instances from eight dependency providers. create wraps the providers
 * in a factory, and each get() call pulls one value from every provider and passes them to
 * newInstance, which calls the view model's constructor. newInstance can also be called directly
 * with ready-made dependencies, for example in tests, without any providers.
 */
package com.ralvidor.babyinside.ui.babyinfo;

import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods;
import com.ralvidor.babyinside.mvp.presenter.calendar.ReadableDateFormatter;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BabyInfoViewModel_Factory implements Factory<BabyInfoViewModel> {
  /**
   * The eight providers are held in the same order as the view model's constructor parameters;
   * get() relies on that order when it forwards values.
   */
  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<RepositoryCalendarPeriodInfo> repositoryCalendarPeriodInfoProvider;

  private final Provider<RepositoryCalendarPeriods> repositoryCalendarPeriodsProvider;

  private final Provider<ReadableDateFormatter> dateFormatterProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * Named repositoryPremiumProvider but supplies a RepositoryFeaturesStatus, which becomes the
   * sixth constructor argument.
   */
  private final Provider<RepositoryFeaturesStatus> repositoryPremiumProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public BabyInfoViewModel_Factory(Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryCalendarPeriodInfo> repositoryCalendarPeriodInfoProvider,
      Provider<RepositoryCalendarPeriods> repositoryCalendarPeriodsProvider,
      Provider<ReadableDateFormatter> dateFormatterProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<RepositoryFeaturesStatus> repositoryPremiumProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.repositoryUserProvider = repositoryUserProvider;
    this.repositoryCalendarPeriodInfoProvider = repositoryCalendarPeriodInfoProvider;
    this.repositoryCalendarPeriodsProvider = repositoryCalendarPeriodsProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.repositoryPremiumProvider = repositoryPremiumProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public BabyInfoViewModel get() {
    // Produces a new BabyInfoViewModel on every call; this factory does no caching, so any sharing
    // must come from the ViewModelProvider that calls it.
    return newInstance(repositoryUserProvider.get(), repositoryCalendarPeriodInfoProvider.get(), repositoryCalendarPeriodsProvider.get(), dateFormatterProvider.get(), mainNavigatorProvider.get(), repositoryPremiumProvider.get(), repositoryPreferencesProvider.get(), trackerHelperProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same eight providers.
   */
  public static BabyInfoViewModel_Factory create(
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryCalendarPeriodInfo> repositoryCalendarPeriodInfoProvider,
      Provider<RepositoryCalendarPeriods> repositoryCalendarPeriodsProvider,
      Provider<ReadableDateFormatter> dateFormatterProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<RepositoryFeaturesStatus> repositoryPremiumProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new BabyInfoViewModel_Factory(repositoryUserProvider, repositoryCalendarPeriodInfoProvider, repositoryCalendarPeriodsProvider, dateFormatterProvider, mainNavigatorProvider, repositoryPremiumProvider, repositoryPreferencesProvider, trackerHelperProvider);
  }

  public static BabyInfoViewModel newInstance(RepositoryUser repositoryUser,
      RepositoryCalendarPeriodInfo repositoryCalendarPeriodInfo,
      RepositoryCalendarPeriods repositoryCalendarPeriods, ReadableDateFormatter dateFormatter,
      MainNavigator mainNavigator, RepositoryFeaturesStatus repositoryPremium,
      RepositoryPreferences repositoryPreferences, TrackerHelper trackerHelper) {
    // Changing the parameter order or count of BabyInfoViewModel's constructor requires changing
    // this call, get() and create together.
    return new BabyInfoViewModel(repositoryUser, repositoryCalendarPeriodInfo, repositoryCalendarPeriods, dateFormatter, mainNavigator, repositoryPremium, repositoryPreferences, trackerHelper);
  }
}
