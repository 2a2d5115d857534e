/*
 * Supplies the app's repositories to a Dagger object graph by turning DAOs, the network Api,
 * Context, caches and other repositories into fully built repository objects. Shared state sits
 * mostly in the singleton RepositoryPreferences and RepositoryLang, which many other providers
 * take, so the repositories built here see the same preference store and language object.
 * Providers marked @Singleton yield one instance per scoped component, while the rest build a
 * fresh object on every injection that still receives the shared singletons. Dagger works out the
 * creation order from parameter types at compile time, so no method here is called by hand.
 */
package com.ralvidor.babyinside.di.module

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralvidor.babyinside.data.db.BabyStaticDatabase
import com.ralvidor.babyinside.data.db.StaticDatabase
import com.ralvidor.babyinside.data.db.UserDatabase
import com.ralvidor.babyinside.data.db.dao.AdvicesDao
import com.ralvidor.babyinside.data.db.dao.BreathStageInfoDao
import com.ralvidor.babyinside.data.db.dao.BreathTechniqueDao
import com.ralvidor.babyinside.data.db.dao.ChildMetricsDao
import com.ralvidor.babyinside.data.db.dao.ChildProportionsDao
import com.ralvidor.babyinside.data.db.dao.CompletedKegelTrainingDao
import com.ralvidor.babyinside.data.db.dao.EveryDayArticleDao
import com.ralvidor.babyinside.data.db.dao.HospitalBagThingsDao
import com.ralvidor.babyinside.data.db.dao.KegelTrainingDao
import com.ralvidor.babyinside.data.db.dao.MyBabyPeriodInfoDao
import com.ralvidor.babyinside.data.db.dao.PeriodInfoDao
import com.ralvidor.babyinside.data.db.dao.PurchasesDao
import com.ralvidor.babyinside.data.db.dao.ReferenceBookArticleDao
import com.ralvidor.babyinside.data.db.dao.UserAdviceDao
import com.ralvidor.babyinside.data.db.dao.UserHospitalBagThingsDao
import com.ralvidor.babyinside.data.db.dao.UserPurchasesDao
import com.ralvidor.babyinside.data.db.dao.WeightControlDao
import com.ralvidor.babyinside.data.db.datasource.AboutSummaryDatasource
import com.ralvidor.babyinside.data.db.datasource.DailyArticleDatasource
import com.ralvidor.babyinside.data.db.datasource.post.filters.PostFilterDatasource
import com.ralvidor.babyinside.data.db.model.summary.about.AboutSummaryConverter
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.network.dto.article.DailyArticleConverter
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
import com.ralvidor.babyinside.data.repository.RepositoryPremiumStatus
import com.ralvidor.babyinside.data.repository.RepositoryPurchases
import com.ralvidor.babyinside.data.repository.RepositoryReferenceBook
import com.ralvidor.babyinside.data.repository.RepositoryStickers
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.StickersPremiumRepository
import com.ralvidor.babyinside.data.repository.VarioqubConfigRepository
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
import com.ralvidor.babyinside.data.repository.post.filters.PostFiltersRepository
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.data.repository.summary.about.AboutSummaryRepository
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.platform.InviteProfilesCache
import com.ralvidor.babyinside.platform.PostNotificationCache
import com.ralvidor.babyinside.platform.ShockContentCache
import com.ralvidor.babyinside.platform.WeekEndingsConverter
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.platform.tracker.TrackerHelper

import dagger.Module
import dagger.Provides

import java.util.concurrent.ExecutorService

import javax.inject.Singleton

/**
 * Holds no state of its own: each method is a recipe Dagger runs when something requests its
 * return type, and the method names play no part in matching.
 */
@Module
class RepositoryModule {

