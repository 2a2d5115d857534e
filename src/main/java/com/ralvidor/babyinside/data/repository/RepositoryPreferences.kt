/*
 * Declares the app's stored settings as properties: auth token, profile, purchase flags, counters,
 * language, child, weight and Kegel data, article history and one-time flags. Most values are read
 * and written directly, and a few also expose an Observable so callers can react to changes.
 * RepositoryLangImpl uses language, and RepositoryPremiumStatusImpl reads the sticker and
 * disable-ads flags.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.AppSettings
import com.ralvidor.babyinside.data.model.ArticleViewedIds
import com.ralvidor.babyinside.data.model.LastKegelTraining
import com.ralvidor.babyinside.data.model.MyBabyNotification
import com.ralvidor.babyinside.data.model.UserData
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.model.baby.ChildData
import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.model.weight.WeightControlData
import io.reactivex.Observable

/**
 * Nullable properties such as userProfile, childData and lastKegelTraining may read as null.
 * areNotificationsAvailable has three states: true, false and null.
 */
interface RepositoryPreferences {

    //Version
    var appVersion: String

    //Jwt
    var jwt: String

    //Fcm
    var firebaseToken: String

    //User
    val isAuthorizedObservable: Observable<Boolean>

    //UserProfile
    var userProfile: User?

    // Appearance theme
    var currentTheme: Int

    //Packages
    var stickerPurchased: Boolean
    /**
     * Each purchase flag comes as a var plus a read-only Observable<Boolean>.
     */
    val stickerPurchaseObservable: Observable<Boolean>
    var disableAdsPurchased: Boolean
    val disableAdsObservable: Observable<Boolean>

    val breathPurchaseObservable: Observable<Boolean>
    var breathTrainingPurchased: Boolean

    //AreNotificationEnabledOnSystem
    var areNotificationsAvailable: Boolean?

    //Language
    var language: String

    //Counters
    var appStartCounter: Int
    var appPostsCounter: Int
    var appBabyCounter: Int
    /**
     * Among the counters, only the unread post notification count has an Observable.
     */
    val unreadPostNotificationsCountObservable: Observable<Int>
    var unreadPostNotificationsCount: Int
    var appSettings: AppSettings?
    val appSettingsObservable: Observable<AppSettings>

    //Posts
    var postCommentsOrder: CommentsSortOrder

    //User Data
    var userData: UserData?

    //Weight Controller
    var weightControlData: WeightControlData?

    //Baby
    var appMode: AppMode
    var childData: ChildData?

    //MyBaby notification
    var babyNotification: MyBabyNotification

    //Kegel training
    var enableKegelTrainingNotification: Boolean
    var lastKegelTraining: LastKegelTraining?

    //yandex
    var needClearYandexMetricaDb: Boolean

    //Premium
    var isPremiumShown: Boolean

    // Article viewed ids
    val articleViewIdsObservable: Observable<ArticleViewedIds>
    /**
     * Unlike the nullable data objects, articleViewIds is non-null.
     */
    var articleViewIds: ArticleViewedIds

    // One time
    var isWeekArticleOpen: Boolean
    var isDailyArticleOpen: Boolean
    var isAboutWeekVideoOpen: Boolean
}
