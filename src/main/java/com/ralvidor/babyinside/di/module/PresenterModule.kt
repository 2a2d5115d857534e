/*
 * Builds the app's MVP presenters, plus a few helpers and paginators, from repositories,
 * navigators and platform helpers, so Dagger can inject them into screens. Dagger resolves each
 * provider parameter from the component's bindings, and the provider passes it to the presenter's
 * constructor, sometimes in a different order than it was declared. No provider carries a scope
 * annotation, so Dagger calls the method again on every request and each injection site gets a new
 * presenter. Some collaborators, such as the post paginators and ArticleDescriptionConvertor, are
 * built inline and belong to one presenter. PostPaginator and PostAuthHelper are exposed as
 * bindings and consumed by other providers in the same module.
 */
package com.ralvidor.babyinside.di.module

import android.content.Context

import com.danikula.videocache.HttpProxyCacheServer
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.repository.DebugLogsRepository
import com.ralvidor.babyinside.data.repository.RemoteConfigRepository
import com.ralvidor.babyinside.data.repository.RepositoryAppVersion
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryCrlData
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryHospitalBagThings
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryLanguages
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryPurchases
import com.ralvidor.babyinside.data.repository.RepositoryReferenceBook
import com.ralvidor.babyinside.data.repository.RepositoryStickers
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.StickersPremiumRepository
import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices
import com.ralvidor.babyinside.data.repository.advice.RepositoryUserAdvice
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.data.repository.baby.RepositoryBabyInfo
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathStage
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathTechnique
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods
import com.ralvidor.babyinside.data.repository.calendar.RepositorySplash
import com.ralvidor.babyinside.data.repository.calendar.RepositorySymptoms
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating
import com.ralvidor.babyinside.data.repository.counters.RepositoryBabyDisplay
import com.ralvidor.babyinside.data.repository.counters.RepositoryPostsQuestion
import com.ralvidor.babyinside.data.repository.paginator.IPaginator
import com.ralvidor.babyinside.data.repository.paginator.paginators.BlackListPaginator
import com.ralvidor.babyinside.data.repository.paginator.paginators.CommentsPaginator
import com.ralvidor.babyinside.data.repository.paginator.paginators.FollowersPaginator
import com.ralvidor.babyinside.data.repository.paginator.paginators.NotificationsPaginatorImpl
import com.ralvidor.babyinside.data.repository.paginator.paginators.PostPaginator
import com.ralvidor.babyinside.data.repository.paginator.paginators.PostPaginatorImpl
import com.ralvidor.babyinside.data.repository.paginator.paginators.PostProfilePaginator
import com.ralvidor.babyinside.data.repository.paginator.paginators.PostsPaginator
import com.ralvidor.babyinside.data.repository.paginator.paginators.PostsSearchPaginator
import com.ralvidor.babyinside.data.repository.paginator.paginators.RulesCenterEventsPaginator
import com.ralvidor.babyinside.data.repository.post.filters.PostFiltersRepository
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.ralvidor.babyinside.mvp.presenter.IPresenterCorrectionDateByUltrasound
import com.ralvidor.babyinside.mvp.presenter.IPresenterHospitalBagThings
import com.ralvidor.babyinside.mvp.presenter.IPresenterPurchases
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections
import com.ralvidor.babyinside.mvp.presenter.IPresenterServices
import com.ralvidor.babyinside.mvp.presenter.MainPresenter
import com.ralvidor.babyinside.mvp.presenter.PresenterAdapterAdvices
import com.ralvidor.babyinside.mvp.presenter.PresenterCorrectionDateByUltrasound
import com.ralvidor.babyinside.mvp.presenter.PresenterDetermineLoading
import com.ralvidor.babyinside.mvp.presenter.PresenterHospitalBagThings
import com.ralvidor.babyinside.mvp.presenter.PresenterPurchases
import com.ralvidor.babyinside.mvp.presenter.PresenterSections
import com.ralvidor.babyinside.mvp.presenter.PresenterServices
import com.ralvidor.babyinside.mvp.presenter.SplashPresenter
import com.ralvidor.babyinside.mvp.presenter.baby.AddBabyPresenter
import com.ralvidor.babyinside.mvp.presenter.baby.BabyPresenter
import com.ralvidor.babyinside.mvp.presenter.baby.BabyTodayPresenter
import com.ralvidor.babyinside.mvp.presenter.baby.ChangeAppModeLoadingPresenter
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreath
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathSettings
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStage
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStageInfo
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTechnique
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTraining
import com.ralvidor.babyinside.mvp.presenter.calendar.BabyCalendarPresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.BabyChecklistPresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.BabySkillsPresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.CalendarPresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.CalendarTodayPresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.ChangeAppModePresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyMonthPresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPeriodPresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterMyMoments
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterPremiumRequired
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterWeekInfo
import com.ralvidor.babyinside.mvp.presenter.calendar.ReadableDateFormatter
import com.ralvidor.babyinside.mvp.presenter.calendar.SymptomPresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.SymptomsPresenter
import com.ralvidor.babyinside.mvp.presenter.calendar.TrimesterCalendarPresenter
import com.ralvidor.babyinside.mvp.presenter.debug.DebugLogsPresenter
import com.ralvidor.babyinside.mvp.presenter.debug.DebugPresenter
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelExercise
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelProgress
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelToday
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelTraining
import com.ralvidor.babyinside.mvp.presenter.kegel.PresenterKegelExercise
import com.ralvidor.babyinside.mvp.presenter.kegel.PresenterKegelProgress
import com.ralvidor.babyinside.mvp.presenter.kegel.PresenterKegelToday
import com.ralvidor.babyinside.mvp.presenter.kegel.PresenterKegelTraining
import com.ralvidor.babyinside.mvp.presenter.posts.ComplainPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.EditCommentPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostAppealPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostCommentActionPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostFeedbackPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostNotificationActionPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostNotificationsPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostProfilePresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostProfileSettingsPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostRulesCenterPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostsActionPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostsCategorySelectPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostsPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostsSearchPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostScope
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostVariation
import com.ralvidor.babyinside.mvp.presenter.posts.ProfileBlackListPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.ProfileFollowersPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.auth.AuthByEmailPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.auth.ChangeProfilePasswordPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.auth.ChooseAuthMethodPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.auth.PasswordRecoveryConfirmStepPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.auth.PasswordRecoveryEmailStepPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.auth.ProfileDataPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.auth.RegisterByEmailPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.auth.UserAgreementPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.filters.FiltersSettingsPresenter
import com.ralvidor.babyinside.mvp.presenter.reference_book.IPresenterReferenceBookList
import com.ralvidor.babyinside.mvp.presenter.reference_book.PresenterReferenceBookList
import com.ralvidor.babyinside.mvp.presenter.settings.BabySettingsPresenter
import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter
import com.ralvidor.babyinside.mvp.presenter.settings.MyBabyNotificationSelectDayPresenter
import com.ralvidor.babyinside.mvp.presenter.settings.NotificationsPresenter
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdapterLanguages
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterConfirm
import com.ralvidor.babyinside.mvp.presenter.settings.SettingsPresenter
import com.ralvidor.babyinside.mvp.presenter.stiker.CreateCollagePresenter
import com.ralvidor.babyinside.mvp.presenter.stiker.CreateImageStickerPresenter
import com.ralvidor.babyinside.mvp.presenter.stiker.CropPhotoPresenter
import com.ralvidor.babyinside.mvp.presenter.stiker.TakePhotoPresenter
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlGraph
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlSettings
import com.ralvidor.babyinside.mvp.presenter.welcome.CorrectUltrasoundDatePresenter
import com.ralvidor.babyinside.mvp.presenter.welcome.ObsetetricDatePresenter
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectDatePresenter
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter
import com.ralvidor.babyinside.mvp.presenter.welcome.WelcomePresenter
import com.ralvidor.babyinside.platform.ArticleDescriptionConvertor
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.platform.PostAuthHelper
import com.ralvidor.babyinside.platform.WeekEndingsConverter
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdsLoader
import com.ralvidor.babyinside.platform.auth.GoogleAuthHelper
import com.ralvidor.babyinside.platform.broadcast.manager.AbstractBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.manager.ChildBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.platform.files.CompressHelper
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUiConverter
import com.ralvidor.babyinside.presentation.navigation.deeplink.DeeplinkHandler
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

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Has no constructor arguments and keeps no fields, so Dagger can create the module itself. Each
 * method here is an unscoped provider, so this module caches no object it returns, and two
 * injection sites never receive the same presenter through it.
 */
