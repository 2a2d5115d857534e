package com.ralvidor.babyinside.mvp.presenter.baby

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.mvp.view.BabyView
import com.ralvidor.babyinside.platform.broadcast.manager.ChildBroadcastNotificationManager
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.BabyNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import ru.terrakok.cicerone.Navigator

/**
 * The root of the baby mode: the bottom navigation over today, my moments (collages) and posts,
 * with the badge of unread post notifications.
 */
class BabyPresenter(
    private val repositoryLang: RepositoryLang,
    private val repositoryPreferences: RepositoryPreferences,
    private val notificationsRepository: NotificationsRepository,
    private val childBroadcastNotificationManager: ChildBroadcastNotificationManager,
    private val babyNavigator: BabyNavigator,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<BabyView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The baby reminders (new month, "my baby" days) are scheduled on every open of the baby
        // root, so they follow the stored birth date.
        childBroadcastNotificationManager.start()

        // Both subscriptions end on clear in onDestroy. Because of firstElement, the server is
        // asked only once per presenter, even if the user signs in again.
        compositeDisposable.addAll(
            repositoryPreferences.unreadPostNotificationsCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.updateUnreadNotificationsCount(it) }, { it.printStackTrace() }),

            // The unread count is asked of the server once the user is signed in.
            repositoryPreferences.isAuthorizedObservable
                .filter { it }
                .firstElement()
                .flatMapCompletable { notificationsRepository.getUpdateUnreadNotificationsCount() }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { it.printStackTrace() })
        )
    }

    /**
     * The tabs are switched by the navigator that works on the baby root's own container.
     */
    fun initialize(navigator: Navigator) {
        babyNavigator.setNavigator(navigator)
    }

    /**
     * Collages (my moments) come with the Russian content of the app.
     */
    fun isCollagesAvailable(): Boolean = repositoryLang.getLang() == "ru"

    /**
     * Unknown items return false, so the caller can leave them unselected.
     */
    fun onNavigationItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.action_today -> babyNavigator.selectBabyToday()
            R.id.action_collages -> babyNavigator.selectMyMoments()
            R.id.action_posts -> {
                // Only opening the posts tab is tracked.
                trackerHelper.trackEvent(R.string.babytracker, R.string.babytracker_posts_open)
                babyNavigator.selectToPosts()
            }
            else -> return false
        }
        return true
    }

    override fun onDestroy() {
        // This also cancels a refresh that is still waiting for the user to sign in.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
