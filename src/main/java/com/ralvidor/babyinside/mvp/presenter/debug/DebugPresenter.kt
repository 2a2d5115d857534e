package com.ralvidor.babyinside.mvp.presenter.debug

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.ralvidor.babyinside.data.model.debug.DebugOption
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.mvp.view.DebugView
import com.ralvidor.babyinside.presentation.navigation.navigators.DebugNavigator
import moxy.MvpPresenter

/**
 * The hidden debug screen: a list of options, each opening a tool.
 */
class DebugPresenter(
    private val repositoryCountry: RepositoryCountry,
    private val navigator: DebugNavigator
) : MvpPresenter<DebugView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Options appear in the order the enum declares them.
        viewState.showOptions(DebugOption.values().toList())
    }

    fun onOptionClick(context: Context, option: DebugOption) {
        when (option) {
            // The ad loaders' log files
            DebugOption.Logger -> navigator.navigateToLogs()
            // The system screen of this app's notification channels
            DebugOption.Notifications -> context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // Which ads network the country picks: Russian users get the Yandex one
            DebugOption.AdsMenu -> viewState.showToast(
                if (repositoryCountry.isRussian()) "Country: Russia, ads: Yandex Mobile Ads"
                else "Country: not Russia, ads: Google Mobile Ads"
            )
        }
    }
}