@Module
class PresenterModule {
    /**
     * The expression body leaves the return type inferred as CalendarPresenter, and that inferred
     * type is the binding key. The constructor takes the pregnancy broadcast manager before the
     * calendar and main navigators, so the arguments are reordered against the declared
     * parameters. When a dependency is added, match the constructor's positions, not this
     * parameter list.
     */
    @Provides
    fun getPresenterCalendar(
        repositoryLang: RepositoryLang,
        repositoryCalendar: RepositoryCalendarPeriods,
        repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        notificationsRepository: NotificationsRepository,
        repositoryPreferences: RepositoryPreferences,
        repositoryCountry: RepositoryCountry,
        calendarNavigator: CalendarNavigator,
        mainNavigator: MainNavigator,
        broadcastReceiversManager: PregnancyBroadcastNotificationManager,
    ) = CalendarPresenter(
        repositoryLang,
        repositoryCalendar,
        repositoryCalendarPeriodInfo,
        notificationsRepository,
        repositoryPreferences,
        repositoryCountry,
        broadcastReceiversManager,
        calendarNavigator,
        mainNavigator
    )

    /**
     * Also uses an expression body, so the binding key is the inferred CalendarTodayPresenter. Its
     * eighteen dependencies reach the constructor in exactly the declared order, from Context
     * through ReadableDateFormatter. The ReadableDateFormatter binding is also requested by the
     * week-info provider below, and RepositoryCalendarPeriods and RepositoryCalendarPeriodInfo are
     * shared with several other calendar providers.
     */
    @Provides
    fun getPresenterCalendarToday(
        context: Context,
        cacheUser: RepositoryUser,
        repositoryCalendarPeriods: RepositoryCalendarPeriods,
        repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        repositoryEveryDayArticles: RepositoryEveryDayArticles,
        repositoryLang: RepositoryLang,
        repositoryPreferences: RepositoryPreferences,
        repositoryAppRating: RepositoryAppRating,
        repositoryBabyDisplay: RepositoryBabyDisplay,
        repositoryBaby: RepositoryBaby,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        repositoryCountry: RepositoryCountry,
        navigator: CalendarNavigator,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        inAppBillingManager: InAppBillingManager,
        dateFormatter: ReadableDateFormatter,
    ) = CalendarTodayPresenter(
        context,
        cacheUser,
        repositoryCalendarPeriods,
        repositoryCalendarPeriodInfo,
        repositoryEveryDayArticles,
        repositoryLang,
        repositoryPreferences,
        repositoryAppRating,
        repositoryBabyDisplay,
        repositoryBaby,
        repositoryFeaturesStatus,
        repositoryCountry,
        navigator,
        mainNavigator,
        trackerHelper,
        intertitialLoaderProvider,
        inAppBillingManager,
        dateFormatter,
    )

    /**
     * Binds PresenterAdvices from the calendar periods, advices and preferences repositories. The
     * adapter variant below is a separate binding with different inputs, so injecting one never
     * yields the other.
     */
    @Provides
    fun presenterAdvices(
        repositoryCalendarPeriods: RepositoryCalendarPeriods,
        repositoryAdvices: RepositoryAdvices,
        repositoryPreferences: RepositoryPreferences
    ): PresenterAdvices {
        // All three repositories are forwarded in the order they are declared.
        return PresenterAdvices(
            repositoryCalendarPeriods, repositoryAdvices, repositoryPreferences
        )
    }

    /**
     * Unlike PresenterAdvices, this presenter takes both RepositoryUserAdvice and
     * RepositoryAdvices, along with Context and the tracker. Dagger keys these two repositories
     * separately by type.
     */
    @Provides
    fun getPresenterAdapterAdvices(
        context: Context,
        repositoryAdvice: RepositoryUserAdvice,
        repositoryAdvices: RepositoryAdvices,
        trackerHelper: TrackerHelper
    ): PresenterAdapterAdvices {
        return PresenterAdapterAdvices(
            context,
            repositoryAdvice,
            repositoryAdvices,
            trackerHelper
        )
    }

    @Provides
    fun getPresenterActivityMain(
        mainNavigator: MainNavigator,
        navigator: LoginNavigator,
        cacheUser: RepositoryUser,
        repositoryAppRating: RepositoryAppRating,
        repositoryBabyDisplay: RepositoryBabyDisplay,
        repositoryPostsQuestion: RepositoryPostsQuestion,
        repositoryAppVersion: RepositoryAppVersion,
        remoteConfigRepository: RemoteConfigRepository,
        repositoryCountry: RepositoryCountry,
        repositoryPreferences: RepositoryPreferences,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        deeplinkHandler: DeeplinkHandler,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        @Named("posts") postsDeeplinkHandler: DeeplinkHandler,
        trackerHelper: TrackerHelper
    ): MainPresenter = MainPresenter(
        mainNavigator,
        navigator,
        cacheUser,
        repositoryAppRating,
        repositoryBabyDisplay,
        repositoryPostsQuestion,
        repositoryAppVersion,
        remoteConfigRepository,
        repositoryCountry,
        repositoryPreferences,
        repositoryFeaturesStatus,
        intertitialLoaderProvider,
        deeplinkHandler,
        postsDeeplinkHandler,
        trackerHelper
    )

    /**
     * Binds SplashPresenter from the splash, country and preferences repositories plus the
     * interstitial loader and tracker. The country and preferences repositories are requested by
     * many other providers in this module.
     */
    @Provides
    fun provideSplashPresenter(
        repositorySplash: RepositorySplash,
        repositoryCountry: RepositoryCountry,
        repositoryPreferences: RepositoryPreferences,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        trackerHelper: TrackerHelper
    ): SplashPresenter {
        // The five arguments are passed in declared order.
        return SplashPresenter(
            repositorySplash,
            repositoryCountry,
            repositoryPreferences,
            intertitialLoaderProvider,
            trackerHelper
        )
    }

    /**
     * Dagger keys bindings by return type and ignores method names, so this method supplies
     * PresenterConfirm. Its cacheUser and cacheLang parameters are simply the RepositoryUser and
     * RepositoryLang bindings under other names.
     */
    @Provides
    fun getPresenterFragmentRegister(
        repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        repositoryConfirm: RepositoryConfirm,
        cacheUser: RepositoryUser,
        cacheLang: RepositoryLang,
        repositoryPreferences: RepositoryPreferences,
        repositoryWeightControl: RepositoryWeightControl,
        repositoryUserPost: RepositoryUserPost,
        navigator: LoginNavigator,
        trackerHelper: TrackerHelper
    ): PresenterConfirm {
        // All nine dependencies are passed positionally in declared order, with the login
        // navigator and the tracker last.
        return PresenterConfirm(
            repositoryCalendarPeriodInfo,
            repositoryConfirm,
            cacheUser,
            cacheLang,
            repositoryPreferences,
            repositoryWeightControl,
            repositoryUserPost,
            navigator,
            trackerHelper
        )
    }

    /**
     * Binds PresenterAdapterLanguages. It receives the login navigator, so it sits alongside the
     * welcome and date-selection presenters that also use LoginNavigator.
     */
    @Provides
    fun getPresenterAdapterLanguages(
        loginNavigator: LoginNavigator,
        repositoryLanguages: RepositoryLanguages,
        trackerHelper: TrackerHelper
    ): PresenterAdapterLanguages {
        return PresenterAdapterLanguages(
            loginNavigator,
            repositoryLanguages,
            trackerHelper
        )
    }

