/*
 * Stores the app's user data, purchases, counters, content flags and settings in the default
 * SharedPreferences. Each value is a property backed by a PreferencesDelegate bound to one
 * PrefsType key and a default. One shared stream of changed key names, fed by a single change
 * listener, feeds the observable properties: observe narrows it to one key, adds a seed item so a
 * value arrives on subscription, and rereads the property each time. babyNotification switches
 * between two private notification entries based on appMode.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.preference.PreferenceManager
import com.ralvidor.babyinside.data.device.PreferencesDelegate
import com.ralvidor.babyinside.data.model.AppSettings
import com.ralvidor.babyinside.data.model.ArticleViewedIds
import com.ralvidor.babyinside.data.model.LastKegelTraining
import com.ralvidor.babyinside.data.model.MyBabyNotification
import com.ralvidor.babyinside.data.model.PrefsType
import com.ralvidor.babyinside.data.model.UserData
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.model.baby.ChildData
import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.model.weight.WeightControlData
import io.reactivex.Observable

/**
 * The context is used only to get the default SharedPreferences and is not kept as a field.
 */
class RepositoryPreferencesImpl(context: Context) : RepositoryPreferences {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * This is built once per instance. share() gives all subscribers one upstream, so the listener
     * is registered when the first subscriber arrives and removed through the cancellable when the
     * last one disposes.
     */
    private val keyChanges = Observable.create<String> {
        val listener = OnSharedPreferenceChangeListener { _, key ->
            key ?: return@OnSharedPreferenceChangeListener
            it.onNext(key)
        }
        // The cancellable is set before registering, so disposal can always remove the listener.
        // The lambda also holds the listener strongly while subscribed, which matters because
        // SharedPreferences keeps its listeners weakly.
        it.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }.share()

    /**
     * This reads null until a UserData has been stored, so callers must handle the missing case.
     */
    private val userDataDelegate = PreferencesDelegate<UserData?>(preferences, PrefsType.USER, null)
    override var userData: UserData? by userDataDelegate

    private val languageDelegate = PreferencesDelegate<String>(preferences, PrefsType.CURRENT_LANGUAGE, "")
    override var language: String by languageDelegate

    /**
     * All counters here start at 0 until written. Incrementing is a read then a write, with no
     * atomic update across callers.
     */
    private val appStartCounterDelegate = PreferencesDelegate<Int>(preferences, PrefsType.APP_START_COUNTER, 0)
    override var appStartCounter: Int by appStartCounterDelegate

    private val appBabyCounterDelegate = PreferencesDelegate<Int>(preferences, PrefsType.APP_BABY_COUNTER, 0)
    override var appBabyCounter: Int by appBabyCounterDelegate

    private val appPostsCounterDelegate = PreferencesDelegate(preferences, PrefsType.APP_POSTS_COUNTER, 0)
    override var appPostsCounter by appPostsCounterDelegate

    private val lastKegelTrainingDelegate = PreferencesDelegate<LastKegelTraining?>(preferences, PrefsType.LAST_KEGEL_TRAINING, null)
    override var lastKegelTraining: LastKegelTraining? by lastKegelTrainingDelegate

    /**
     * This reads true until something else is written, unlike the purchase flags, which default to
     * false.
     */
    private val enableKegelTrainingNotificationDelegate = PreferencesDelegate(preferences, PrefsType.ENABLE_KEGEL_TRAINING_NOTIFICATION, true)
    override var enableKegelTrainingNotification: Boolean by enableKegelTrainingNotificationDelegate

    private val weightControlDataDelegate = PreferencesDelegate<WeightControlData?>(preferences, PrefsType.WEIGHT_CONTROL, null)
    override var weightControlData: WeightControlData? by weightControlDataDelegate

    private val breathTrainingPurchasedDelegate = PreferencesDelegate(preferences, PrefsType.BREATH_TRAINING_PURCHASED, false)
    override var breathTrainingPurchased: Boolean by breathTrainingPurchasedDelegate

    private val disableAdsPurchasedDelegate = PreferencesDelegate(preferences, PrefsType.DISABLE_ADS_PURCHASED, false)
    override var disableAdsPurchased: Boolean by disableAdsPurchasedDelegate

