package com.ralvidor.babyinside.di;
import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindMainActivity;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindPostScope;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindSingleActivity;
import com.ralvidor.babyinside.di.module.BaseModule;
import com.ralvidor.babyinside.di.module.DbModule;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCalendar;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCalendarAdvices;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCalendarToday;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentConfirm;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCorrectionDateByUltrasound;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentEveryDayArticle;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentLanguages;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentServices;
import com.ralvidor.babyinside.di.module.NavigationModule;
import com.ralvidor.babyinside.di.module.NetworkModule;
import com.ralvidor.babyinside.di.module.PresenterModule;
import com.ralvidor.babyinside.di.module.RepositoryModule;
import com.ralvidor.babyinside.mvp.presenter.PresenterMain;
import com.ralvidor.babyinside.mvp.presenter.PresenterPostScope;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendar;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendarToday;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices;
import com.ralvidor.babyinside.platform.PostAuthHelper;
import com.ralvidor.babyinside.ui.activity.ActivityBase_MembersInjector;
import com.ralvidor.babyinside.ui.activity.ActivityMain;
import com.ralvidor.babyinside.ui.activity.ActivityMain_MembersInjector;
import com.ralvidor.babyinside.ui.activity.ActivitySingleScreen;
import com.ralvidor.babyinside.ui.activity.PostScopeActivity;
import com.ralvidor.babyinside.ui.activity.PostScopeActivity_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.FragmentServices;
import com.ralvidor.babyinside.ui.fragment.FragmentServices_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendar;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarAdvices;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarAdvices_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarToday;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarToday_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendar_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentEveryDayArticle;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentEveryDayArticle_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentConfirm;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentConfirm_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentCorrectionDateByUltrasound;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentCorrectionDateByUltrasound_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentLanguages;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentLanguages_MembersInjector;
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Root graph for the App. Each inner subcomponent is a non-static inner class, so it reads the
 * provider fields below through this enclosing instance, and every activity and fragment injected
 * through one component shares the same bindings.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These provider fields are not final and are read lazily by the inner classes. Each must be
   * assigned before any inject call that uses it runs. Otherwise get() is called on null and
   * throws NullPointerException.
   */
  private Provider<MainNavigator> provideMainNavigatorProvider;

  private Provider<PostAuthHelper> getPostAuthHelperProvider;

  private Provider<ExecutorService> provideThreadPoolProvider;

  private Provider<PresenterEveryDayArticle> getPresenterEveryDayArticleProvider;

  private Provider<PresenterCalendar> getPresenterCalendarProvider;

  private Provider<PresenterCalendarToday> getPresenterCalendarTodayProvider;

  private Provider<PresenterMain> getPresenterActivityMainProvider;

  private Provider<PresenterAdvices> presenterAdvicesProvider;

  private Provider<PresenterPostScope> getPresenterPostScopeProvider;

  /**
   * Builds fresh module instances on every call, so two create() calls yield two independent
   * graphs that share no provider state.
   */
  private static final class Factory extends ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(App app) {
      // Rejects a null App with NullPointerException before any module is constructed.
      Preconditions.checkNotNull(app);
      return new DaggerApplicationComponent(
          new BaseModule(),
          new PresenterModule(),
          new RepositoryModule(),
          new DbModule(),
          new NetworkModule(),
          new NavigationModule(),
          app);
    }
  }

  private final class ActivityMainSubcomponentImpl
      implements ActivityBuilder_BindMainActivity.ActivityMainSubcomponent {
    /**
     * The activity is only null-checked by the factory and is not kept. Injection works on the
     * instance passed to inject, not on this one.
     */
    private ActivityMainSubcomponentImpl(ActivityMain activity) {}

    @Override
    public void inject(ActivityMain activity) {
      injectActivityMain(activity);
    }

    private ActivityMain injectActivityMain(ActivityMain instance) {
      // DoubleCheck.lazy defers the first get() on the provider until the activity asks for the
      // helper, then returns that same value from this Lazy afterwards. A new Lazy is made per
      // injection, so caching is per activity instance.
      ActivityBase_MembersInjector.injectPostAuthHelper(
          instance, DoubleCheck.lazy(getPostAuthHelperProvider));
      // Base-class members are set before the subclass members below. The same two lines appear in
      // every activity injector here and must stay in step with ActivityBase.
      ActivityBase_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // These providers are called eagerly, once per injection. Whether the activity gets a shared
      // or a new instance depends on the provider's scope, not on this call.
      ActivityMain_MembersInjector.injectMainNavigator(
          instance, provideMainNavigatorProvider.get());
      ActivityMain_MembersInjector.injectPresenter(
          instance, getPresenterActivityMainProvider.get());
      // Thread pool from the root graph; the activity does not create its own executor.
      ActivityMain_MembersInjector.injectExecutor(instance, provideThreadPoolProvider.get());
      return instance;
    }
  }

  private final class ActivityMainSubcomponentFactory
      implements ActivityBuilder_BindMainActivity.ActivityMainSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMainActivity.ActivityMainSubcomponent create(ActivityMain activity) {
      // A null activity fails here with NullPointerException rather than later inside inject.
      Preconditions.checkNotNull(activity);
      return new ActivityMainSubcomponentImpl(activity);
    }
  }

  private final class ActivitySingleScreenSubcomponentImpl
      implements ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent {
    private ActivitySingleScreenSubcomponentImpl(ActivitySingleScreen activity) {}

    @Override
    public void inject(ActivitySingleScreen activity) {
      injectActivitySingleScreen(activity);
    }

    /**
     * This screen receives only the ActivityBase members; it declares no injected fields of its
     * own here.
     */
    private ActivitySingleScreen injectActivitySingleScreen(ActivitySingleScreen instance) {
      ActivityBase_MembersInjector.injectPostAuthHelper(
          instance, DoubleCheck.lazy(getPostAuthHelperProvider));
      ActivityBase_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class ActivitySingleScreenSubcomponentFactory
      implements ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent create(
        ActivitySingleScreen activity) {
      Preconditions.checkNotNull(activity);
      return new ActivitySingleScreenSubcomponentImpl(activity);
    }
  }

  private final class PostScopeActivitySubcomponentImpl
      implements ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent {
    private PostScopeActivitySubcomponentImpl(PostScopeActivity activity) {}

    @Override
    public void inject(PostScopeActivity activity) {
      injectPostScopeActivity(activity);
    }

    /**
     * Same base injection as the other activities, then the presenter from the root graph's
     * provider.
     */
    private PostScopeActivity injectPostScopeActivity(PostScopeActivity instance) {
      ActivityBase_MembersInjector.injectPostAuthHelper(
          instance, DoubleCheck.lazy(getPostAuthHelperProvider));
      ActivityBase_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      PostScopeActivity_MembersInjector.injectPresenter(
          instance, getPresenterPostScopeProvider.get());
      return instance;
    }
  }

  private final class PostScopeActivitySubcomponentFactory
      implements ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent create(
        PostScopeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostScopeActivitySubcomponentImpl(activity);
    }
  }

  private final class FragmentCalendarSubcomponentImpl
      implements FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent {
    /**
     * Fragment subcomponents follow the same rule as the activity ones: the constructor argument
     * is unused and only the inject argument is filled.
     */
    private FragmentCalendarSubcomponentImpl(FragmentCalendar calendarFragment) {}

    @Override
    public void inject(FragmentCalendar calendarFragment) {
      injectFragmentCalendar(calendarFragment);
    }

    /**
     * Unlike the activities, fragments here get no post-auth helper or Android injector, only
     * their presenters.
     */
    private FragmentCalendar injectFragmentCalendar(FragmentCalendar instance) {
      FragmentCalendar_MembersInjector.injectPresenterCalendar(
          instance, getPresenterCalendarProvider.get());
      return instance;
    }
  }

  private final class FragmentCalendarSubcomponentFactory
      implements FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent create(
        FragmentCalendar calendarFragment) {
      Preconditions.checkNotNull(calendarFragment);
      return new FragmentCalendarSubcomponentImpl(calendarFragment);
    }
  }

  private final class FragmentCalendarTodaySubcomponentImpl
      implements FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent {
    private FragmentCalendarTodaySubcomponentImpl(FragmentCalendarToday calendarTodayFragment) {}

    @Override
    public void inject(FragmentCalendarToday calendarTodayFragment) {
      injectFragmentCalendarToday(calendarTodayFragment);
    }

    private FragmentCalendarToday injectFragmentCalendarToday(FragmentCalendarToday instance) {
      FragmentCalendarToday_MembersInjector.injectPresenter(
          instance, getPresenterCalendarTodayProvider.get());
      // The sections presenter is resolved by a component method at each injection, not held in a
      // provider field.
      FragmentCalendarToday_MembersInjector.injectPresenterSections(
          instance, iPresenterSections());
      return instance;
    }
  }

  private final class FragmentCalendarTodaySubcomponentFactory
      implements FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent create(
        FragmentCalendarToday calendarTodayFragment) {
      Preconditions.checkNotNull(calendarTodayFragment);
      return new FragmentCalendarTodaySubcomponentImpl(calendarTodayFragment);
    }
  }

  private final class FragmentConfirmSubcomponentImpl
      implements FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent {
    private FragmentConfirmSubcomponentImpl(FragmentConfirm confirmFragment) {}

    @Override
    public void inject(FragmentConfirm confirmFragment) {
      injectFragmentConfirm(confirmFragment);
    }

    private FragmentConfirm injectFragmentConfirm(FragmentConfirm instance) {
      // Resolved at each injection through a component method rather than a stored provider.
      FragmentConfirm_MembersInjector.injectPresenter(instance, presenterConfirm());
      return instance;
    }
  }

  private final class FragmentConfirmSubcomponentFactory
      implements FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent create(
        FragmentConfirm confirmFragment) {
      Preconditions.checkNotNull(confirmFragment);
      return new FragmentConfirmSubcomponentImpl(confirmFragment);
    }
  }

  private final class FragmentCorrectionDateByUltrasoundSubcomponentImpl
      implements FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent {
    private FragmentCorrectionDateByUltrasoundSubcomponentImpl(
        FragmentCorrectionDateByUltrasound correctionDateByUltrasoundFragment) {}

    @Override
    public void inject(FragmentCorrectionDateByUltrasound correctionDateByUltrasoundFragment) {
      injectFragmentCorrectionDateByUltrasound(correctionDateByUltrasoundFragment);
    }

    private FragmentCorrectionDateByUltrasound injectFragmentCorrectionDateByUltrasound(
        FragmentCorrectionDateByUltrasound instance) {
      // Same pattern: the presenter comes from a component method called on each injection.
      FragmentCorrectionDateByUltrasound_MembersInjector.injectPresenter(
          instance, iPresenterCorrectionDateByUltrasound());
      return instance;
    }
  }

  private final class FragmentCorrectionDateByUltrasoundSubcomponentFactory
      implements FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent create(
        FragmentCorrectionDateByUltrasound correctionDateByUltrasoundFragment) {
      Preconditions.checkNotNull(correctionDateByUltrasoundFragment);
      return new FragmentCorrectionDateByUltrasoundSubcomponentImpl(correctionDateByUltrasoundFragment);
    }
  }

  private final class FragmentLanguagesSubcomponentImpl
      implements FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent {
    private FragmentLanguagesSubcomponentImpl(FragmentLanguages languagesFragment) {}

    @Override
    public void inject(FragmentLanguages languagesFragment) {
      injectFragmentLanguages(languagesFragment);
    }

    private FragmentLanguages injectFragmentLanguages(FragmentLanguages instance) {
      // The adapter presenter is fetched per injection, so each fragment instance gets whatever
      // that method returns at that time.
      FragmentLanguages_MembersInjector.injectPresenterAdapterLanguages(
          instance, presenterAdapterLanguages());
      return instance;
    }
  }

  private final class FragmentLanguagesSubcomponentFactory
      implements FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent create(
        FragmentLanguages languagesFragment) {
      Preconditions.checkNotNull(languagesFragment);
      return new FragmentLanguagesSubcomponentImpl(languagesFragment);
    }
  }

  private final class FragmentServicesSubcomponentImpl
      implements FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent {
    private FragmentServicesSubcomponentImpl(FragmentServices servicesFragment) {}

    @Override
    public void inject(FragmentServices servicesFragment) {
      injectFragmentServices(servicesFragment);
    }

    private FragmentServices injectFragmentServices(FragmentServices instance) {
      // Services presenter, fetched per injection through a component method.
      FragmentServices_MembersInjector.injectPresenterServices(instance, iPresenterServices());
      return instance;
    }
  }

  private final class FragmentServicesSubcomponentFactory
      implements FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent create(
        FragmentServices servicesFragment) {
      Preconditions.checkNotNull(servicesFragment);
      return new FragmentServicesSubcomponentImpl(servicesFragment);
    }
  }

  private final class FragmentCalendarAdvicesSubcomponentImpl
      implements FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent {
    private FragmentCalendarAdvicesSubcomponentImpl(FragmentCalendarAdvices calendarAdvicesFragment) {}

    @Override
    public void inject(FragmentCalendarAdvices calendarAdvicesFragment) {
      injectFragmentCalendarAdvices(calendarAdvicesFragment);
    }

    private FragmentCalendarAdvices injectFragmentCalendarAdvices(FragmentCalendarAdvices instance) {
      // The screen presenter comes from a stored provider, while the adapter presenter on the next
      // step comes from a component method. Both are set before inject returns.
      FragmentCalendarAdvices_MembersInjector.injectPresenter(
          instance, presenterAdvicesProvider.get());
      FragmentCalendarAdvices_MembersInjector.injectPresenterAdapterAdvices(
          instance, presenterAdapterAdvices());
      return instance;
    }
  }

  private final class FragmentCalendarAdvicesSubcomponentFactory
      implements FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent create(
        FragmentCalendarAdvices calendarAdvicesFragment) {
      Preconditions.checkNotNull(calendarAdvicesFragment);
      return new FragmentCalendarAdvicesSubcomponentImpl(calendarAdvicesFragment);
    }
  }

  private final class FragmentEveryDayArticleSubcomponentImpl
      implements FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent {
    private FragmentEveryDayArticleSubcomponentImpl(FragmentEveryDayArticle articleFragment) {}

    @Override
    public void inject(FragmentEveryDayArticle articleFragment) {
      injectFragmentEveryDayArticle(articleFragment);
    }

    private FragmentEveryDayArticle injectFragmentEveryDayArticle(FragmentEveryDayArticle instance) {
      // Presenter from the root graph's provider, fetched once per fragment injection.
      FragmentEveryDayArticle_MembersInjector.injectPresenter(
          instance, getPresenterEveryDayArticleProvider.get());
      return instance;
    }
  }

  private final class FragmentEveryDayArticleSubcomponentFactory
      implements FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent create(
        FragmentEveryDayArticle articleFragment) {
      Preconditions.checkNotNull(articleFragment);
      return new FragmentEveryDayArticleSubcomponentImpl(articleFragment);
    }
  }
}
