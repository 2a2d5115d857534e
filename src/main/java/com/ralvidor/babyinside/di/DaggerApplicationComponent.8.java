package com.ralvidor.babyinside.di;

import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.App_MembersInjector;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideBootCompleteReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideNewWeekNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenMyBabyNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenServicesNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideStartMyBabyNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideTimeChangedReceiver;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindMyBabyFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindMyBabyNotificationSelectDayFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindNotificationsFragment;
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.MyBabyNotificationSelectDayPresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.NotificationsPresenter;
import com.ralvidor.babyinside.platform.broadcast.BootCompleteReceiver;
import com.ralvidor.babyinside.platform.broadcast.BootCompleteReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.NewWeekNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.NewWeekNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.OpenKegelTrainingNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.OpenKegelTrainingNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.OpenMyBabyNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.OpenMyBabyNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.OpenServicesNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.OpenServicesNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.StartMyBabyNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.StartMyBabyNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.TimeChangedReceiver;
import com.ralvidor.babyinside.platform.broadcast.TimeChangedReceiver_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.MyBabyFragment;
import com.ralvidor.babyinside.ui.fragment.calendar.MyBabyFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.MyBabyNotificationSelectDayFragment;
import com.ralvidor.babyinside.ui.fragment.settings.MyBabyNotificationSelectDayFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.NotificationsFragment;
import com.ralvidor.babyinside.ui.fragment.settings.NotificationsFragment_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Application component. Wires member injection for the app, its broadcast receivers
 * and several fragments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Presenter providers are read with get() only when a fragment is injected, so each fragment
   * injection receives whatever the provider returns at that moment. Keeping them as providers
   * rather than instances is what lets a recreated fragment be injected again.
   */
  private Provider<NotificationsPresenter> provideNotificationsPresenterProvider;
  private Provider<MyBabyPresenter> provideMyBabyPresenterProvider;
  private Provider<MyBabyNotificationSelectDayPresenter> provideMyBabyNotificationSelectDayPresenterProvider;
  /**
   * Repository providers shared by several receiver subcomponents. The lang provider feeds every
   * Open* receiver and NewWeekNotificationReceiver, so changing its binding affects all of them at
   * once.
   */
  private Provider<RepositoryLang> getCacheLangProvider;
  private Provider<RepositoryPreferences> getCacheStorageProvider;
  private Provider<RepositoryUser> getRepositoryUserProvider;
  /**
   * Unlike the providers above, these two reach App as Provider objects, not values (see
   * injectApp). App decides when to call get().
   */
  private Provider<AppWorkerFactory> appWorkerFactoryProvider;
  private Provider<ExecutorService> provideThreadPoolProvider;

  @Override
  public void inject(App app) {
    // The returned instance is ignored here. The helper returns it only so injection can be
    // chained.
    injectApp(app);
  }

  private App injectApp(App instance) {
    // This sets the dispatching injector that Android-side injection goes through to reach the
    // receiver and fragment subcomponent factories below. Without it, none of those classes get
    // their fields filled.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // The provider itself is passed, not its value, so no worker factory or thread pool is built
    // during App injection.
    App_MembersInjector.injectWorkerFactory(instance, appWorkerFactoryProvider);
    App_MembersInjector.injectExecutorProvider(instance, provideThreadPoolProvider);
    return instance;
  }

  private final class BootCompleteReceiverSubcomponentFactory implements BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent create(BootCompleteReceiver instance) {
      // A null receiver fails here with NullPointerException before a subcomponent is built. The
      // constructor below never sees null.
      Preconditions.checkNotNull(instance);
      return new BootCompleteReceiverSubcomponentImpl(instance);
    }
  }

  private final class BootCompleteReceiverSubcomponentImpl implements BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent {
    /**
     * The instance is accepted to satisfy the factory contract but is not stored. Injection works
     * on the object later passed to inject().
     */
    private BootCompleteReceiverSubcomponentImpl(BootCompleteReceiver instance) {

    }

    @Override
    public void inject(BootCompleteReceiver receiver) {
      injectBootCompleteReceiver(receiver);
    }

    private BootCompleteReceiver injectBootCompleteReceiver(BootCompleteReceiver instance) {
      // Both managers are fetched from the outer component on every injection.
      // BootCompleteReceiver never gets a context or repositories.
      BootCompleteReceiver_MembersInjector.injectBroadcastReceiversManager(instance, DaggerApplicationComponent.this.broadcastReceiversManager());
      BootCompleteReceiver_MembersInjector.injectWorkersManager(instance, DaggerApplicationComponent.this.workersManager());
      return instance;
    }
  }

  private final class TimeChangedReceiverSubcomponentFactory implements BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent create(TimeChangedReceiver instance) {
      // Same null rule as the other factories: a null receiver throws here.
      Preconditions.checkNotNull(instance);
      return new TimeChangedReceiverSubcomponentImpl(instance);
    }
  }

  private final class TimeChangedReceiverSubcomponentImpl implements BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent {
    private TimeChangedReceiverSubcomponentImpl(TimeChangedReceiver instance) {

    }

    @Override
    public void inject(TimeChangedReceiver receiver) {
      injectTimeChangedReceiver(receiver);
    }

    private TimeChangedReceiver injectTimeChangedReceiver(TimeChangedReceiver instance) {
      // Same dependency set as BootCompleteReceiver: broadcast receivers manager and workers
      // manager, both fetched at injection time.
      TimeChangedReceiver_MembersInjector.injectBroadcastReceiversManager(instance, DaggerApplicationComponent.this.broadcastReceiversManager());
      TimeChangedReceiver_MembersInjector.injectWorkersManager(instance, DaggerApplicationComponent.this.workersManager());
      return instance;
    }
  }

  private final class OpenServicesNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent create(OpenServicesNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new OpenServicesNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class OpenServicesNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent {
    private OpenServicesNotificationReceiverSubcomponentImpl(OpenServicesNotificationReceiver instance) {

    }

    @Override
    public void inject(OpenServicesNotificationReceiver receiver) {
      injectOpenServicesNotificationReceiver(receiver);
    }

    private OpenServicesNotificationReceiver injectOpenServicesNotificationReceiver(OpenServicesNotificationReceiver instance) {
      // The application context comes from the outer component, not from the receiver's own
      // Context. The repository is taken from its provider once per injection.
      OpenServicesNotificationReceiver_MembersInjector.injectApplicationContext(instance, DaggerApplicationComponent.this.context());
      OpenServicesNotificationReceiver_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }

  private final class OpenKegelTrainingNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent create(OpenKegelTrainingNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new OpenKegelTrainingNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class OpenKegelTrainingNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent {
    private OpenKegelTrainingNotificationReceiverSubcomponentImpl(
        OpenKegelTrainingNotificationReceiver instance) {

    }

    @Override
    public void inject(OpenKegelTrainingNotificationReceiver receiver) {
      injectOpenKegelTrainingNotificationReceiver(receiver);
    }

    private OpenKegelTrainingNotificationReceiver injectOpenKegelTrainingNotificationReceiver(
        OpenKegelTrainingNotificationReceiver instance) {
      // Same pair as OpenServicesNotificationReceiver: application context plus language
      // repository.
      OpenKegelTrainingNotificationReceiver_MembersInjector.injectApplicationContext(instance, DaggerApplicationComponent.this.context());
      OpenKegelTrainingNotificationReceiver_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }

  private final class NewWeekNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent create(NewWeekNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new NewWeekNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class NewWeekNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent {
    private NewWeekNotificationReceiverSubcomponentImpl(NewWeekNotificationReceiver instance) {

    }

    @Override
    public void inject(NewWeekNotificationReceiver receiver) {
      injectNewWeekNotificationReceiver(receiver);
    }

    private NewWeekNotificationReceiver injectNewWeekNotificationReceiver(
        NewWeekNotificationReceiver instance) {
      // This is the only receiver given both the user and the language repositories together with
      // a context. Each value is read from its provider when the receiver is injected.
      NewWeekNotificationReceiver_MembersInjector.injectApplicationContext(instance, DaggerApplicationComponent.this.context());
      NewWeekNotificationReceiver_MembersInjector.injectRepositoryUser(instance, getRepositoryUserProvider.get());
      NewWeekNotificationReceiver_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }

  private final class OpenMyBabyNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent create(OpenMyBabyNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new OpenMyBabyNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class OpenMyBabyNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent {
    private OpenMyBabyNotificationReceiverSubcomponentImpl(OpenMyBabyNotificationReceiver instance) {

    }

    @Override
    public void inject(OpenMyBabyNotificationReceiver receiver) {
      injectOpenMyBabyNotificationReceiver(receiver);
    }

    private OpenMyBabyNotificationReceiver injectOpenMyBabyNotificationReceiver(OpenMyBabyNotificationReceiver instance) {
      // Same dependency pair as the other Open* notification receivers.
      OpenMyBabyNotificationReceiver_MembersInjector.injectApplicationContext(instance, DaggerApplicationComponent.this.context());
      OpenMyBabyNotificationReceiver_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }

  private final class StartMyBabyNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent create(StartMyBabyNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new StartMyBabyNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class StartMyBabyNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent {
    private StartMyBabyNotificationReceiverSubcomponentImpl(StartMyBabyNotificationReceiver instance) {

    }

    @Override
    public void inject(StartMyBabyNotificationReceiver receiver) {
      injectStartMyBabyNotificationReceiver(receiver);
    }

    private StartMyBabyNotificationReceiver injectStartMyBabyNotificationReceiver(
        StartMyBabyNotificationReceiver instance) {
      // Unlike the Open* receivers, this one gets no application context. It receives preferences,
      // user repository and the broadcast receivers manager instead.
      StartMyBabyNotificationReceiver_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
      StartMyBabyNotificationReceiver_MembersInjector.injectRepositoryUser(instance, getRepositoryUserProvider.get());
      // The manager comes through the outer component at injection time, the same way as for the
      // boot and time-changed receivers.
      StartMyBabyNotificationReceiver_MembersInjector.injectBroadcastReceiversManager(instance, DaggerApplicationComponent.this.broadcastReceiversManager());
      return instance;
    }
  }

  private final class MyBabyNotificationSelectDayFragmentSubcomponentFactory implements FragmentBuilder_BindMyBabyNotificationSelectDayFragment.MyBabyNotificationSelectDayFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindMyBabyNotificationSelectDayFragment.MyBabyNotificationSelectDayFragmentSubcomponent create(MyBabyNotificationSelectDayFragment instance) {
      // A null fragment throws NullPointerException here. The subcomponent is built only for
      // non-null fragments.
      Preconditions.checkNotNull(instance);
      return new MyBabyNotificationSelectDayFragmentSubcomponentImpl(instance);
    }
  }

  private final class MyBabyNotificationSelectDayFragmentSubcomponentImpl implements FragmentBuilder_BindMyBabyNotificationSelectDayFragment.MyBabyNotificationSelectDayFragmentSubcomponent {
    /**
     * The fragment is not kept. Each inject() call looks up the presenter again.
     */
    private MyBabyNotificationSelectDayFragmentSubcomponentImpl(
        MyBabyNotificationSelectDayFragment instance) {

    }

    @Override
    public void inject(MyBabyNotificationSelectDayFragment fragment) {
      injectMyBabyNotificationSelectDayFragment(fragment);
    }

    private MyBabyNotificationSelectDayFragment injectMyBabyNotificationSelectDayFragment(
        MyBabyNotificationSelectDayFragment instance) {
      // get() runs on every injection, so a fragment injected twice receives whatever the provider
      // yields each time.
      MyBabyNotificationSelectDayFragment_MembersInjector.injectPresenter(instance, provideMyBabyNotificationSelectDayPresenterProvider.get());
      return instance;
    }
  }

  private final class NotificationsFragmentSubcomponentFactory implements FragmentBuilder_BindNotificationsFragment.NotificationsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindNotificationsFragment.NotificationsFragmentSubcomponent create(NotificationsFragment instance) {
      // Null check as for every factory in this component.
      Preconditions.checkNotNull(instance);
      return new NotificationsFragmentSubcomponentImpl(instance);
    }
  }

  private final class NotificationsFragmentSubcomponentImpl implements FragmentBuilder_BindNotificationsFragment.NotificationsFragmentSubcomponent {
    private NotificationsFragmentSubcomponentImpl(NotificationsFragment instance) {

    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      // The presenter is taken from its provider at injection time, not at component creation.
      NotificationsFragment_MembersInjector.injectPresenter(instance, provideNotificationsPresenterProvider.get());
      return instance;
    }
  }

  private final class MyBabyFragmentSubcomponentFactory implements FragmentBuilder_BindMyBabyFragment.MyBabyFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindMyBabyFragment.MyBabyFragmentSubcomponent create(MyBabyFragment instance) {
      // A null fragment is rejected before the subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new MyBabyFragmentSubcomponentImpl(instance);
    }
  }

  private final class MyBabyFragmentSubcomponentImpl implements FragmentBuilder_BindMyBabyFragment.MyBabyFragmentSubcomponent {
    private MyBabyFragmentSubcomponentImpl(MyBabyFragment instance) {

    }

    @Override
    public void inject(MyBabyFragment fragment) {
      injectMyBabyFragment(fragment);
    }

    private MyBabyFragment injectMyBabyFragment(MyBabyFragment instance) {
      // The presenter is resolved per injection through the provider, as with the other fragments.
      MyBabyFragment_MembersInjector.injectPresenter(instance, provideMyBabyPresenterProvider.get());
      return instance;
    }
  }
}