    /**
     * The declared return type is IPresenterSections, so only the interface is bound. Injecting
     * the concrete PresenterSections would not resolve through this method. It is the only
     * provider here that receives HttpProxyCacheServer, the video cache proxy from the videocache
     * library.
     */
    @Provides
    fun getPresenterSections(
        repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        repositoryUser: RepositoryUser,
        repositoryPreferences: RepositoryPreferences,
        httpProxyCacheServer: HttpProxyCacheServer,
        weekEndingsConverter: WeekEndingsConverter,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper,
    ): IPresenterSections = PresenterSections(
        repositoryCalendarPeriodInfo,
        repositoryUser,
        repositoryPreferences,
        httpProxyCacheServer,
        weekEndingsConverter,
        mainNavigator,
        trackerHelper,
    )

    /**
     * Binds the kegel "today" screen under its interface IPresenterKegelToday. It receives the
     * kegel training navigator along with the training and language repositories.
     */
    @Provides
    fun getPresenterKegelToday(
        context: Context,
        navigator: KegelTrainingNavigator,
        repositoryKegelTraining: RepositoryKegelTraining,
        repositoryLang: RepositoryLang
    ): IPresenterKegelToday {
        return PresenterKegelToday(
            context,
            navigator,
            repositoryKegelTraining,
            repositoryLang
        )
    }

    /**
     * Needs only the kegel training repository, and it is bound by its interface, like the other
     * kegel presenters.
     */
    @Provides
    fun getPresenterKegelProgress(
        repositoryKegelTraining: RepositoryKegelTraining
    ): IPresenterKegelProgress {
        return PresenterKegelProgress(repositoryKegelTraining)
    }

    /**
     * Supplies IPresenterKegelTraining. It receives no navigator but does get Context, language,
     * preferences and the tracker.
     */
    @Provides
    fun getPresenterKegelTraining(
        context: Context,
        repositoryKegelTraining: RepositoryKegelTraining,
        repositoryLang: RepositoryLang,
        repositoryPreferences: RepositoryPreferences,
        trackerHelper: TrackerHelper
    ): IPresenterKegelTraining {
        return PresenterKegelTraining(
            context,
            repositoryKegelTraining,
            repositoryLang,
            repositoryPreferences,
            trackerHelper
        )
    }

    /**
     * Supplies IPresenterKegelExercise. It receives the pregnancy broadcast notification manager,
     * so it is wired to pregnancy-mode notifications rather than child mode.
     */
    @Provides
    fun getPresenterKegelExercise(
        navigator: KegelTrainingNavigator,
        repositoryKegelTraining: RepositoryKegelTraining,
        repositoryPreferences: RepositoryPreferences,
        pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager,
        trackerHelper: TrackerHelper,
    ): IPresenterKegelExercise {
        return PresenterKegelExercise(
            navigator,
            repositoryKegelTraining,
            repositoryPreferences,
            pregnancyBroadcastNotificationManager,
            trackerHelper,
        )
    }

    /**
     * Bound as IPresenterServices. It receives four navigators (calendar, weight control, kegel
     * training and reference book), more than any other provider in this module, along with
     * Context, language and the weight repository.
     */
    @Provides
    fun getPresenterServices(
        context: Context,
        repositoryLang: RepositoryLang,
        repositoryWeightControl: RepositoryWeightControl,
        calendarNavigator: CalendarNavigator,
        weightControlNavigator: WeightControlNavigator,
        kegelTrainingNavigator: KegelTrainingNavigator,
        referenceBookNavigator: ReferenceBookNavigator,
    ): IPresenterServices {
        // The navigators are forwarded in declared order after Context and the two repositories.
        return PresenterServices(
            context,
            repositoryLang,
            repositoryWeightControl,
            calendarNavigator,
            weightControlNavigator,
            kegelTrainingNavigator,
            referenceBookNavigator,
        )
    }

    /**
     * Binds the concrete PresenterWeightControlSettings. It is the only weight presenter that
     * takes the pregnancy broadcast manager, next to the user and weight repositories.
     */
    @Provides
    fun getPresenterWeightControlSettings(
        repositoryUser: RepositoryUser,
        repositoryWeightControl: RepositoryWeightControl,
        navigator: WeightControlNavigator,
        pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager,
        trackerHelper: TrackerHelper,
    ): PresenterWeightControlSettings {
        return PresenterWeightControlSettings(
            repositoryUser,
            repositoryWeightControl,
            navigator,
            pregnancyBroadcastNotificationManager,
            trackerHelper,
        )
    }

    /**
     * Its only dependency is the weight control navigator, so building it touches no repository.
     */
    @Provides
    fun getPresenterWeightControl(
        navigator: WeightControlNavigator,
    ): PresenterWeightControl {
        return PresenterWeightControl(navigator)
    }

    /**
     * The graph presenter gets Context, the weight repository and the language repository, with
     * the weight repository passed before the language repository.
     */
    @Provides
    fun getPresenterWeightControlGraph(
        context: Context,
        repositoryWeightControl: RepositoryWeightControl,
        repositoryLang: RepositoryLang,
    ): PresenterWeightControlGraph {
        return PresenterWeightControlGraph(
            context,
            repositoryWeightControl,
            repositoryLang,
        )
    }

    /**
     * For history, the constructor order is Context, language, weight, tracker, which differs from
     * the graph provider's order of weight then language.
     */
    @Provides
    fun getPresenterWeightControlHistory(
        context: Context,
        repositoryLang: RepositoryLang,
        repositoryWeightControl: RepositoryWeightControl,
        trackerHelper: TrackerHelper
    ): PresenterWeightControlHistory {
        return PresenterWeightControlHistory(
            context,
            repositoryLang,
            repositoryWeightControl,
            trackerHelper
        )
    }

    /**
     * Add-weight also takes RepositoryUser, and it is passed right after Context and before the
     * language and weight repositories.
     */
    @Provides
    fun getPresenterAddWeight(
        context: Context,
        repositoryUser: RepositoryUser,
        repositoryLang: RepositoryLang,
        repositoryWeightControl: RepositoryWeightControl,
        trackerHelper: TrackerHelper
    ): PresenterAddWeight {
        return PresenterAddWeight(
            context,
            repositoryUser,
            repositoryLang,
            repositoryWeightControl,
            trackerHelper
        )
    }

    /**
     * Bound as IPresenterReferenceBookList, built from the reference book repository and its
     * navigator.
     */
    @Provides
    fun getPresenterReferenceBookList(
        repositoryReferenceBook: RepositoryReferenceBook,
        navigator: ReferenceBookNavigator,
    ): IPresenterReferenceBookList {
        return PresenterReferenceBookList(
            repositoryReferenceBook,
            navigator
        )
    }

    /**
     * Breath settings receives InAppBillingManager, so it can reach billing, unlike the other
     * breath presenters.
     */
    @Provides
    fun getPresenterBreathSettings(
        repositoryPreferences: RepositoryPreferences,
        inAppBillingManager: InAppBillingManager,
        trackerHelper: TrackerHelper
    ): PresenterBreathSettings {
        return PresenterBreathSettings(
            repositoryPreferences,
            inAppBillingManager,
            trackerHelper
        )
    }

    /**
     * Needs only the breath training navigator.
     */
    @Provides
    fun getPresenterBreath(
        navigator: BreathTrainingNavigator,
    ): PresenterBreath {
        return PresenterBreath(navigator)
    }

    /**
     * Built from the breath stage repository and the tracker, with no navigator.
     */
    @Provides
    fun getPresenterBreathStageInfo(
        repositoryBreathStage: RepositoryBreathStage,
        trackerHelper: TrackerHelper
    ): PresenterBreathStageInfo {
        return PresenterBreathStageInfo(
            repositoryBreathStage,
            trackerHelper
        )
    }

    /**
     * Like PresenterBreath, it gets only the breath training navigator.
     */
    @Provides
    fun getPresenterBreathStage(
        breathTrainingNavigator: BreathTrainingNavigator
    ): PresenterBreathStage {
        return PresenterBreathStage(breathTrainingNavigator)
    }

    /**
     * The technique presenter is passed the technique repository, then preferences, then the
     * navigator.
     */
    @Provides
    fun getPresenterBreathTechnique(
        repositoryBreathTechnique: RepositoryBreathTechnique,
        repositoryPreferences: RepositoryPreferences,
        breathTrainingNavigator: BreathTrainingNavigator
    ): PresenterBreathTechnique {
        return PresenterBreathTechnique(
            repositoryBreathTechnique,
            repositoryPreferences,
            breathTrainingNavigator
        )
    }

