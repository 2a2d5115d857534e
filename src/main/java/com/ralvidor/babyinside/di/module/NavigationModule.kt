/*
 * Builds the app's navigators and deeplink handlers for Dagger, and every navigator made by one
 * instance of this module shares one LocalCiceroneHolder. MainNavigator is a singleton. Each
 * section navigator is rebuilt on every injection and gets that shared MainNavigator as a
 * constructor argument. The unqualified DeeplinkHandler is chosen by the app mode stored in
 * preferences. A second handler for posts is bound under a name, so both bindings can exist side
 * by side.
 */
package com.ralvidor.babyinside.di.module

import com.danikula.videocache.HttpProxyCacheServer
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.presentation.navigation.deeplink.BabyDeeplinkHandler
import com.ralvidor.babyinside.presentation.navigation.deeplink.DeeplinkHandler
import com.ralvidor.babyinside.presentation.navigation.deeplink.PostsDeeplinkHandler
import com.ralvidor.babyinside.presentation.navigation.deeplink.PregnancyDeeplinkHandler
import com.ralvidor.babyinside.presentation.navigation.navigators.BabyNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.BreathTrainingNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.DebugNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.KegelTrainingNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.ReferenceBookNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.WeightControlNavigator

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class NavigationModule {

    /**
     * Created once per module instance, so navigators built by the same module instance share this
     * holder; a second NavigationModule instance would get its own separate holder.
     */
    private val localCiceroneHolder = LocalCiceroneHolder()

    /**
     * Singleton scope makes every consumer, including the section navigators below, receive the
     * same MainNavigator instance.
     */
    @Provides
    @Singleton
    fun provideMainNavigator() = MainNavigator(localCiceroneHolder)

    /**
     * Unscoped, so each injection builds a new CalendarNavigator; its WeightControlNavigator
     * argument is also built fresh through provideWeightControlNavigator.
     */
    @Provides
    fun provideCalendarNavigator(
        mainNavigator: MainNavigator,
        weightControlNavigator: WeightControlNavigator,
        trackerHelper: TrackerHelper
    ) = CalendarNavigator(localCiceroneHolder, mainNavigator, weightControlNavigator, trackerHelper)

    @Provides
    fun provideKegelTrainingNavigator(mainNavigator: MainNavigator) =
        KegelTrainingNavigator(mainNavigator, localCiceroneHolder)

    @Provides
    fun provideLoginNavigator(mainNavigator: MainNavigator) =
        LoginNavigator(mainNavigator, localCiceroneHolder)

    @Provides
    fun provideReferenceBookNavigator(mainNavigator: MainNavigator) =
        ReferenceBookNavigator(mainNavigator, localCiceroneHolder)

    @Provides
    fun provideWeightControlNavigator(mainNavigator: MainNavigator) =
        WeightControlNavigator(mainNavigator, localCiceroneHolder)

    @Provides
    fun provideBreathTrainingNavigator(mainNavigator: MainNavigator) =
        BreathTrainingNavigator(mainNavigator, localCiceroneHolder)

    @Provides
    fun providePostNavigator(trackerHelper: TrackerHelper) =
        PostNavigator(localCiceroneHolder = localCiceroneHolder, trackerHelper = trackerHelper)

    @Provides
    fun provideBabyNavigator(mainNavigator: MainNavigator) =
        BabyNavigator(localCiceroneHolder, mainNavigator)

    /**
     * The mode is read each time a handler is provided, so a mode change affects only later
     * injections, and a handler already injected keeps its type. The when is used as an
     * expression, so it must cover every AppMode value, and a new mode needs a branch here. The
     * Lazy wrappers mean the calendar repository and the cache server are built only when a
     * handler calls get() on them. The Baby branch uses only the navigator and the tracker.
     */
    @Provides
    fun provideDeeplinkHandler(
        repositoryPreferences: RepositoryPreferences,
        repositoryUser: RepositoryUser,
        repositoryEveryDayArticles: RepositoryEveryDayArticles,
        repositoryCalendarPeriodInfo: Lazy<RepositoryCalendarPeriodInfo>,
        proxyCacheServerFactory: Lazy<HttpProxyCacheServer>,
        mainNavigator: MainNavigator,
        calendarNavigator: CalendarNavigator,
        kegelTrainingNavigator: KegelTrainingNavigator,
        trackerHelper: TrackerHelper
    ): DeeplinkHandler = when (repositoryPreferences.appMode) {
        AppMode.Pregnancy -> PregnancyDeeplinkHandler(
            repositoryEveryDayArticle = repositoryEveryDayArticles,
            repositoryUser = repositoryUser,
            repositoryCalendarPeriodInfo = repositoryCalendarPeriodInfo,
            proxyCacheServer = proxyCacheServerFactory,
            calendarNavigator = calendarNavigator,
            kegelTrainingNavigator = kegelTrainingNavigator,
            trackerHelper = trackerHelper
        )
        AppMode.Baby -> BabyDeeplinkHandler(
            mainNavigator = mainNavigator,
            trackerHelper = trackerHelper
        )
    }

    @Named("posts")
    @Provides
    fun providePostsDeeplinkHandler(
        repositoryNotification: NotificationsRepository,
        repositoryPreferences: RepositoryPreferences,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper
    ): DeeplinkHandler = PostsDeeplinkHandler(
        notificationsRepository = repositoryNotification,
        repositoryPreferences = repositoryPreferences,
        mainNavigator = mainNavigator,
        trackerHelper = trackerHelper
    )

    /**
     * Needs only the shared holder and no parent navigator.
     */
    @Provides
    fun provideDebugNavigator(): DebugNavigator = DebugNavigator(localCiceroneHolder)
}