    /**
     * Scoped as a singleton, so every class that injects RepositoryCalendarPeriodInfo shares one
     * instance together with the four DAOs it was built with.
     */
    @Provides
    @Singleton
    fun getRepositoryCalendarPeriodInfo(
        context: Context, cacheUser: RepositoryUser, cacheLang: RepositoryLang,
        periodInfoDao: PeriodInfoDao, childMetricsDao: ChildMetricsDao,
        childProportionsDao: ChildProportionsDao, myBabyPeriodInfoDao: MyBabyPeriodInfoDao
    ): RepositoryCalendarPeriodInfo {
        return RepositoryCalendarPeriodInfo(
            context, cacheUser, cacheLang, periodInfoDao,
            childMetricsDao, childProportionsDao, myBabyPeriodInfoDao
        )
    }

    /**
     * Takes the ExecutorService from the graph, so background work it schedules runs on whatever
     * executor that binding supplies. WeekEndingsConverter is unscoped, so this singleton keeps
     * the one converter built when it was first created.
     */
    @Provides
    @Singleton
    fun getRepositoryCalendarPeriods(
        cacheUser: RepositoryUser, weekEndingsConverter: WeekEndingsConverter,
        executor: ExecutorService
    ): RepositoryCalendarPeriods {
        return RepositoryCalendarPeriods(cacheUser, weekEndingsConverter, executor)
    }

    @Provides
    @Singleton
    fun getRepositoryUserAdvice(userAdviceDao: UserAdviceDao): RepositoryUserAdvice {
        return RepositoryUserAdvice(userAdviceDao)
    }

    /**
     * Unscoped: each injection builds a new RepositoryLanguages, but all of them wrap the same
     * singleton RepositoryLang.
     */
    @Provides
    fun getRepositoryLanguages(cacheLang: RepositoryLang): RepositoryLanguages {
        return RepositoryLanguages(cacheLang)
    }

    /**
     * The app rating, posts question and baby display repositories are singletons built on the
     * single RepositoryPreferences, so whatever they persist through preferences goes to the same
     * store.
     */
    @Provides
    @Singleton
    fun getRepositoryAppRating(repositoryPreferences: RepositoryPreferences): RepositoryAppRating {
        return RepositoryAppRating(repositoryPreferences)
    }

    @Provides
    @Singleton
    fun getRepositoryPostsQuestion(
        repositoryPreferences: RepositoryPreferences,
        repositoryLang: RepositoryLang
    ): RepositoryPostsQuestion {
        return RepositoryPostsQuestion(repositoryPreferences, repositoryLang)
    }

    @Provides
    @Singleton
    fun getRepositoryBabyDisplay(repositoryPreferences: RepositoryPreferences): RepositoryBabyDisplay {
        return RepositoryBabyDisplay(repositoryPreferences)
    }

    /**
     * Receives UserAdviceDao, the same DAO type given to RepositoryUserAdvice above, so both
     * repositories work through whatever the graph binds for that type.
     */
    @Provides
    @Singleton
    fun getRepositoryAdvices(
        context: Context, repositoryLang: RepositoryLang,
        repositoryUser: RepositoryUser, userAdviceDao: UserAdviceDao, advicesDao: AdvicesDao
    ): RepositoryAdvices {
        return RepositoryAdvices(context, repositoryLang, repositoryUser, userAdviceDao, advicesDao)
    }

    /**
     * Dagger keys this binding by the return type RepositoryConfirm, so the method name has no
     * effect on what gets injected; the constructor takes no arguments.
     */
    @Provides
    @Singleton
    fun getRepositoryRegister(): RepositoryConfirm {
        return RepositoryConfirm()
    }

    /**
     * A singleton built only from RepositoryPreferences and taken by several providers here, so
     * the calendar, advice, weight and daily article repositories all read user data through the
     * one shared instance.
     */
    @Provides
    @Singleton
    fun getRepositoryUser(repositoryPreferences: RepositoryPreferences): RepositoryUser {
        return RepositoryUser(repositoryPreferences)
    }

    /**
     * Singleton, so training data and completed-training records are reached through one shared
     * repository alongside the shared preferences.
     */
    @Provides
    @Singleton
    fun getRepositoryKegelTraining(
        kegelTrainingDao: KegelTrainingDao, completedKegelTrainingDao: CompletedKegelTrainingDao,
        repositoryPreferences: RepositoryPreferences
    ): RepositoryKegelTraining {
        return RepositoryKegelTraining(
            kegelTrainingDao, completedKegelTrainingDao,
            repositoryPreferences
        )
    }

