/*
 * Sends a read or a delete request for one notification and reports success to the view. Both go
 * through execute, which runs them on io, delivers the result on the main thread and keeps them in
 * compositeDisposable until onDestroy. No progress is shown, and any failure gives the generic
 * message.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.mvp.view.PostNotificationActionView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Marks one notification read or deletes it, and tells the sheet once the server has done so.
 */
class PostNotificationActionPresenter(
    private val notificationsRepository: NotificationsRepository,
) : MvpPresenter<PostNotificationActionView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun read(id: Int) {
        // read takes the id as a string, so the Int is converted here; delete takes it as is.
        notificationsRepository.read(id.toString()).execute { viewState.notifyReadStatusChange() }
    }

    fun delete(id: Int) {
        notificationsRepository.delete(id).execute { viewState.notifyNotificationDeleted() }
    }

    private fun Completable.execute(onComplete: () -> Unit) {
        compositeDisposable.add(
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete) { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                }
        )
    }
}
