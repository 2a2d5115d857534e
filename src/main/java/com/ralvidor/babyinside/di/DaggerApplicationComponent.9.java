package com.ralvidor.babyinside.di;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindCorrectDateFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindCorrectUltrasoundDateFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindDetermineLoadingFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentVideoPlayer;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindObstetricDateFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSelectLastPeriodFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSelectWeekDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSelectWeekFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindService;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSettingsFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindShowWeekInfoVideoDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindWelcomeFragment;
import com.ralvidor.babyinside.mvp.presenter.PresenterDetermineLoading;
import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.SettingsPresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.WelcomePresenter;
import com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper;
import com.ralvidor.babyinside.platform.service.CalendarFirebaseMessagingService;
import com.ralvidor.babyinside.platform.service.CalendarFirebaseMessagingService_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.FragmentVideoPlayer;
import com.ralvidor.babyinside.ui.fragment.settings.CorrectDateFragment;
import com.ralvidor.babyinside.ui.fragment.settings.CorrectDateFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.SettingsFragment;
import com.ralvidor.babyinside.ui.fragment.settings.SettingsFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.WelcomeFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.WelcomeFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.CorrectUltrasoundDateFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.CorrectUltrasoundDateFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.DetermineLoadingFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.DetermineLoadingFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.ObstetricDateFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.ObstetricDateFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectDateFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectDateFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekDialogFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekDialogFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekFragment_MembersInjector;
import com.ralvidor.babyinside.ui.view.ShowWeekInfoVideoDialogFragment;
import com.ralvidor.babyinside.ui.view.ShowWeekInfoVideoDialogFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unchecked warnings are suppressed for the whole component, so the compiler does not flag raw or
 * unchecked provider conversions in it.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These provider fields are not final and start as null. They must be assigned before any
   * subcomponent injects, or the get() calls below throw NullPointerException.
   */
  private Provider<HttpProxyCacheServer> getProxyCacheServerProvider;

  private Provider<RewardedVideoLoaderHelper> getRewardedLoaderHelperProvider;

  /**
   * The same provider feeds both SelectWeekFragment and SelectWeekDialogFragment. Whether the two
   * share one presenter depends on how this provider was built.
   */
  private Provider<SelectWeekPresenter> getSelectWeekPresenterProvider;

  private Provider<WelcomePresenter> getWelcomePresenterProvider;

  /**
   * Despite its name, this provider supplies RepositoryPreferences, and only the messaging
   * service's injector uses it.
   */
  private Provider<RepositoryPreferences> getCacheStorageProvider;

  private Provider<CorrectDatePresenter> provideCorrectDatePresenterProvider;

  private Provider<SelectDatePresenter> getSelectLastPeriodPresenterProvider;

  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  private Provider<PresenterDetermineLoading> getPresenterDetermineLoadingProvider;

  /**
   * These are inner, not static, classes so they can read the outer component's providers. Each
   * one therefore keeps a reference to that component.
   */
  private final class SelectWeekFragmentSubcomponentImpl implements FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent {
    /**
     * The fragment argument is not kept. Injection only touches the fragment passed later to
     * inject().
     */
    private SelectWeekFragmentSubcomponentImpl(SelectWeekFragment fragment) {
    }

    @Override
    public void inject(SelectWeekFragment fragment) {
      // The returned instance is ignored. Injection works by mutating the fragment.
      injectSelectWeekFragment(fragment);
    }

    private SelectWeekFragment injectSelectWeekFragment(SelectWeekFragment instance) {
      // get() is called on every inject, so a fragment injected again receives whatever the
      // provider yields at that moment.
      SelectWeekFragment_MembersInjector.injectPresenter(instance, getSelectWeekPresenterProvider.get());
      return instance;
    }
  }

  /**
   * create() is the only way these subcomponents are built, because their constructors are
   * private.
   */
  private final class SelectWeekFragmentSubcomponentFactory implements FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent create(
        SelectWeekFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new SelectWeekFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DetermineLoadingFragmentSubcomponentImpl implements FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent {
    private DetermineLoadingFragmentSubcomponentImpl(DetermineLoadingFragment fragment) {
    }

    @Override
    public void inject(DetermineLoadingFragment fragment) {
      injectDetermineLoadingFragment(fragment);
    }

    private DetermineLoadingFragment injectDetermineLoadingFragment(
        DetermineLoadingFragment instance) {
      DetermineLoadingFragment_MembersInjector.injectPresenter(instance, getPresenterDetermineLoadingProvider.get());
      return instance;
    }
  }

  private final class DetermineLoadingFragmentSubcomponentFactory implements FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent create(
        DetermineLoadingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetermineLoadingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SelectWeekDialogFragmentSubcomponentImpl implements FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent {
    private SelectWeekDialogFragmentSubcomponentImpl(SelectWeekDialogFragment fragment) {
    }

    @Override
    public void inject(SelectWeekDialogFragment fragment) {
      injectSelectWeekDialogFragment(fragment);
    }

    private SelectWeekDialogFragment injectSelectWeekDialogFragment(
        SelectWeekDialogFragment instance) {
      SelectWeekDialogFragment_MembersInjector.injectPresenter(instance, getSelectWeekPresenterProvider.get());
      return instance;
    }
  }

  private final class SelectWeekDialogFragmentSubcomponentFactory implements FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent create(
        SelectWeekDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectWeekDialogFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The outer type's name says fragment, but it binds a messaging service. The same create/inject
   * pattern applies.
   */
  private final class CalendarFirebaseMessagingServiceSubcomponentImpl implements FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent {
    private CalendarFirebaseMessagingServiceSubcomponentImpl(CalendarFirebaseMessagingService service) {
    }

    @Override
    public void inject(CalendarFirebaseMessagingService service) {
      injectCalendarFirebaseMessagingService(service);
    }

    private CalendarFirebaseMessagingService injectCalendarFirebaseMessagingService(
        CalendarFirebaseMessagingService instance) {
      // The service's only injected member is the preferences repository. It must not read that
      // member before inject runs.
      CalendarFirebaseMessagingService_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
      return instance;
    }
  }

  private final class CalendarFirebaseMessagingServiceSubcomponentFactory implements FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent create(
        CalendarFirebaseMessagingService service) {
      Preconditions.checkNotNull(service);
      return new CalendarFirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * This subcomponent follows the same single-presenter pattern as the others.
   */
  private final class WelcomeFragmentSubcomponentImpl implements FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent {
    private WelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectPresenter(instance, getWelcomePresenterProvider.get());
      return instance;
    }
  }

  private final class CorrectDateFragmentSubcomponentImpl implements FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent {
    private CorrectDateFragmentSubcomponentImpl(CorrectDateFragment fragment) {
    }

    @Override
    public void inject(CorrectDateFragment fragment) {
      injectCorrectDateFragment(fragment);
    }

    private CorrectDateFragment injectCorrectDateFragment(CorrectDateFragment instance) {
      CorrectDateFragment_MembersInjector.injectPresenter(instance, provideCorrectDatePresenterProvider.get());
      return instance;
    }
  }

  private final class CorrectDateFragmentSubcomponentFactory implements FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent create(
        CorrectDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CorrectDateFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This dialog needs four collaborators, which is the most of any subcomponent here. All four are
   * set before inject returns, so the dialog must not use them earlier.
   */
  private final class ShowWeekInfoVideoDialogFragmentSubcomponentImpl implements FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent {
    private ShowWeekInfoVideoDialogFragmentSubcomponentImpl(ShowWeekInfoVideoDialogFragment fragment) {
    }

    @Override
    public void inject(ShowWeekInfoVideoDialogFragment fragment) {
      injectShowWeekInfoVideoDialogFragment(fragment);
    }

    private ShowWeekInfoVideoDialogFragment injectShowWeekInfoVideoDialogFragment(
        ShowWeekInfoVideoDialogFragment instance) {
      // The navigator and tracker come from methods of the outer component, while the cache server
      // and ad helper come from stored providers.
      ShowWeekInfoVideoDialogFragment_MembersInjector.injectCalendarNavigator(instance, calendarNavigator());
      // Only this dialog receives the video cache proxy here. FragmentVideoPlayer receives
      // nothing.
      ShowWeekInfoVideoDialogFragment_MembersInjector.injectProxyCacheServer(instance, getProxyCacheServerProvider.get());
      ShowWeekInfoVideoDialogFragment_MembersInjector.injectRewardedVideoLoaderHelper(instance, getRewardedLoaderHelperProvider.get());
      ShowWeekInfoVideoDialogFragment_MembersInjector.injectTrackerHelper(instance, trackerHelper());
      return instance;
    }
  }

  private final class ShowWeekInfoVideoDialogFragmentSubcomponentFactory implements FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent create(
        ShowWeekInfoVideoDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShowWeekInfoVideoDialogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, provideSettingsPresenterProvider.get());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentFactory implements FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class FragmentVideoPlayerSubcomponentImpl implements FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent {
    /**
     * The constructor discards the fragment, just as it does in the other subcomponents.
     */
    private FragmentVideoPlayerSubcomponentImpl(FragmentVideoPlayer fragment) {
    }

    // FragmentVideoPlayer has no injected members.
    @Override
    public void inject(FragmentVideoPlayer fragment) {
    }
  }

  private final class FragmentVideoPlayerSubcomponentFactory implements FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent create(
        FragmentVideoPlayer fragment) {
      Preconditions.checkNotNull(fragment);
      return new FragmentVideoPlayerSubcomponentImpl(fragment);
    }
  }

  /**
   * The binding is named for selecting the last period, while the fragment and presenter types are
   * named SelectDate. The provider used is getSelectLastPeriodPresenterProvider.
   */
  private final class SelectDateFragmentSubcomponentImpl implements FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent {
    private SelectDateFragmentSubcomponentImpl(SelectDateFragment fragment) {
    }

    @Override
    public void inject(SelectDateFragment fragment) {
      injectSelectDateFragment(fragment);
    }

    private SelectDateFragment injectSelectDateFragment(SelectDateFragment instance) {
      SelectDateFragment_MembersInjector.injectPresenter(instance, getSelectLastPeriodPresenterProvider.get());
      return instance;
    }
  }

  private final class SelectDateFragmentSubcomponentFactory implements FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent create(
        SelectDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectDateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ObstetricDateFragmentSubcomponentImpl implements FragmentBuilder_BindObstetricDateFragment.ObstetricDateFragmentSubcomponent {
    private ObstetricDateFragmentSubcomponentImpl(ObstetricDateFragment fragment) {
    }

    @Override
    public void inject(ObstetricDateFragment fragment) {
      injectObstetricDateFragment(fragment);
    }

    private ObstetricDateFragment injectObstetricDateFragment(ObstetricDateFragment instance) {
      // The presenter comes from a method of the outer component rather than a stored provider
      // field, unlike most fragments here.
      ObstetricDateFragment_MembersInjector.injectPresenter(instance, obsetetricDatePresenter());
      return instance;
    }
  }

  private final class ObstetricDateFragmentSubcomponentFactory implements FragmentBuilder_BindObstetricDateFragment.ObstetricDateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindObstetricDateFragment.ObstetricDateFragmentSubcomponent create(
        ObstetricDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ObstetricDateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CorrectUltrasoundDateFragmentSubcomponentImpl implements FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent {
    private CorrectUltrasoundDateFragmentSubcomponentImpl(CorrectUltrasoundDateFragment fragment) {
    }

    @Override
    public void inject(CorrectUltrasoundDateFragment fragment) {
      injectCorrectUltrasoundDateFragment(fragment);
    }

    private CorrectUltrasoundDateFragment injectCorrectUltrasoundDateFragment(
        CorrectUltrasoundDateFragment instance) {
      // Like ObstetricDateFragment, this presenter is obtained through an outer component method
      // instead of a provider field.
      CorrectUltrasoundDateFragment_MembersInjector.injectPresenter(instance, correctUltrasoundDatePresenter());
      return instance;
    }
  }

  private final class CorrectUltrasoundDateFragmentSubcomponentFactory implements FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent create(
        CorrectUltrasoundDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CorrectUltrasoundDateFragmentSubcomponentImpl(fragment);
    }
  }
}