    /**
     * Builds a default Gson inline. Because the method is unscoped, each injection point gets its
     * own repository and its own Gson, while RepositoryUser and RepositoryPreferences stay the
     * shared singletons.
     */
    @Provides
    fun getRepositoryWeightControl(
        context: Context,
        repositoryUser: RepositoryUser, repositoryPreferences: RepositoryPreferences,
        weightControlDao: WeightControlDao
    ): RepositoryWeightControl {
        return RepositoryWeightControl(
            context, Gson(), repositoryUser,
            repositoryPreferences, weightControlDao
        )
    }

    /**
     * The reference book, breath stage and breath technique providers each pair RepositoryLang
     * with one content DAO and are unscoped, so a fresh repository is built per injection and
     * nothing is shared between them beyond what RepositoryLang and the DAO carry.
     */
    @Provides
    fun getRepositoryReferenceBook(
        repositoryLang: RepositoryLang,
        referenceBookArticleDao: ReferenceBookArticleDao
    ): RepositoryReferenceBook {
        return RepositoryReferenceBook(repositoryLang, referenceBookArticleDao)
    }

    @Provides
    fun getRepositoryBreathStage(
        repositoryLang: RepositoryLang,
        breathStageInfoDao: BreathStageInfoDao
    ): RepositoryBreathStage {
        return RepositoryBreathStage(repositoryLang, breathStageInfoDao)
    }

    @Provides
    fun getRepositoryBreathTechnique(
        repositoryLang: RepositoryLang,
        breathTechniqueDao: BreathTechniqueDao
    ): RepositoryBreathTechnique {
        return RepositoryBreathTechnique(repositoryLang, breathTechniqueDao)
    }

    /**
     * The constructor takes the user DAO before the static one, the reverse of this parameter
     * list. Any change must follow the constructor order, because Dagger only matches parameters
     * by type.
     */
    @Provides
    fun getRepositoryHospitalThings(
        repositoryLang: RepositoryLang, hospitalBagThingsDao: HospitalBagThingsDao,
        userHospitalBagThingsDao: UserHospitalBagThingsDao
    ): RepositoryHospitalBagThings {
        return RepositoryHospitalBagThings(
            repositoryLang, userHospitalBagThingsDao,
            hospitalBagThingsDao
        )
    }

    /**
     * Same ordering as the hospital bag provider: userPurchasesDao is passed ahead of
     * purchasesDao.
     */
    @Provides
    fun getRepositoryPurchases(
        repositoryLang: RepositoryLang, purchasesDao: PurchasesDao,
        userPurchasesDao: UserPurchasesDao
    ): RepositoryPurchases {
        return RepositoryPurchases(repositoryLang, userPurchasesDao, purchasesDao)
    }

    @Provides
    fun getRepositoryCrlData(context: Context): RepositoryCrlData {
        return RepositoryCrlData(context)
    }

    /**
     * Gives the repository a remote source (Api), local sources (DailyArticleDatasource and
     * EveryDayArticleDao) and the DailyArticleConverter between them, passed in the order they are
     * declared.
     */
    @Provides
    fun getRepositoryEveryDayArticles(
        api: Api,
        repositoryLang: RepositoryLang,
        repositoryUser: RepositoryUser,
        dailyArticleConverter: DailyArticleConverter,
        dailyArticleDatasource: DailyArticleDatasource,
        everyDayArticleDao: EveryDayArticleDao
    ): RepositoryEveryDayArticles {
        return RepositoryEveryDayArticles(
            api, repositoryLang, repositoryUser,
            dailyArticleConverter, dailyArticleDatasource, everyDayArticleDao
        )
    }