    /**
     * Training gets Context, language and the tracker, and no breath repository.
     */
    @Provides
    fun getPresenterBreathTraining(
        context: Context,
        repositoryLang: RepositoryLang,
        trackerHelper: TrackerHelper
    ): PresenterBreathTraining {
        return PresenterBreathTraining(context, repositoryLang, trackerHelper)
    }

    /**
     * Bound as IPresenterHospitalBagThings. The four dependencies are forwarded on one line in
     * declared order.
     */
    @Provides
    fun getPresenterHospitalBagThings(
        repositoryHospitalBagThings: RepositoryHospitalBagThings,
        repositoryLang: RepositoryLang,
        repositoryPreferences: RepositoryPreferences,
        trackerHelper: TrackerHelper
    ): IPresenterHospitalBagThings {
        return PresenterHospitalBagThings(repositoryHospitalBagThings, repositoryLang, repositoryPreferences, trackerHelper)
    }

    /**
     * Bound as IPresenterPurchases. It is built from the purchases repository, language and the
     * tracker; it does not receive InAppBillingManager.
     */
    @Provides
    fun getPresenterPurchases(
        repositoryPurchases: RepositoryPurchases,
        repositoryLang: RepositoryLang,
        trackerHelper: TrackerHelper
    ): IPresenterPurchases {
        return PresenterPurchases(repositoryPurchases, repositoryLang, trackerHelper)
    }

    /**
     * Bound as IPresenterCorrectionDateByUltrasound. Its constructor takes user, confirm, then CRL
     * data, while the welcome-flow CorrectUltrasoundDatePresenter below takes CRL data first.
     */
    @Provides
    fun getPresenterCorrectionDateByUltrasound(
        cacheUser: RepositoryUser,
        repositoryConfirm: RepositoryConfirm,
        repositoryCrlData: RepositoryCrlData,
    ): IPresenterCorrectionDateByUltrasound {
        return PresenterCorrectionDateByUltrasound(cacheUser, repositoryConfirm, repositoryCrlData)
    }

    /**
     * Supplies PresenterEveryDayArticle; the method name plays no part in the key. It has twelve
     * dependencies, ending with PageContentUiConverter, which no other provider here requests.
     */
    @Provides
    fun getPresenterEveryDayArticleV2(
        context: Context,
        repositoryUser: RepositoryUser,
        repositoryLang: RepositoryLang,
        repositoryEveryDayArticles: RepositoryEveryDayArticles,
        repositoryAppRating: RepositoryAppRating,
        repositoryPostsQuestion: RepositoryPostsQuestion,
        repositoryPreferences: RepositoryPreferences,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        calendarNavigator: CalendarNavigator,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        trackerHelper: TrackerHelper,
        pageContentUiConverter: PageContentUiConverter
    ): PresenterEveryDayArticle {
        // All twelve arguments follow the declared parameter order exactly.
        return PresenterEveryDayArticle(
            context,
            repositoryUser,
            repositoryLang,
            repositoryEveryDayArticles,
            repositoryAppRating,
            repositoryPostsQuestion,
            repositoryPreferences,
            repositoryFeaturesStatus,
            calendarNavigator,
            intertitialLoaderProvider,
            trackerHelper,
            pageContentUiConverter
        )
    }

    /**
     * Builds PresenterWeekInfo. It shares ReadableDateFormatter with the calendar-today provider,
     * and the constructor also gets an article description converter that does not come from the
     * graph.
     */
    @Provides
    fun getPresenterWeekInfo(
        cacheUser: RepositoryUser,
        repositoryAppRating: RepositoryAppRating,
        repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        repositoryCalendarPeriods: RepositoryCalendarPeriods,
        calendarNavigator: CalendarNavigator,
        trackerHelper: TrackerHelper,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        repositoryPreferences: RepositoryPreferences,
        dateFormatter: ReadableDateFormatter
    ): PresenterWeekInfo {
        // A new ArticleDescriptionConvertor is constructed with no arguments for each
        // PresenterWeekInfo, so it is never shared. In the constructor, preferences comes before
        // the interstitial provider, which reverses the declared order.
        return PresenterWeekInfo(
            cacheUser,
            repositoryAppRating,
            repositoryCalendarPeriodInfo,
            repositoryCalendarPeriods,
            calendarNavigator,
            trackerHelper,
            repositoryPreferences,
            intertitialLoaderProvider,
            ArticleDescriptionConvertor(),
            dateFormatter
        )
    }

    /**
     * Builds the main posts feed presenter. Its paginator is created inline, so a new
     * PostsPaginator accompanies every PostsPresenter. PostFiltersRepository is also requested by
     * the filters settings provider at the end of this module.
     */
    @Provides
    fun getPresenterPosts(
        repositoryPosts: RepositoryPosts,
        repositoryUserPost: RepositoryUserPost,
        repositoryPreferences: RepositoryPreferences,
        repositoryComments: RepositoryComments,
        notificationsRepository: NotificationsRepository,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        adViewCreatorProvider: AdViewCreatorProvider,
        adLoader: AdsLoader,
        postNavigator: PostNavigator,
        calendarNavigator: CalendarNavigator,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper,
        filtersRepository: PostFiltersRepository,
    ): PostsPresenter {
        // The paginator gets the same repositoryPosts and repositoryPreferences instances the
        // presenter receives. Compared with the parameters, the ads loader moves before the ad
        // view creator and the main navigator before the calendar navigator.
        return PostsPresenter(
            PostsPaginator(repositoryPosts, repositoryPreferences),
            repositoryPosts,
            repositoryUserPost,
            repositoryComments,
            notificationsRepository,
            repositoryPreferences,
            repositoryFeaturesStatus,
            adLoader,
            adViewCreatorProvider,
            postNavigator,
            mainNavigator,
            calendarNavigator,
            trackerHelper,
            filtersRepository
        )
    }

    /**
     * The search presenter has no ads or filter dependencies, and its paginator is built inline
     * from the posts repository alone.
     */
    @Provides
    fun getPresenterPostsSearch(
        repositoryPosts: RepositoryPosts,
        repositoryUserPost: RepositoryUserPost,
        repositoryPreferences: RepositoryPreferences,
        repositoryComments: RepositoryComments,
        notificationsRepository: NotificationsRepository,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        postNavigator: PostNavigator,
        calendarNavigator: CalendarNavigator,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper
    ): PostsSearchPresenter {
        // PostsSearchPaginator is the first argument. The main navigator again precedes the
        // calendar navigator, matching the feed presenter's layout.
        return PostsSearchPresenter(
            PostsSearchPaginator(repositoryPosts),
            repositoryPosts,
            repositoryUserPost,
            repositoryComments,
            notificationsRepository,
            repositoryPreferences,
            repositoryFeaturesStatus,
            postNavigator,
            mainNavigator,
            calendarNavigator,
            trackerHelper
        )
    }

    /**
     * Supplies PresenterPostVariation, which is given CompressHelper and FileHelper along with the
     * posts repository.
     */
    @Provides
    fun getPresenterPostCreate(
        repositoryPosts: RepositoryPosts,
        compressHelper: CompressHelper,
        fileHelper: FileHelper,
        repositoryPreferences: RepositoryPreferences,
        postNavigator: PostNavigator,
        trackerHelper: TrackerHelper
    ): PresenterPostVariation {
        // Arguments follow declared order: posts repository, compression, files, preferences,
        // navigator, tracker.
        return PresenterPostVariation(
            repositoryPosts, compressHelper, fileHelper, repositoryPreferences,
            postNavigator,
            trackerHelper
        )
    }

