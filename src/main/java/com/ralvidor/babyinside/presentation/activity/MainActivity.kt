/*
 * Hosts the app's main screen and drives its start-up sequence. On first creation the presenter
 * runs the consent check. When the view is then told to start the default flow, it requests
 * notification permission on newer Android versions and afterwards hands the launch intent to the
 * presenter as a deeplink. A Cicerone navigator is attached only while fragments are resumed.
 * Bottom-tab switches are posted as fragment results rather than as direct calls.
 */
package com.ralvidor.babyinside.presentation.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.ActivityMainBinding
import com.ralvidor.babyinside.mvp.presenter.MainPresenter
import com.ralvidor.babyinside.mvp.view.MainView
import com.ralvidor.babyinside.presentation.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import ru.terrakok.cicerone.Navigator

class MainActivity : BaseMvpActivity<MainPresenter, MainView, ActivityMainBinding>(), MainView {
    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Moxy keeps the presenter under this fixed key, so a recreated activity gets the same
     * instance back. `presenterProvider` is consulted only when no presenter is stored.
     */
    override val presenter: MainPresenter by MoxyKtxDelegate(
        mvpDelegate,
        MainPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }
    override val binding: ActivityMainBinding by viewBinding<ActivityMainBinding>(CreateMethod.INFLATE)
    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(this, supportFragmentManager, R.id.flContent)
    }

    /**
     * Registration happens at field initialisation, before the activity starts, as the Activity
     * Result API requires. The callback ignores the grant result, so the deeplink is handled
     * whether permission is granted or denied.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { tryHandleDeeplink() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means recreation, for example after rotation, so the consent
        // check is not repeated.
        if (savedInstanceState == null) {
            presenter.checkUmp(this)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached here and removed in onPause, so it only touches the fragment
        // manager while fragments are resumed.
        mainNavigator.setNavigator(navigator)
    }

    override fun onPause() {
        mainNavigator.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        // A recreated activity gets the same presenter back, so it is torn down only on finish.
        if (isFinishing) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes `tryHandleDeeplink` read this new intent instead of
        // the one that launched the activity.
        setIntent(intent)
        tryHandleDeeplink()
    }

    override fun navigateToServices() {
        // The key carries the menu item id; whichever fragment listens for "select_bottom_item"
        // switches to that tab.
        supportFragmentManager.setFragmentResult(
            "select_bottom_item",
            bundleOf("selected_item_id" to R.id.action_services)
        )
    }

    override fun navigateToPosts() {
        supportFragmentManager.setFragmentResult(
            "select_bottom_item",
            bundleOf("selected_item_id" to R.id.action_posts)
        )
    }

    /**
     * The first interstitial of this start is ready; it is shown over the current screen.
     */
    override fun intertitialLoaded() {
        presenter.showInterstitial(this)
    }

    override fun startDefaultFlow() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions go
        // straight to the deeplink.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            tryHandleDeeplink()
        }
    }

    private fun tryHandleDeeplink() {
        // The intent is cleared after handling, so each intent is passed to the presenter at most
        // once; later calls stop here.
        intent ?: return
        presenter.handleDeeplink(intent)
        setIntent(null)
    }
}
