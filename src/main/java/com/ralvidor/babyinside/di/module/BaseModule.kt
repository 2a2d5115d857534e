/*
 * Supplies the application-wide platform objects: context, helpers, billing, video proxy cache,
 * locale handling, thread pool, notification managers, ad creators and loaders, caches, file
 * loggers and Gson. Providers marked @Singleton yield one shared instance per component. Unmarked
 * ones build a new object on every injection, so any state those objects hold is not shared. Most
 * providers depend on the Context from getContext, and the ad providers also depend on the two
 * @Named file loggers defined near the end.
 */
package com.ralvidor.babyinside.di.module

import android.content.Context

import com.danikula.videocache.HttpProxyCacheServer
import com.elvishew.xlog.Logger
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.VarioqubConfigRepository
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.platform.IntentHelper
import com.ralvidor.babyinside.platform.InviteProfilesCache
import com.ralvidor.babyinside.platform.PostNotificationCache
import com.ralvidor.babyinside.platform.ShockContentCache
import com.ralvidor.babyinside.platform.ads.AdViewCreator
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewModule
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.platform.ads.AdsLoader
import com.ralvidor.babyinside.platform.auth.GoogleAuthHelper
import com.ralvidor.babyinside.platform.broadcast.manager.AbstractBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.manager.ChildBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.platform.files.CompressHelper
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.locale.LocaleChangeManager
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

@Module
class BaseModule {

    @Provides
    fun getContext(app: App): Context {
        // Every Context-taking provider here resolves through this method, so a null
        // applicationContext fails injection with IllegalArgumentException instead of passing null
        // along.
        return app.applicationContext ?: throw IllegalArgumentException("Null context")
    }

    /**
     * Unscoped: each injection point gets its own TrackerHelper, including the one handed to the
     * singleton billing manager.
     */
    @Provides
    fun getTrackerHelper(context: Context): TrackerHelper {
        return TrackerHelper(context)
    }

    @Provides
    @Singleton
    fun getInAppBillingManager(context: Context,
                               repositoryPreferences: RepositoryPreferences,
                               trackerHelper: TrackerHelper): InAppBillingManager {
        return InAppBillingManager(context, repositoryPreferences, trackerHelper)
    }

    @Provides
    fun getFileHelper(context: Context): FileHelper {
        return FileHelper(context)
    }

    @Provides
    fun getCompressHelper(context: Context, fileHelper: FileHelper): CompressHelper {
        return CompressHelper(context, fileHelper)
    }

    @Provides
    fun googleAuthHelper(context: Context): GoogleAuthHelper {
        return GoogleAuthHelper(context)
    }

    /**
     * Built once and shared, so all video playback goes through one proxy. It is limited to 40
     * cached files and 1024*1024*1024 bytes (1 GiB).
     */
    @Provides
    @Singleton
    fun getProxyCacheServer(context: Context): HttpProxyCacheServer {
        val proxy = HttpProxyCacheServer.Builder(context)
                .maxCacheFilesCount(40)
                .maxCacheSize(1024 * 1024 * 1024L)
                .build()
        return proxy
    }



    @Provides
    @Singleton
    fun getLocaleChangeManager(app: App, repositoryLang: RepositoryLang): LocaleChangeManager {
        // The lambda is evaluated only when LocaleChangeManager invokes it. That way it reads the
        // current language from RepositoryLang each time rather than a value captured at creation.
        return LocaleChangeManager(app) { repositoryLang.getLang() }
    }

    @Provides
    @Singleton
    fun provideThreadPool(): ExecutorService {
        return Executors.newCachedThreadPool()
    }

    /**
     * Unscoped, so each injection constructs a separate manager; the same applies to the child
     * variant below.
     */
    @Provides
    fun providePregnancyNotificationManager(context: Context,
                                            repositoryUser: RepositoryUser,
                                            repositoryPreferences: RepositoryPreferences)
            : PregnancyBroadcastNotificationManager {
        return PregnancyBroadcastNotificationManager(context, repositoryUser, repositoryPreferences)
    }

    @Provides
    fun provideChildNotificationManager(context: Context,
                                        repositoryBaby: RepositoryBaby,
                                        repositoryPreferences: RepositoryPreferences)
            : ChildBroadcastNotificationManager {
        return ChildBroadcastNotificationManager(context, repositoryBaby, repositoryPreferences)
    }

    @Provides
    fun provideAddViewProvider(context: Context,
                               repositoryCountry: RepositoryCountry,
                               repositoryFeaturesStatus: RepositoryFeaturesStatus,
                               repositoryPreferences: RepositoryPreferences,
                               @Named("Banner") logger: Logger)
            : AdViewCreatorProvider {
        return AdViewCreatorProvider(context, repositoryCountry, repositoryFeaturesStatus, repositoryPreferences, logger)
    }