    /**
     * Unlike the feed and profile presenters, this one takes its paginator from the graph. The
     * PostPaginator binding comes from getPostPaginator below, which returns a new
     * PostPaginatorImpl on each call.
     */
    @Provides
    fun getPresenterPost(
        postPaginator: PostPaginator,
        repositoryPosts: RepositoryPosts,
        repositoryUserPost: RepositoryUserPost,
        repositoryComments: RepositoryComments,
        notificationsRepository: NotificationsRepository,
        repositoryPreferences: RepositoryPreferences,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        postNavigator: PostNavigator,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper
    ): PostPresenter {
        return PostPresenter(
            postPaginator,
            repositoryPosts,
            repositoryUserPost,
            repositoryComments,
            notificationsRepository,
            repositoryPreferences,
            repositoryFeaturesStatus,
            postNavigator,
            mainNavigator,
            trackerHelper
        )
    }

    /**
     * The comment editor gets CompressHelper but no FileHelper, along with the comments and
     * preferences repositories, the post navigator and the tracker.
     */
    @Provides
    fun getPresenterEditComment(
        repositoryComments: RepositoryComments,
        repositoryPreferences: RepositoryPreferences,
        compressHelper: CompressHelper,
        postNavigator: PostNavigator,
        trackerHelper: TrackerHelper
    ): EditCommentPresenter {
        return EditCommentPresenter(
            repositoryComments, repositoryPreferences, compressHelper,
            postNavigator,
            trackerHelper
        )
    }

    /**
     * Builds PostProfilePresenter with an inline PostProfilePaginator, so each profile screen gets
     * a new paginator.
     */
    @Provides
    fun getPresenterUserProfile(
        repositoryPosts: RepositoryPosts,
        repositoryUserPost: RepositoryUserPost,
        repositoryComments: RepositoryComments,
        notificationsRepository: NotificationsRepository,
        repositoryPreferences: RepositoryPreferences,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        postNavigator: PostNavigator,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper
    ): PostProfilePresenter {
        // The paginator's constructor takes the user-post repository first, then posts, then
        // preferences, which is a different order from the presenter's own parameters.
        return PostProfilePresenter(
            PostProfilePaginator(repositoryUserPost, repositoryPosts, repositoryPreferences),
            repositoryPosts,
            repositoryUserPost,
            repositoryComments,
            notificationsRepository,
            repositoryPreferences,
            repositoryFeaturesStatus,
            postNavigator,
            mainNavigator,
            trackerHelper
        )
    }

    /**
     * Builds the post notifications presenter with a paginator created inline over the
     * notifications repository.
     */
    @Provides
    fun getPresenterNotifications(
        notificationsRepository: NotificationsRepository,
        postNavigator: PostNavigator,
        trackerHelper: TrackerHelper
    ): PostNotificationsPresenter {
        // The repository goes first, and the NotificationsPaginatorImpl wrapping that same
        // instance goes second, unlike the posts presenters, which take the paginator first.
        return PostNotificationsPresenter(
            notificationsRepository,
            NotificationsPaginatorImpl(notificationsRepository), postNavigator, trackerHelper
        )
    }

    /**
     * Needs only PostNavigator.
     */
    @Provides
    fun getPresenterPostScope(
        navigator: PostNavigator
    ): PresenterPostScope {
        return PresenterPostScope(navigator)
    }

    /**
     * The welcome presenter gets the login navigator, the tracker and the pregnancy broadcast
     * manager.
     */
    @Provides
    fun getWelcomePresenter(
        loginNavigator: LoginNavigator,
        trackerHelper: TrackerHelper,
        pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager
    ): WelcomePresenter {
        return WelcomePresenter(
            loginNavigator,
            trackerHelper,
            pregnancyBroadcastNotificationManager
        )
    }

    /**
     * The binding key is SelectDatePresenter, whatever the method is called. It is built from the
     * confirm repository, the login navigator and the tracker.
     */
    @Provides
    fun getSelectLastPeriodPresenter(
        repositoryConfirm: RepositoryConfirm,
        loginNavigator: LoginNavigator,
        trackerHelper: TrackerHelper
    ): SelectDatePresenter {
        return SelectDatePresenter(
            repositoryConfirm,
            loginNavigator,
            trackerHelper
        )
    }

    /**
     * The week selector takes Context and language, followed by the confirm and user repositories,
     * and it receives no tracker.
     */
    @Provides
    fun getSelectWeekPresenter(
        context: Context,
        repositoryLang: RepositoryLang,
        repositoryConfirm: RepositoryConfirm,
        repositoryUser: RepositoryUser,
        loginNavigator: LoginNavigator
    ): SelectWeekPresenter {
        return SelectWeekPresenter(
            context,
            repositoryLang,
            repositoryConfirm,
            repositoryUser,
            loginNavigator
        )
    }

    /**
     * Binds CorrectUltrasoundDatePresenter for the welcome flow, backed by the same CRL data and
     * confirm repositories as the settings-side correction presenter.
     */
    @Provides
    fun getSelectUltrasoundDatePresenter(
        repositoryConfirm: RepositoryConfirm,
        repositoryCrlData: RepositoryCrlData,
        loginNavigator: LoginNavigator,
        trackerHelper: TrackerHelper
    ): CorrectUltrasoundDatePresenter {
        // The constructor wants RepositoryCrlData before RepositoryConfirm, so the first two
        // arguments are the reverse of the parameter list.
        return CorrectUltrasoundDatePresenter(
            repositoryCrlData, repositoryConfirm, loginNavigator,
            trackerHelper
        )
    }

    /**
     * The obstetric date presenter receives eight dependencies, including WeekEndingsConverter
     * (also used by PresenterSections) and the pregnancy broadcast manager.
     */
    @Provides
    fun getSelectObsetetricDatePresenter(
        repositoryConfirm: RepositoryConfirm,
        repositoryUser: RepositoryUser,
        repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        repositoryWeightControl: RepositoryWeightControl,
        loginNavigator: LoginNavigator,
        trackerHelper: TrackerHelper,
        weekEndingsConverter: WeekEndingsConverter,
        pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager
    ): ObsetetricDatePresenter {
        // The eight arguments are forwarded in declared order.
        return ObsetetricDatePresenter(
            repositoryConfirm,
            repositoryUser,
            repositoryCalendarPeriodInfo,
            repositoryWeightControl,
            loginNavigator,
            trackerHelper,
            weekEndingsConverter,
            pregnancyBroadcastNotificationManager
        )
    }

    /**
     * Built from nothing but the login navigator.
     */
    @Provides
    fun getPresenterDetermineLoading(
        loginNavigator: LoginNavigator
    ): PresenterDetermineLoading {
        // The presenter is constructed directly with the injected LoginNavigator.
        return PresenterDetermineLoading(loginNavigator)
    }

    //region SETTINGS
    @Provides
    fun provideSettingsPresenter(
        preferences: RepositoryPreferences,
        repositoryAppRating: RepositoryAppRating,
        repositoryUser: RepositoryUser,
        repositoryPreferences: RepositoryPreferences,
        repositoryCountry: RepositoryCountry,
        inAppBillingManager: InAppBillingManager,
        trackerHelper: TrackerHelper,
        mainNavigator: MainNavigator,
    ): SettingsPresenter {
        // Both preferences and repositoryPreferences request RepositoryPreferences, so they
        // resolve to the same binding; whether they are one object depends on that binding's own
        // scope. The constructor receives country before the second preferences value and the main
        // navigator before the tracker.
        return SettingsPresenter(
            preferences,
            repositoryAppRating,
            repositoryUser,
            repositoryCountry,
            repositoryPreferences,
            inAppBillingManager,
            mainNavigator,
            trackerHelper,
        )
    }

    /**
     * CorrectDatePresenter is built from the main navigator, the user, user-post, confirm and
     * period-info repositories, preferences, the pregnancy manager and the tracker.
     */
    @Provides
    fun provideCorrectDatePresenter(
        mainNavigator: MainNavigator,
        repositoryUser: RepositoryUser,
        repositoryUserPost: RepositoryUserPost,
        repositoryConfirm: RepositoryConfirm,
        repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        preferences: RepositoryPreferences,
        pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager,
        trackerHelper: TrackerHelper,
    ): CorrectDatePresenter {
        // The eight arguments go through positionally in declared order.
        return CorrectDatePresenter(
            mainNavigator,
            repositoryUser,
            repositoryUserPost,
            repositoryConfirm,
            repositoryCalendarPeriodInfo,
            preferences,
            pregnancyBroadcastNotificationManager,
            trackerHelper,
        )
    }