    /**
     * Receives InviteProfilesCache, while RepositoryUserPost below receives ShockContentCache
     * instead, so each posts repository is handed only its own cache.
     */
    @Provides
    fun getRepositoryPosts(
        context: Context,
        api: Api,
        repositoryLang: RepositoryLang,
        repositoryPreferences: RepositoryPreferences,
        fileHelper: FileHelper,
        inviteProfilesCache: InviteProfilesCache
    ): RepositoryPosts {
        return RepositoryPosts(context, api, repositoryLang, repositoryPreferences, fileHelper,
            inviteProfilesCache)
    }

    @Provides
    fun getRepositoryUserPost(
        context: Context,
        api: Api,
        repositoryLang: RepositoryLang,
        fileHelper: FileHelper,
        shockContentCache: ShockContentCache,
        repositoryPreferences: RepositoryPreferences
    ): RepositoryUserPost {
        // The constructor expects api last, so the arguments are reordered here. The order of this
        // method's parameters makes no difference to Dagger.
        return RepositoryUserPost(
            context,
            repositoryLang,
            repositoryPreferences,
            fileHelper,
            shockContentCache,
            api
        )
    }

    @Provides
    fun getRepositoryComments(
        context: Context,
        api: Api,
        repositoryLang: RepositoryLang,
        repositoryPreferences: RepositoryPreferences
    ): RepositoryComments {
        // Unlike the posts providers, this one builds a new FileHelper from the context on every
        // call instead of taking one from the graph. As a result, this repository never holds the
        // FileHelper instance passed to RepositoryPosts or RepositoryUserPost.
        return RepositoryComments(context, api, repositoryLang, repositoryPreferences, FileHelper(context))
    }

    @Provides
    fun getRepositoryNotifications(
        context: Context,
        api: Api,
        repositoryPreferences: RepositoryPreferences,
        postNotificationCache: PostNotificationCache
    ): NotificationsRepository {
        // GsonBuilder().create() with no options yields a Gson with default settings. It is made
        // per call, so each NotificationsRepository owns its own.
        val gson = GsonBuilder().create()
        return NotificationsRepository(
            context,
            gson,
            api,
            repositoryPreferences,
            postNotificationCache
        )
    }

    @Provides
    fun provideRepositoryValidation(): RepositoryValidation {
        return RepositoryValidation()
    }

    @Provides
    fun provideDebugLogsRepository(context: Context): DebugLogsRepository {
        return DebugLogsRepository(context)
    }

    /**
     * The return type is inferred from the expression body, so the binding key is
     * RepositoryPreferences itself. The singleton scope is what lets every provider in this module
     * share one preferences object.
     */
    @Singleton
    @Provides
    fun getCacheStorage(context: Context) = RepositoryPreferences(context)

    /**
     * Depends on RepositoryPreferences, so Dagger creates the preferences singleton first. Both
     * are singletons, so the language object is built once and shared by every repository that
     * takes it.
     */
    @Singleton
    @Provides
    fun getCacheLang(context: Context, repositoryPreferences: RepositoryPreferences) = RepositoryLang(
        context,
        repositoryPreferences
    )

    /**
     * Unscoped, so each injection point, such as the RepositoryCalendarPeriods singleton, gets its
     * own converter built over the shared RepositoryLang.
     */
    @Provides
    fun getWeekEndingsConverter(
        context: Context,
        repositoryLang: RepositoryLang
    ) = WeekEndingsConverter(context, repositoryLang)

    /**
     * Combines the preferences store with the Api; unscoped, so a new RepositoryAppVersion is
     * built per injection.
     */
    @Provides
    fun getAppVersionRepository(
        repositoryPreferences: RepositoryPreferences,
        api: Api
    ) = RepositoryAppVersion(repositoryPreferences, api)

    /**
     * A singleton built with no arguments, so every consumer shares the one
     * RemoteConfigRepository.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigRepository(
    ) = RemoteConfigRepository()

    /**
     * Needs VarioqubConfigRepository, itself a singleton built from TrackerHelper below. Dagger
     * orders these creations, so the order of declarations in this file does not matter.
     */
    @Provides
    @Singleton
    fun provideRepositoryCountry(
        context: Context, varioqubConfigRepository: VarioqubConfigRepository
    ) = RepositoryCountry(context, varioqubConfigRepository)

