/*
 * Hosts the main screen and turns incoming launch intents into presenter calls. Deep links with
 * the app's own scheme and the known intent actions are dispatched in onResume, and the intent is
 * then cleared so it is handled only once. onNewIntent swaps in a fresh intent for the next
 * onResume, and a saved flag keeps an already handled intent from being replayed after recreation.
 * The cicerone navigator is attached to MainNavigator in onResumeFragments and removed in onPause,
 * so navigation commands reach fragments only while the activity is resumed.
 */
package com.ralvidor.babyinside.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.PresenterMain
import com.ralvidor.babyinside.mvp.view.MainView
import com.ralvidor.babyinside.platform.MobileAdsInitialisationHelper
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator
import dagger.android.AndroidInjection
import java.util.concurrent.ExecutorService
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator

class ActivityMain : ActivityBase(), MainView {

    @InjectPresenter
    @Inject
    lateinit var presenter: PresenterMain

    @Inject
    lateinit var mainNavigator: MainNavigator
    @Inject
    lateinit var executor: ExecutorService

    /**
     * Created on first use and then reused, so the same navigator instance is set and removed on
     * each resume cycle; its fragments go into R.id.flContent.
     */
    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(this, supportFragmentManager, R.id.flContent)
    }

    @ProvidePresenter
    fun providePresenter(): PresenterMain {
        // Injection runs here, so every @Inject field, including presenter, is filled before the
        // presenter is handed to Moxy.
        AndroidInjection.inject(this)

        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true flag means the intent was already consumed before recreation; clearing it stops
        // onResume from dispatching it again.
        if (savedInstanceState?.getBoolean("intent_handled") == true) {
            this.intent = null
        }

        setContentView(R.layout.activity_main)
        // The argument is true only on a first launch, not when state is being restored.
        presenter.onCreate(savedInstanceState == null)

        if (savedInstanceState == null) {
            // Ads are set up once per fresh launch, off the main thread.
            executor.execute {
                MobileAdsInitialisationHelper.init(this)
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        mainNavigator.setNavigator(navigator)
    }

    override fun onResume() {
        super.onResume()

        if (intent != null) {
            intent.data?.let { uri ->
                if (uri.scheme == "com.ralvidor.babyinside") {
                    uri.authority?.let { authority ->
                        if (authority.isNotEmpty()) {
                            presenter.handleDeepLinkNotification(uri.authority!!)
                        }
                    }
                }
            }

            intent.action?.let {
                when (it) {
                    "open_current_every_day_article_action" -> {
                        val weekNumber =
                            intent.getIntExtra("every_day_article_value", -1)
                        // -1 is the default when the extra is absent, so in that case no week is
                        // opened.
                        if (weekNumber != -1) {
                            presenter.handleNewWeekNotification(weekNumber)
                        }
                    }

                    "show_daily_article" -> {
                        presenter.handleShowDailyArticle()
                    }

                    "show_week_article" -> {
                        presenter.handleShowWeekArticle()
                    }

                    "open_kegel_training_action" -> {
                        presenter.handleOpenKegelTraining()
                    }

                    "open_my_baby_action" -> {
                        presenter.handleOpenMyBaby()
                    }

                    "new_training" -> {
                        presenter.handleNewKegelTrainingNotification()
                    }

                    "new_weight"  -> {
                        presenter.handleNewWeightNotification()
                    }

                    "open_services_action" -> {
                        presenter.handleOpenServices()
                    }

                    "show_video" -> {
                        presenter.handleShowVideoUrl()
                    }
                }
            }

            // The intent is cleared after dispatch, so a later onResume does nothing until
            // onNewIntent supplies a new intent.
            this.intent = null
        }
    }

    override fun onPause() {
        mainNavigator.removeNavigator()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("intent_handled", intent == null)
    }

    override fun onDestroy() {
        // Only a real finish ends the presenter; a configuration change keeps it alive.
        if (isFinishing) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
    }

    override fun navigateToServices() {
        // Posts a fragment result that a listener for "select_bottom_item" on this fragment
        // manager can use to select the services item.
        supportFragmentManager.setFragmentResult(
            "select_bottom_item",
            bundleOf("selected_item_id" to R.id.action_services)
        )
    }
}