    /**
     * Despite the method name, the binding key is MyBabyPeriodPresenter.
     */
    @Provides
    fun provideMyBabyPresenter(
        repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
        repositoryUser: RepositoryUser,
        repositoryBaby: RepositoryBaby,
        appRatingRepository: RepositoryAppRating,
        repositoryPostsQuestion: RepositoryPostsQuestion,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        calendarNavigator: CalendarNavigator,
        trackerHelper: TrackerHelper
    ): MyBabyPeriodPresenter {
        // The constructor receives seven values: period info, user, app rating, posts question,
        // the interstitial provider, the calendar navigator and the tracker.
        return MyBabyPeriodPresenter(
            repositoryCalendarPeriodInfo,
            repositoryUser,
            appRatingRepository,
            repositoryPostsQuestion,
            intertitialLoaderProvider,
            calendarNavigator,
            trackerHelper
        )
    }

    /**
     * Asks for AbstractBroadcastNotificationManager<*> instead of the pregnancy or child subtype.
     * Dagger matches that wildcard key exactly, so the graph must bind this abstract type, and a
     * binding that exists only for a subtype would not satisfy it.
     */
    @Provides
    fun provideNotificationsPresenter(
        repositoryPreferences: RepositoryPreferences,
        broadcastReceiversManager: AbstractBroadcastNotificationManager<*>, mainNavigator: MainNavigator
    ): NotificationsPresenter {
        // The repository, broadcast manager and navigator are forwarded as declared.
        return NotificationsPresenter(
            repositoryPreferences,
            broadcastReceiversManager,
            mainNavigator
        )
    }

    /**
     * The notification day selector gets the concrete pregnancy manager, unlike
     * NotificationsPresenter just above.
     */
    @Provides
    fun provideMyBabyNotificationSelectDayPresenter(
        repositoryPreferences: RepositoryPreferences,
        broadcastReceiversManager: PregnancyBroadcastNotificationManager
    ): MyBabyNotificationSelectDayPresenter {
        // Both dependencies are passed in declared order.
        return MyBabyNotificationSelectDayPresenter(
            repositoryPreferences,
            broadcastReceiversManager
        )
    }

    //endregion SETTINGS
    @Provides
    fun getMyMomentsPresenter(
        repositoryPreferences: RepositoryPreferences,
        repositoryCountry: RepositoryCountry,
        repositoryStickers: RepositoryStickers,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper,
    ): PresenterMyMoments {
        // PresenterMyMoments is built from preferences, country, stickers and feature status, then
        // the main navigator and the tracker.
        return PresenterMyMoments(
            repositoryPreferences,
            repositoryCountry,
            repositoryStickers,
            repositoryFeaturesStatus,
            mainNavigator,
            trackerHelper
        )
    }

    /**
     * This is a helper, not a presenter. ChooseAuthMethodPresenter below consumes it, and since
     * the provider is unscoped, each such presenter gets a new PostAuthHelper built around
     * GoogleAuthHelper.
     */
    @Provides
    fun getPostAuthHelper(
        repositoryUserPost: RepositoryUserPost,
        repositoryPreferences: RepositoryPreferences,
        googleAuthHelper: GoogleAuthHelper,
        trackerHelper: TrackerHelper
    ): PostAuthHelper {
        // The four dependencies are passed in declared order.
        return PostAuthHelper(repositoryUserPost, repositoryPreferences, googleAuthHelper, trackerHelper)
    }

    /**
     * Binds the PostPaginator interface to PostPaginatorImpl, and getPresenterPost above injects
     * it. The declared return type makes the interface the key.
     */
    @Provides
    fun getPostPaginator(repositoryPosts: RepositoryPosts, repositoryComments: RepositoryComments): PostPaginator {
        return PostPaginatorImpl(repositoryPosts, repositoryComments)
    }

    /**
     * The key includes the type argument, so only requests for IPaginator<PostComment> match. An
     * IPaginator with any other element type is a different key.
     */
    @Provides
    fun getCommentsPaginator(
        repositoryComments: RepositoryComments
    ): IPaginator<PostComment> {
        // A new CommentsPaginator over the comments repository is returned for every request.
        return CommentsPaginator(repositoryComments)
    }

    /**
     * The premium-required presenter is backed by StickersPremiumRepository and
     * InAppBillingManager, along with preferences, the tracker and the main navigator.
     */
    @Provides
    fun getPresenterPremiumRequired(
        stickersPremiumRepository: StickersPremiumRepository,
        preferences: RepositoryPreferences,
        trackerHelper: TrackerHelper,
        inAppBillingManager: InAppBillingManager,
        mainNavigator: MainNavigator
    ): PresenterPremiumRequired {
        // The arguments keep the declared order.
        return PresenterPremiumRequired(
            stickersPremiumRepository,
            preferences,
            trackerHelper,
            inAppBillingManager,
            mainNavigator
        )
    }

    /**
     * The photo-taking presenter needs only FileHelper and the main navigator.
     */
    @Provides
    fun getTakePhotoPresenter(
        fileHelper: FileHelper, mainNavigator: MainNavigator
    ): TakePhotoPresenter {
        return TakePhotoPresenter(fileHelper, mainNavigator)
    }

    /**
     * Cropping adds Context and language to FileHelper and the navigator.
     */
    @Provides
    fun getCropPhotoPresenter(
        context: Context, repositoryLang: RepositoryLang, mainNavigator: MainNavigator,
        fileHelper: FileHelper
    ): CropPhotoPresenter {
        // The constructor takes Context, language and the navigator before FileHelper.
        return CropPhotoPresenter(context, repositoryLang, mainNavigator, fileHelper)
    }

    /**
     * The collage presenter is built from the stickers repository, FileHelper and the main
     * navigator.
     */
    @Provides
    fun getCreateCollagePresenter(
        repositoryStickers: RepositoryStickers,
        fileHelper: FileHelper,
        mainNavigator: MainNavigator
    ): CreateCollagePresenter {
        return CreateCollagePresenter(repositoryStickers, fileHelper, mainNavigator)
    }

    /**
     * The image sticker presenter receives only the language and stickers repositories, and no
     * navigator.
     */
    @Provides
    fun getCreateImageStickerPresenter(
        repositoryLang: RepositoryLang,
        repositoryStickers: RepositoryStickers
    ): CreateImageStickerPresenter {
        return CreateImageStickerPresenter(repositoryLang, repositoryStickers)
    }

    /**
     * SymptomsPresenter takes the symptoms, country, feature-status and preferences repositories,
     * plus the navigator and tracker.
     */
    @Provides
    fun getSymptomsPresenter(
        repositorySymptoms: RepositorySymptoms,
        repositoryCountry: RepositoryCountry,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        repositoryPreferences: RepositoryPreferences,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper,
    ): SymptomsPresenter {
        return SymptomsPresenter(
            repositorySymptoms,
            repositoryCountry,
            repositoryFeaturesStatus,
            repositoryPreferences,
            mainNavigator,
            trackerHelper,
        )
    }


    /**
     * The single-symptom presenter needs just the symptoms repository and the tracker.
     */
    @Provides
    fun getSymptomPresenter(
        repositorySymptoms: RepositorySymptoms, trackerHelper: TrackerHelper
    ): SymptomPresenter {
        return SymptomPresenter(repositorySymptoms, trackerHelper)
    }

    //region CHANGE APP PRESENTERS
    @Provides
    fun getChangeAppModePresenter(
        context: Context,
        repositoryLang: RepositoryLang,
        repositoryPreferences: RepositoryPreferences,
        repositoryUser: RepositoryUser,
        repositoryBaby: RepositoryBaby,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper
    ) = ChangeAppModePresenter(
        context,
        repositoryLang,
        repositoryPreferences,
        repositoryUser,
        repositoryBaby,
        mainNavigator,
        trackerHelper
    )

    /**
     * The add-baby presenter is built from preferences and the main navigator only.
     */
    @Provides
    fun provideAddBabyPresenter(
        repositoryPreferences: RepositoryPreferences,
        mainNavigator: MainNavigator
    ): AddBabyPresenter {
        return AddBabyPresenter(
            repositoryPreferences,
            mainNavigator
        )
    }