    /**
     * Singleton, so all consumers share one RepositoryStickers built from the context and the Api.
     */
    @Provides
    @Singleton
    fun provideRepositoryStickers(
        context: Context, api: Api
    ) = RepositoryStickers(context, api)

    @Provides
    @Singleton
    fun provideVarioqubConfigRepository(
        trackerHelper: TrackerHelper
    ) = VarioqubConfigRepository(trackerHelper)

    /**
     * Unscoped, so each injection builds a new StickersPremiumRepository over the shared
     * RepositoryLang and whatever InAppBillingManager the graph provides.
     */
    @Provides
    fun provideStickersPremiumRepository(
        context: Context, repositoryLang: RepositoryLang,
        inAppBillingManager: InAppBillingManager
    ) = StickersPremiumRepository(context, repositoryLang, inAppBillingManager)

    /**
     * The declared return type RepositoryFeaturesStatus makes this the binding for that type, so
     * classes asking for RepositoryFeaturesStatus receive a RepositoryPremiumStatus. It is
     * unscoped, so each injection builds one reading the singleton RepositoryCountry.
     */
    @Provides
    fun provideRepositoryPremiumStatus(
        repositoryCountry: RepositoryCountry,
        repositoryPreferences: RepositoryPreferences, repositoryLang: RepositoryLang
    ): RepositoryFeaturesStatus = RepositoryPremiumStatus(repositoryCountry, repositoryPreferences, repositoryLang)

    /**
     * Takes the DAO from the StaticDatabase property rather than as a separate binding, so the
     * repository uses the DAO of whichever database instance the graph provides.
     */
    @Provides
    fun provideSymptomsRepository(
        staticDatabase: StaticDatabase,
        repositoryLang: RepositoryLang
    ) = RepositorySymptoms(
        staticDatabase.symptomsDao, repositoryLang
    )

    /**
     * Like the symptoms provider, reads its DAO off the StaticDatabase instance that is passed in.
     */
    @Provides
    fun provideSplashRepository(
        staticDatabase: StaticDatabase,
        repositoryLang: RepositoryLang
    ) = RepositorySplash(
        staticDatabase.splashAffirmationDao,
        repositoryLang
    )

    @Provides
    fun provideRepositoryBaby(
        context: Context,
        repositoryPreferences: RepositoryPreferences,
        repositoryLang: RepositoryLang
    ) = RepositoryBaby(context, repositoryPreferences, repositoryLang)

    /**
     * Mixes two databases. Five DAOs come from BabyStaticDatabase and userBabyChecklistDao comes
     * from UserDatabase, passed right after the static checklist DAO to match the constructor
     * order.
     */
    @Provides
    fun provideRepositoryBabyInfo(
        context: Context,
        repositoryLang: RepositoryLang,
        userDatabase: UserDatabase,
        babyStaticDatabase: BabyStaticDatabase
    ) = RepositoryBabyInfo(
        context, repositoryLang,
        babyStaticDatabase.babyMonthInfoDao,
        babyStaticDatabase.babyChecklistDao,
        userDatabase.userBabyChecklistDao,
        babyStaticDatabase.babySkillDao,
        babyStaticDatabase.babyPeriodInfoDao,
        babyStaticDatabase.babySizesDao
    )

    /**
     * Unscoped: each injection gets a new AboutSummaryRepository built over the datasource and the
     * converter that maps its data.
     */
    @Provides
    fun provideAboutSummaryRepository(
        aboutSummaryDatasource: AboutSummaryDatasource,
        aboutSummaryConverter: AboutSummaryConverter
    ) = AboutSummaryRepository(
        aboutSummaryDatasource, aboutSummaryConverter
    )

    /**
     * Singleton, so all consumers share one PostFiltersRepository built over the datasource it
     * received at creation.
     */
    @Provides
    @Singleton
    fun providePostFiltersRepository(
    postFiltersDatasource: PostFilterDatasource
) = PostFiltersRepository(
        postFiltersDatasource
    )
}