    private val stickerPurchasedDelegate = PreferencesDelegate(preferences, PrefsType.STICKER_PURCHASED, false)
    override var stickerPurchased: Boolean by stickerPurchasedDelegate

    private val currentThemeDelegate = PreferencesDelegate(preferences, PrefsType.CURRENT_THEME, 0)
    override var currentTheme: Int by currentThemeDelegate

    private val firebaseTokenDelegate = PreferencesDelegate(preferences, PrefsType.FIREBASE_TOKEN, "")
    override var firebaseToken: String by firebaseTokenDelegate

    /**
     * articleViewIdsObservable rereads this property whenever the READ_ARTICLE_IDS key changes.
     */
    private val articleViewIdsDelegate = PreferencesDelegate(preferences, PrefsType.READ_ARTICLE_IDS, ArticleViewedIds())
    override var articleViewIds by articleViewIdsDelegate

    /**
     * An empty string is the unset default. isAuthorizedObservable watches this key.
     */
    private val jwtDelegate = PreferencesDelegate(preferences, PrefsType.JWT_TOKEN, "")
    override var jwt: String by jwtDelegate

    private val userProfileDelegate = PreferencesDelegate<User?>(preferences, PrefsType.USER_PROFILE, null)
    override var userProfile by userProfileDelegate

    private val unreadPostNotificationsCountDelegate = PreferencesDelegate(
        preferences, PrefsType.UNREAD_POST_NOTIFICATIONS_COUNT, 0
    )
    override var unreadPostNotificationsCount: Int by unreadPostNotificationsCountDelegate

    private val appVersionDelegate = PreferencesDelegate(preferences, PrefsType.APP_VERSION, "")
    override var appVersion: String by appVersionDelegate

    private val isDailyArticleOpenDelegate = PreferencesDelegate(preferences, PrefsType.DAILY_ARTICLE_OPEN, false)
    override var isDailyArticleOpen: Boolean by isDailyArticleOpenDelegate

    private val isWeekArticleOpenDelegate = PreferencesDelegate(preferences, PrefsType.WEEK_ARTICLE_OPEN, false)
    override var isWeekArticleOpen: Boolean by isWeekArticleOpenDelegate

    private val isAboutWeekVideoOpenDelegate = PreferencesDelegate(preferences, PrefsType.VIDEO_OPEN, false)
    override var isAboutWeekVideoOpen: Boolean by isAboutWeekVideoOpenDelegate

    private val appSettingsDelegate = PreferencesDelegate<AppSettings?>(preferences, PrefsType.APP_SETTINGS, null)
    override var appSettings: AppSettings? by appSettingsDelegate

    private val isPremiumShownDelegate = PreferencesDelegate(preferences, PrefsType.IS_PREMIUM_SHOWN, false)
    override var isPremiumShown by isPremiumShownDelegate

    /**
     * The default is Pregnancy. Writing another mode changes which stored entry babyNotification
     * reads and writes from then on.
     */
    private val appModeDelegate = PreferencesDelegate(preferences, PrefsType.APP_MODE, AppMode.Pregnancy)
    override var appMode by appModeDelegate

    // Reads and writes the notification settings that belong to the current app mode
    override var babyNotification: MyBabyNotification
        get() = when (appMode) {
            // For example, with appMode set to Baby, reading returns the MY_CHILD_NOTIFICATION
            // entry. A value set while in Pregnancy stays under MY_BABY_NOTIFICATION and is not
            // carried over.
            AppMode.Pregnancy -> myBabyPregnancyNotification
            AppMode.Baby -> myChildNotification
        }
        set(value) {
            when (appMode) {
                AppMode.Pregnancy -> myBabyPregnancyNotification = value
                AppMode.Baby -> myChildNotification = value
            }
        }

    private val childDataDelegate = PreferencesDelegate<ChildData?>(preferences, PrefsType.CHILD_DATA, null)
    override var childData: ChildData? by childDataDelegate

    private val postCommentsOrderDelegate = PreferencesDelegate(
        preferences, PrefsType.POST_COMMENTS_ORDER, CommentsSortOrder.Recent
    )
    override var postCommentsOrder: CommentsSortOrder by postCommentsOrderDelegate

