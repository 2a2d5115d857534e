/*
 * init picks the agreement kind from the OpenType, loads the full agreement list on the io
 * scheduler and shows the newest version of that kind. A missing kind and a failed request both
 * end in the same load-failed toast, and the progress is hidden either way.
 */
package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.auth.AgreementType
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.UserAgreementView
import com.ralvidor.babyinside.presentation.fragment.posts.auth.OpenType
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Shows the community rules or the privacy policy from the server; for a sign-in the user confirms
 * the policy before going on.
 */
class UserAgreementPresenter(
    private val mainNavigator: MainNavigator,
    private val repositoryUserPost: RepositoryUserPost,
) : MvpPresenter<UserAgreementView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The last requested type, which keeps init from loading the same one twice.
     */
    private var openType: OpenType? = null

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Rules show the community rules; every other type shows the privacy policy.
     */
    fun init(type: OpenType) {
        // A recreated view that calls init with the same type keeps the loaded text; a different
        // type loads again.
        if (openType == type) return
        openType = type
        val agreementType = if (type == OpenType.Rules) AgreementType.Rules else AgreementType.Policy
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.getAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ agreements ->
                    val agreement = agreements
                        .filter { it.type == agreementType }
                        .maxByOrNull { it.version }
                    // This is the newest by version among the matching entries; e.g. policy
                    // versions 2 and 3 give 3. No match gives null.
                    if (agreement != null) {
                        viewState.updateAgreement(agreement)
                    } else {
                        viewState.showToast(R.string.post_error_load_failed)
                    }
                }, { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_load_failed)
                })
        )
    }

    fun confirmPolicy() {
        // Passes true to backToPrevious; nothing is sent to the server here.
        viewState.backToPrevious(true)
    }
}