    /**
     * This is the only provider here that receives both the pregnancy and child broadcast
     * managers, so it gets both notification sets when the app mode changes.
     */
    @Provides
    fun provideChangeAppModeLoadingPresenter(
        repositoryPreferences: RepositoryPreferences,
        repositoryBabyDisplay: RepositoryBabyDisplay,
        pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager,
        childBroadcastNotificationManager: ChildBroadcastNotificationManager,
        mainNavigator: MainNavigator
    ): ChangeAppModeLoadingPresenter {
        // The arguments are forwarded as declared, with the pregnancy manager before the child
        // manager.
        return ChangeAppModeLoadingPresenter(
            repositoryPreferences,
            repositoryBabyDisplay,
            pregnancyBroadcastNotificationManager,
            childBroadcastNotificationManager,
            mainNavigator
        )
    }

    //endregion CHANGE APP PRESENTERS
    //region MY BABY PRESENTERS
    @Provides
    fun provideBabyPresenter(
        repositoryLang: RepositoryLang,
        repositoryPreferences: RepositoryPreferences,
        notificationsRepository: NotificationsRepository,
        childBroadcastNotificationManager: ChildBroadcastNotificationManager,
        babyNavigator: BabyNavigator,
        trackerHelper: TrackerHelper
    ): BabyPresenter {
        // BabyPresenter is the only consumer of BabyNavigator in this module, and it receives the
        // child broadcast manager rather than the pregnancy one.
        return BabyPresenter(
            repositoryLang,
            repositoryPreferences,
            notificationsRepository,
            childBroadcastNotificationManager,
            babyNavigator,
            trackerHelper
        )
    }

    /**
     * The baby "today" presenter reads from the baby and baby-info repositories and navigates
     * through MainNavigator.
     */
    @Provides
    fun provideBabyTodayPresenter(
        repositoryBaby: RepositoryBaby,
        repositoryBabyInfo: RepositoryBabyInfo,
        mainNavigator: MainNavigator
    ): BabyTodayPresenter {
        return BabyTodayPresenter(
            repositoryBaby,
            repositoryBabyInfo,
            mainNavigator
        )
    }

    /**
     * The baby settings presenter gets the baby repository, preferences and the main navigator.
     */
    @Provides
    fun provideBabySettingsPresenter(
        repositoryBaby: RepositoryBaby,
        repositoryPreferences: RepositoryPreferences,
        mainNavigator: MainNavigator
    ): BabySettingsPresenter {
        return BabySettingsPresenter(
            repositoryBaby,
            repositoryPreferences,
            mainNavigator
        )
    }

    /**
     * The month view receives the baby and baby-info repositories, app rating, the interstitial
     * provider, the calendar navigator and the tracker.
     */
    @Provides
    fun provideMyBabyMonthPresenter(
        repositoryBaby: RepositoryBaby,
        repositoryBabyInfo: RepositoryBabyInfo,
        appRatingRepository: RepositoryAppRating,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        calendarNavigator: CalendarNavigator,
        trackerHelper: TrackerHelper
    ): MyBabyMonthPresenter {
        return MyBabyMonthPresenter(
            repositoryBaby,
            repositoryBabyInfo,
            appRatingRepository,
            intertitialLoaderProvider,
            calendarNavigator,
            trackerHelper
        )
    }

    /**
     * Builds the baby calendar presenter, whose article converter is created inline instead of
     * being injected.
     */
    @Provides
    fun provideBabyCalendarPresenter(
        repositoryBaby: RepositoryBaby,
        repositoryBabyInfo: RepositoryBabyInfo,
        repositoryFeaturesStatus: RepositoryFeaturesStatus,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        trackerHelper: TrackerHelper
    ): BabyCalendarPresenter {
        // A new no-argument ArticleDescriptionConvertor is the fourth constructor argument,
        // between feature status and the interstitial provider.
        return BabyCalendarPresenter(
            repositoryBaby,
            repositoryBabyInfo,
            repositoryFeaturesStatus,
            ArticleDescriptionConvertor(),
            intertitialLoaderProvider,
            trackerHelper
        )
    }

    /**
     * The skills presenter takes the baby and baby-info repositories, the interstitial provider
     * and the tracker.
     */
    @Provides
    fun provideBabySkillsPresenter(
        repositoryBaby: RepositoryBaby,
        repositoryBabyInfo: RepositoryBabyInfo,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        trackerHelper: TrackerHelper
    ): BabySkillsPresenter {
        return BabySkillsPresenter(
            repositoryBaby,
            repositoryBabyInfo,
            intertitialLoaderProvider,
            trackerHelper
        )
    }

    /**
     * Builds the checklist presenter, which also receives the main navigator.
     */
    @Provides
    fun provideBabyChecklistPresenter(
        repositoryBaby: RepositoryBaby,
        repositoryBabyInfo: RepositoryBabyInfo,
        intertitialLoaderProvider: IntertitialLoaderProvider,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper
    ): BabyChecklistPresenter {
        // The constructor expects the main navigator before the interstitial provider, the reverse
        // of the declared parameters.
        return BabyChecklistPresenter(
            repositoryBaby,
            repositoryBabyInfo,
            mainNavigator,
            intertitialLoaderProvider,
            trackerHelper
        )
    }

    //endregion MY BABY PRESENTERS
    //region POSTS PRESENTERS
    @Provides
    fun provideChooseAuthMethodPresenter(
        postAuthHelper: PostAuthHelper,
        postNavigator: PostNavigator
    ): ChooseAuthMethodPresenter {
        // The PostAuthHelper comes from getPostAuthHelper in this module, and the post navigator
        // is passed after it.
        return ChooseAuthMethodPresenter(
            postAuthHelper,
            postNavigator
        )
    }

    /**
     * The user agreement presenter takes the main navigator first, then the user-post repository.
     */
    @Provides
    fun provideUserArgreementPresenter(
        mainNavigator: MainNavigator,
        repositoryUserPost: RepositoryUserPost
    ): UserAgreementPresenter {
        // The arguments match the declared order.
        return UserAgreementPresenter(
            mainNavigator,
            repositoryUserPost
        )
    }

    /**
     * The profile data presenter receives both navigators and CompressHelper, with the
     * preferences, user-post and user repositories first.
     */
    @Provides
    fun provideProfileDataPresenter(
        repositoryPreferences: RepositoryPreferences,
        repositoryUserPost: RepositoryUserPost,
        repositoryUser: RepositoryUser,
        mainNavigator: MainNavigator,
        postNavigator: PostNavigator,
        compressHelper: CompressHelper
    ): ProfileDataPresenter {
        return ProfileDataPresenter(
            repositoryPreferences,
            repositoryUserPost,
            repositoryUser,
            mainNavigator,
            postNavigator,
            compressHelper
        )
    }

    /**
     * The email-login presenter shares the user-post, validation and post-navigator shape with the
     * registration and recovery presenters below.
     */
    @Provides
    fun provideAuthByEmailPresenter(
        repositoryUserPost: RepositoryUserPost,
        repositoryValidation: RepositoryValidation,
        postNavigator: PostNavigator,
        trackerHelper: TrackerHelper
    ): AuthByEmailPresenter {
        return AuthByEmailPresenter(
            repositoryUserPost,
            repositoryValidation,
            postNavigator,
            trackerHelper
        )
    }

    /**
     * The first recovery step uses the same four dependencies as email login.
     */
    @Provides
    fun providePasswordRecoveryEmailStepPresenter(
        repositoryUserPost: RepositoryUserPost,
        repositoryValidation: RepositoryValidation,
        postNavigator: PostNavigator,
        trackerHelper: TrackerHelper
    ): PasswordRecoveryEmailStepPresenter {
        return PasswordRecoveryEmailStepPresenter(
            repositoryUserPost,
            repositoryValidation,
            postNavigator,
            trackerHelper
        )
    }

