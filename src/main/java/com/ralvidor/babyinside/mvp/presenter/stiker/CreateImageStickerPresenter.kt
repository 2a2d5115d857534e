package com.ralvidor.babyinside.mvp.presenter.stiker

import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryStickers
import com.ralvidor.babyinside.mvp.view.CreateImageStickerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * The image sticker sheet: the sticker categories of a language from the server, and the
 * stickers of the selected category.
 */
class CreateImageStickerPresenter(
    private val repositoryLang: RepositoryLang,
    private val repositoryStickers: RepositoryStickers
) : MvpPresenter<CreateImageStickerView>() {

    private val compositeDisposable = CompositeDisposable()
    private var stickersDisposable: Disposable? = null

    /**
     * Opens with the language last picked in the sheet, else the app's language.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // An empty saved language means none has been picked yet.
        val lang = repositoryStickers.selectedLang.ifEmpty { repositoryLang.getLang() }
        viewState.selectLang(repositoryLang.getDisplayFullLang(lang))
        loadCategories(lang)
    }

    fun loadCategories(lang: String) {
        // Saved before the load, so the sheet reopens with this language even if the load fails.
        repositoryStickers.selectedLang = lang
        compositeDisposable.add(
            repositoryStickers.getCategories(lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState.setCategories(it.categories) },
                    {
                        it.printStackTrace()
                        // Errors go to the view as well as the log, so the sheet can show that
                        // loading failed.
                        viewState.setError()
                    }
                )
        )
    }

    /**
     * A newer selection replaces a load still running, so the stickers of the last tab win.
     */
    fun loadStickers(categoryId: Int) {
        stickersDisposable?.dispose()
        stickersDisposable = repositoryStickers.getStickers(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.setStickers(it) },
                {
                    it.printStackTrace()
                    viewState.setError()
                }
            )
    }

    override fun onDestroy() {
        // The stickers load is kept outside the composite, so it is disposed separately.
        stickersDisposable?.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }
}
