/*
 * Loads the advice list for one period and publishes it through a subject that replays the latest
 * value. Each update stores the period and the last-period flag, then starts a background load.
 * The load reads advices in the current language, overlays the stored checked state for each one,
 * and emits the result on the main thread. The first load starts in the constructor with the
 * user's current week, so an instance begins loading as soon as it is built. A newer load cancels
 * an older one that has not finished.
 */
package com.ralvidor.babyinside.data.repository.advice

import android.content.Context
import android.content.res.Resources

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.db.dao.AdvicesDao
import com.ralvidor.babyinside.data.db.dao.UserAdviceDao
import com.ralvidor.babyinside.data.db.model.AdvicesDbStructure
import com.ralvidor.babyinside.data.model.Advice
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.locale.LocaleUtil

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

internal class RepositoryAdvicesImpl constructor(
    private val context: Context,
    private val repositoryLang: RepositoryLang,
    repositoryUser: RepositoryUser,
    private val userAdviceDao: UserAdviceDao,
    private val advicesDao: AdvicesDao
) : RepositoryAdvices {

    /**
     * Rebuilt on every access, so the strings follow whatever locale the language repository
     * reports at that moment.
     */
    private val resources: Resources
        get() = LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())

    /**
     * Keeps the latest list and replays it to each new subscriber. It starts empty, so subscribers
     * receive nothing until the first successful load.
     */
    private val advicesSubject: BehaviorSubject<List<Advice>> = BehaviorSubject.create()

    /**
     * Only updateAdvices changes it. It is stored together with isLast so that the no-argument
     * overload can reload the same period.
     */
    override var periodId: Int = 0
        private set
    override val advices: Observable<List<Advice>>
        get() = advicesSubject.hide()
    private var isLast = false
    private var advicesDisposable: Disposable? = null

    init {
        updateAdvices(repositoryUser.getCurrentWeek(), false)
    }

    override fun updateAdvices() {
        // Because requestAdvices reads the language again, calling this after the language changes
        // reloads the same period in the new language.
        updateAdvices(periodId, isLast)
    }

    override fun updateAdvices(periodId: Int, isLast: Boolean) {
        // Both fields are set before the request because the callable reads periodId and isLast
        // when it runs on the io thread, not when this method is called.
        this.periodId = periodId
        this.isLast = isLast
        requestAdvices(repositoryLang.getLang())
    }

    private fun requestAdvices(lang: String) {
        // Loading and the per-item user lookups run on the io scheduler, and the result arrives on
        // the main thread.
        // A load still running for an earlier period is cancelled, so it cannot emit after this one.
        advicesDisposable?.dispose()
        // fromCallable defers the query until subscription, so the database read happens on the io
        // scheduler rather than on the caller's thread.
        advicesDisposable = Single.fromCallable { createAdvices(periodId, lang, isLast) }
            .map { dbStructure ->
                dbStructure.map { item ->
                    val advice = item.toModel()
                    // Makes one lookup per advice id. An advice with no user record keeps the
                    // isChecked value that toModel gave it.
                    val userAdvice = userAdviceDao.getUserAdvice(item.id)
                    if (userAdvice != null) {
                        advice.isChecked = userAdvice.isChecked
                    }
                    advice
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Advice>>() {
                override fun onSuccess(advices: List<Advice>) {
                    advicesSubject.onNext(advices)
                    dispose()
                }

                // A failed load emits nothing, so subscribers keep the previous list, or stay
                // empty if no list has loaded yet.
                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

    /**
     * The currentWeek argument receives periodId. For the last period the database is not queried;
     * the method returns a single placeholder advice holding the localized coming-soon text. That
     * placeholder still goes through the user-status lookup under its fixed id.
     */
    private fun createAdvices(currentWeek: Int, lang: String, last: Boolean): List<AdvicesDbStructure> {
        return if (last) {
            listOf(
                AdvicesDbStructure(
                    LAST_ITEM_ADVICE_ID,
                    lang,
                    resources.getString(R.string.period_info_section_coming_soon_description)
                )
            )
        } else {
            advicesDao.getAdvices(currentWeek, lang)
        }
    }

    companion object {
        // Id of the placeholder advice shown for the last period
        private const val LAST_ITEM_ADVICE_ID = 41
    }
}