    /**
     * This defaults to true, so it stays true until a false is stored.
     */
    private val needClearYandexMetricaDbDelegate = PreferencesDelegate(preferences, PrefsType.NEED_CLEAR_YANDEX_METRICA_DB, true)
    override var needClearYandexMetricaDb by needClearYandexMetricaDbDelegate

    /**
     * The nullable Boolean gives three states: null when never written, otherwise true or false.
     */
    private val areNotificationsAvailableDelegate = PreferencesDelegate<Boolean?>(preferences, PrefsType.NOTIFICATIONS_AVAILABLE, null)
    override var areNotificationsAvailable by areNotificationsAvailableDelegate

    /**
     * These are private and reached only through babyNotification. Each has its own key and the
     * same DEFAULT value, so the two modes keep separate settings.
     */
    private val myBabyPregnancyNotificationDelegate = PreferencesDelegate(
        preferences, PrefsType.MY_BABY_NOTIFICATION, MyBabyNotification.DEFAULT
    )
    private var myBabyPregnancyNotification by myBabyPregnancyNotificationDelegate

    private val myChildNotificationDelegate = PreferencesDelegate(
        preferences, PrefsType.MY_CHILD_NOTIFICATION, MyBabyNotification.DEFAULT
    )
    private var myChildNotification by myChildNotificationDelegate

    /**
     * Each getter call builds a new chain on the shared keyChanges stream, so subscribing twice
     * adds no extra preference listener. A seed item placed before the key changes lets the chain
     * produce a value as soon as it is subscribed, without waiting for a write.
     */
    override val articleViewIdsObservable: Observable<ArticleViewedIds>
        get() = observe(PrefsType.READ_ARTICLE_IDS) { articleViewIds }
            .map(RepositoryPreferencesImplArticleViewIdsObservableClosure2)

    /**
     * The count is reread from preferences on each matching key change, not taken from the change
     * event, so it reflects the stored value at that moment.
     */
    override val unreadPostNotificationsCountObservable: Observable<Int>
        get() = observe(PrefsType.UNREAD_POST_NOTIFICATIONS_COUNT) { unreadPostNotificationsCount }
            .map(RepositoryPreferencesImplUnreadPostNotificationsCountObservableClosure2)

    /**
     * Emits nothing until settings have been saved: Rx streams carry no null.
     */
    override val appSettingsObservable: Observable<AppSettings>
        get() = observe(PrefsType.APP_SETTINGS) { listOfNotNull(appSettings) }
            .concatMapIterable { it }
            .map(RepositoryPreferencesImplAppSettingsObservableClosure2)

    /**
     * The purchase observables each watch their own key, so a write to one purchase flag does not
     * trigger the others.
     */
    override val breathPurchaseObservable: Observable<Boolean>
        get() = observe(PrefsType.BREATH_TRAINING_PURCHASED) { breathTrainingPurchased }
            .map(RepositoryPreferencesImplBreathPurchaseObservableClosure2)

    override val disableAdsObservable: Observable<Boolean>
        get() = observe(PrefsType.DISABLE_ADS_PURCHASED) { disableAdsPurchased }
            .map(RepositoryPreferencesImplDisableAdsObservableClosure2)

    override val stickerPurchaseObservable: Observable<Boolean>
        get() = observe(PrefsType.STICKER_PURCHASED) { stickerPurchased }
            .map(RepositoryPreferencesImplStickerPurchaseObservableClosure2)

    /**
     * Authorization is derived only from the JWT_TOKEN entry. Clearing or replacing jwt produces a
     * new emission here.
     */
    override val isAuthorizedObservable: Observable<Boolean>
        get() = observe(PrefsType.JWT_TOKEN) { jwt }
            .map(RepositoryPreferencesImplIsAuthorizedObservableClosure2)

    // Emits the current value on subscription and again whenever the given key changes
    private fun <T> observe(prefsType: PrefsType, getValue: () -> T): Observable<T> = keyChanges
        .filter(RepositoryPreferencesImplObserveClosure(prefsType))
        .startWith("<init>")
        .map(RepositoryPreferencesImplObserveClosure2(getValue))
}