    @Provides
    @Singleton
    @Named("posts")
    fun provideBasePostsAdsCreator(adViewCreatorProvider: AdViewCreatorProvider): AdViewCreator {
        // Built once from the provider with Rectangle size and the Posts module. Every
        // @Named("posts") injection shares this one AdViewCreator, while the unqualified
        // AdViewCreatorProvider itself stays unscoped.
        return adViewCreatorProvider.get().setSize(AdViewSize.Rectangle).setModule(AdViewModule.Posts).build()
    }

    @Provides
    @Singleton
    fun provideAdsLoader(context: Context): AdsLoader {
        return AdsLoader(context)
    }

    @Provides
    @Singleton
    fun provideIntertitialLoadProvider(context: Context, trackerHelper: TrackerHelper,
                                       mainNavigator: MainNavigator,
                                       repositoryCountry: RepositoryCountry,
                                       repositoryFeaturesStatus: RepositoryFeaturesStatus,
                                       repositoryPreferences: RepositoryPreferences,
                                       @Named("Interstitial") logger: Logger,
                                       userRepository: RepositoryUser,
                                       varioqubConfigRepository: VarioqubConfigRepository): IntertitialLoaderProvider {
        // The constructor takes the logger third, between trackerHelper and mainNavigator, not in
        // this method's parameter order. Keep that order when adding arguments.
        return IntertitialLoaderProvider(context, trackerHelper, logger, mainNavigator,repositoryCountry,
                repositoryFeaturesStatus, repositoryPreferences, userRepository, varioqubConfigRepository)
    }

    @Provides
    fun provideIntentHelper(context: Context): IntentHelper {
        return IntentHelper(context)
    }

    @Provides
    fun provideBroadcastNotificationManager(context: Context,
                                            repositoryPreferences: RepositoryPreferences,
                                            repositoryUser: RepositoryUser,
                                            repositoryBaby: RepositoryBaby)
            : AbstractBroadcastNotificationManager<*> {
        // The mode is read when this provider runs, so the concrete type reflects appMode at
        // injection time. For example, Pregnancy yields PregnancyBroadcastNotificationManager.
        // Because the when is used as an expression, any new AppMode value needs a branch here
        // before the code compiles.
        return when (repositoryPreferences.appMode) {
            AppMode.Pregnancy -> PregnancyBroadcastNotificationManager(context, repositoryUser, repositoryPreferences)
            AppMode.Baby -> ChildBroadcastNotificationManager(context, repositoryBaby, repositoryPreferences)
        }
    }

    /**
     * These three caches are singletons, so every consumer sees the same in-memory contents.
     */
    @Provides
    @Singleton
    fun provideShockContentCache(): ShockContentCache {
        return ShockContentCache()
    }

    @Provides
    @Singleton
    fun provideInviteProfilesCache(): InviteProfilesCache{
        return InviteProfilesCache()
    }


    @Provides
    @Singleton
    fun provideNewPostNotificationCache(): PostNotificationCache{
        return PostNotificationCache()
    }

    @Provides
    @Named("Interstitial")
    fun provideIntertitialLogger(context: Context): Logger {
        // Logs go to a "logger" folder inside the app cache directory. The Banner logger below
        // shares this folder and differs only by file name and tag.
        val cacheDir = File(context.cacheDir.absolutePath, "logger")
        val printer = FilePrinter.Builder(cacheDir.absolutePath)
                .fileNameGenerator(object : FileNameGenerator {
                    // Returning false keeps one fixed file name, "Interstitial", instead of
                    // rotating names by level or time.
                    override fun isFileNameChangeable(): Boolean {
                        return false
                    }

                    override fun generateFileName(logLevel: Int, timestamp: Long): String {
                        return "Interstitial"
                    }
                })
                .backupStrategy(NeverBackupStrategy())
                .cleanStrategy(FileLastModifiedCleanStrategy(TimeUnit.DAYS.toMillis(1)))
                .build()
        // Unscoped, so each injection builds its own Logger and FilePrinter writing to the same
        // file.
        val logger = XLog.tag("Interstitial")
                .printers(printer)
                .build()
        return logger
    }

    @Provides
    @Named("Banner")
    fun provideBannerLogger(context: Context): Logger {
        // Same setup as provideIntertitialLogger, with the file name and tag "Banner"; changes to
        // one usually belong in both.
        val cacheDir = File(context.cacheDir.absolutePath, "logger")
        val printer = FilePrinter.Builder(cacheDir.absolutePath)
                .fileNameGenerator(object : FileNameGenerator {
                    override fun isFileNameChangeable(): Boolean {
                        return false
                    }

                    override fun generateFileName(logLevel: Int, timestamp: Long): String {
                        return "Banner"
                    }
                })
                .backupStrategy(NeverBackupStrategy())
                .cleanStrategy(FileLastModifiedCleanStrategy(TimeUnit.DAYS.toMillis(1)))
                .build()
        val logger = XLog.tag("Banner")
                .printers(printer)
                .build()
        return logger
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Lenient mode lets this shared Gson accept JSON that strict parsing would reject, such as
        // unquoted names.
        return GsonBuilder().setLenient().create()
    }
}
