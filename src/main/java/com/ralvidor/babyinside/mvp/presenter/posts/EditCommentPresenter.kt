package com.ralvidor.babyinside.mvp.presenter.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.mvp.view.EditCommentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves edited comment text and closes the screen when the update succeeds.
 */
public class PresenterEditComment extends MvpPresenter<EditCommentView> {

    private final IRepositoryComments repositoryComments;

    private final CompositeDisposable compositeDisposable;

    public PresenterEditComment(IRepositoryComments repositoryComments) {
        compositeDisposable = new CompositeDisposable();

        this.repositoryComments = repositoryComments;
    }

    /**
     * Subscriptions are cleared only when the presenter is destroyed, not on view detach, so an
     * update can still finish while the view is recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        compositeDisposable.clear();
    }

    /**
     * Empty or null text does nothing; errors are only printed and the screen stays open.
     */
    public void onEditCommentClick(int commentId, String updatedText) {
        if (updatedText != null && !updatedText.isEmpty()) {
            getViewState().setIsProgressVisible(true);
            compositeDisposable.add(repositoryComments.updateComment(commentId, updatedText)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> getViewState().setIsProgressVisible(false))
                    .subscribe(() -> getViewState().backToPrevScreen(), Throwable::printStackTrace));
        }
    }
}