    /**
     * Registration is wired identically to email login: user post, validation, post navigator,
     * tracker.
     */
    @Provides
    fun provideRegisterByEmailPresenter(
        repositoryUserPost: RepositoryUserPost,
        repositoryValidation: RepositoryValidation,
        postNavigator: PostNavigator,
        trackerHelper: TrackerHelper
    ): RegisterByEmailPresenter {
        return RegisterByEmailPresenter(
            repositoryUserPost,
            repositoryValidation,
            postNavigator,
            trackerHelper
        )
    }

    /**
     * The confirm recovery step navigates through MainNavigator, while the email-based auth
     * presenters above use PostNavigator.
     */
    @Provides
    fun providePasswordRecoveryConfirmStepPresenter(
        repositoryUserPost: RepositoryUserPost,
        repositoryValidation: RepositoryValidation,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper
    ): PasswordRecoveryConfirmStepPresenter {
        return PasswordRecoveryConfirmStepPresenter(
            repositoryUserPost,
            repositoryValidation,
            mainNavigator,
            trackerHelper
        )
    }

    /**
     * The password change presenter needs no tracker. It uses the user-post and validation
     * repositories and the post navigator.
     */
    @Provides
    fun provideChangeProfilePasswordPresenter(
        repositoryUserPost: RepositoryUserPost,
        repositoryValidation: RepositoryValidation,
        postNavigator: PostNavigator
    ): ChangeProfilePasswordPresenter {
        return ChangeProfilePasswordPresenter(
            repositoryUserPost,
            repositoryValidation,
            postNavigator
        )
    }

    /**
     * The category select presenter depends only on the main navigator.
     */
    @Provides
    fun providePostsCategorySelectPresenter(
        mainNavigator: MainNavigator
    ): PostsCategorySelectPresenter {
        // The named argument binds by parameter name, so reordering the constructor's parameters
        // would not break this call.
        return PostsCategorySelectPresenter(
            mainNavigator = mainNavigator
        )
    }

    /**
     * The posts action presenter takes preferences, posts and user-post repositories, the main
     * navigator and the tracker.
     */
    @Provides
    fun providePostsActionPresenter(
        repositoryPreferences: RepositoryPreferences,
        repositoryPosts: RepositoryPosts,
        repositoryUserPost: RepositoryUserPost,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper
    ): PostsActionPresenter {
        return PostsActionPresenter(
            repositoryPreferences,
            repositoryPosts,
            repositoryUserPost,
            mainNavigator,
            trackerHelper
        )
    }

    /**
     * The complaint presenter is built from the posts repository, the main navigator and the
     * tracker.
     */
    @Provides
    fun provideComplainPostPresenter(
        repositoryPosts: RepositoryPosts,
        mainNavigator: MainNavigator,
        trackerHelper: TrackerHelper
    ): ComplainPresenter {
        return ComplainPresenter(
            repositoryPosts,
            mainNavigator,
            trackerHelper
        )
    }

    /**
     * The comment action presenter receives both navigators, after the preferences, comments and
     * user-post repositories.
     */
    @Provides
    fun providePostCommentActionPresenter(
        repositoryPreferences: RepositoryPreferences,
        repositoryComments: RepositoryComments,
        repositoryUserPost: RepositoryUserPost,
        mainNavigator: MainNavigator,
        postNavigator: PostNavigator
    ): PostCommentActionPresenter {
        return PostCommentActionPresenter(
            repositoryPreferences,
            repositoryComments,
            repositoryUserPost,
            mainNavigator,
            postNavigator
        )
    }

    /**
     * Builds the followers presenter with an inline paginator over the user-post repository.
     */
    @Provides
    fun provideProfileFollowersPresenter(
        repositoryUserPost: RepositoryUserPost,
        postNavigator: PostNavigator
    ): ProfileFollowersPresenter {
        // FollowersPaginator goes first, followed by the same repository instance and the
        // navigator.
        return ProfileFollowersPresenter(
            FollowersPaginator(repositoryUserPost),
            repositoryUserPost,
            postNavigator
        )
    }

    /**
     * Built the same way as the followers presenter, but with a BlackListPaginator.
     */
    @Provides
    fun provideProfileBlackListPresenter(
        repositoryUserPost: RepositoryUserPost,
        postNavigator: PostNavigator
    ): ProfileBlackListPresenter {
        // The paginator is the first argument, as in the followers presenter.
        return ProfileBlackListPresenter(
            BlackListPaginator(repositoryUserPost),
            repositoryUserPost,
            postNavigator
        )
    }

    /**
     * Builds the rules center presenter with an inline events paginator.
     */
    @Provides
    fun providePostRulesCenterPresenter(
        postNavigator: PostNavigator,
        repositoryUserPost: RepositoryUserPost
    ): PostRulesCenterPresenter {
        // Here the repository comes first and RulesCenterEventsPaginator second, the reverse of
        // the followers and blacklist presenters.
        return PostRulesCenterPresenter(
            repositoryUserPost,
            RulesCenterEventsPaginator(repositoryUserPost),
            postNavigator
        )
    }

    /**
     * The profile settings presenter gets the user-post repository and both navigators.
     */
    @Provides
    fun providePostProfileSettingsPresenter(
        repositoryUserPost: RepositoryUserPost,
        mainNavigator: MainNavigator,
        postNavigator: PostNavigator
    ): PostProfileSettingsPresenter {
        return PostProfileSettingsPresenter(
            repositoryUserPost,
            mainNavigator,
            postNavigator
        )
    }

    /**
     * The notification action presenter is backed only by the notifications repository.
     */
    @Provides
    fun providePPostNotificationActionPresenter(
        notificationsRepository: NotificationsRepository
    ): PostNotificationActionPresenter {
        return PostNotificationActionPresenter(
            notificationsRepository
        )
    }

    /**
     * The feedback presenter takes user post, validation, preferences and the post navigator.
     */
    @Provides
    fun providePostFeedbackPresenter(
        repositoryUserPost: RepositoryUserPost,
        repositoryValidation: RepositoryValidation,
        repositoryPreferences: RepositoryPreferences,
        postNavigator: PostNavigator
    ): PostFeedbackPresenter {
        return PostFeedbackPresenter(
            repositoryUserPost,
            repositoryValidation,
            repositoryPreferences,
            postNavigator
        )
    }

    /**
     * The appeal presenter has the same four dependencies as feedback, in the same order.
     */
    @Provides
    fun providePostAppealPresenter(
        repositoryUserPost: RepositoryUserPost,
        repositoryValidation: RepositoryValidation,
        repositoryPreferences: RepositoryPreferences,
        postNavigator: PostNavigator
    ): PostAppealPresenter {
        return PostAppealPresenter(
            repositoryUserPost,
            repositoryValidation,
            repositoryPreferences,
            postNavigator
        )
    }
    //endregion POSTS PRESENTERS

    //region DEBUG
    @Provides
    fun provideDebugLogsPresenter(
        logsRepository: DebugLogsRepository
    ): DebugLogsPresenter {
        // The logs presenter is built from DebugLogsRepository alone.
        return DebugLogsPresenter(logsRepository)
    }

    /**
     * The debug screen receives the country repository and DebugNavigator, which no other provider
     * here uses.
     */
    @Provides
    fun provideDebugPresenter(
        repositoryCountry: RepositoryCountry,
        navigator: DebugNavigator
    ): DebugPresenter {
        // Both arguments are forwarded positionally.
        return DebugPresenter(repositoryCountry, navigator)
    }
    //endregion DEBUG

    @Provides
    fun provideTrimesterCalendarPresenter(
        repositoryUser: RepositoryUser,
        trackerHelper: TrackerHelper
    ): TrimesterCalendarPresenter {
        // The named arguments tie each value to its constructor parameter by name.
        return TrimesterCalendarPresenter(repositoryUser = repositoryUser, trackerHelper = trackerHelper)
    }

    /**
     * The filters settings presenter uses the same PostFiltersRepository binding that the posts
     * feed presenter receives.
     */
    @Provides
    fun provideFiltersSettingsPresenter(
        filtersRepository: PostFiltersRepository
    ): FiltersSettingsPresenter {
        // The single argument is passed positionally, with a trailing comma.
        return FiltersSettingsPresenter(
            filtersRepository,
        )
    }
}
