/*
 * Shows post notifications in a paged vertical list and forwards every user action to
 * PresenterNotifications, which drives the list back through the PostNotificationsView callbacks.
 * onCreate injects dependencies and builds the adapter once, with a listener that relays read-all,
 * comment, reply and profile taps. onCreateView wires the list, and onViewCreated either starts
 * the first load or, when the view is recreated, reloads only the rows on screen. Scrolling calls
 * onLoadMore through an EndlessScrollListener, while the presenter toggles a loading footer, an
 * error panel and the listener's cancelLoading.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostNotification;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterNotifications;
import com.ralvidor.babyinside.mvp.view.PostNotificationsView;
import com.ralvidor.babyinside.ui.adapters.AdapterNotifications;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.view.EndlessScrollListener;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class FragmentPostPostNotifications extends FragmentBase implements PostNotificationsView {

    /**
     * Filled by Dagger member injection and also assigned by the presenter binder, which stores
     * whatever providePresenter returned.
     */
    @Inject
    @InjectPresenter
    PresenterNotifications presenter;
    /**
     * Lives on the fragment, not the view, so it separates the first onViewCreated from later ones
     * on the same fragment instance.
     */
    private boolean isFirstLoad = false;

    private LinearLayout llEmptyPosts;
    /**
     * Created with the fragment so the adapter built in onCreate can hold it before any view
     * exists; each callback only passes its ids or user through to the presenter.
     */
    private final AdapterNotifications.NotificationActionListener notificationActionListener = new AdapterNotifications.NotificationActionListener() {
        @Override
        public void onReadAllClick() {
            presenter.onClickReadAll();
        }

        @Override
        public void onOpenComment(int notificationId, int postId) {
            presenter.onOpenComments(notificationId, postId);
        }

        @Override
        public void onOpenCommentReplies(int notificationId, int postId, int commentId) {
            presenter.onOpenCommentReplies(notificationId, postId, commentId);
        }

        @Override
        public void onOpenUserProfile(User user) {
            presenter.onOpenUserProfile(user);
        }
    };
    private AdapterNotifications adapterNotifications;
    private AppCompatTextView tvCreatePost;
    private RecyclerView rvNotifications;

    private LinearLayoutManager layoutManager;
    /**
     * Kept as a field so cancelLoading reaches the same listener that initView attached to the
     * list.
     */
    private EndlessScrollListener loadMoreListener;


    @Override
    protected String getAppbarTitle()
    {
        return getString(R.string.post_notification_title);

    }

    /**
     * Here we provide instance of presenter to
     * {@link FragmentPostPostNotifications} fragment
     *
     * @return injected presenter
     */
    @ProvidePresenter
    PresenterNotifications providePresenter() {
        // Injecting first fills the presenter field, so this method never returns it unset even
        // when it runs before onCreate.
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repeats the injection so the field is set before the adapter listener or onViewCreated
        // reach the presenter.
        AndroidSupportInjection.inject(this);
        // The adapter is made once per fragment, not per view, so its rows outlive a destroyed
        // view and are reattached in initView.
        adapterNotifications = new AdapterNotifications(notificationActionListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_notifications, container, false);
        initView(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First view asks for the first page; a recreated view already has the adapter's rows, so
        // only the visible range is refreshed.
        if(!isFirstLoad)
        {
            isFirstLoad = true;
            presenter.onLoadNotifications();
        }
        else
        {
            // Posting defers the measurement until after layout; before that the layout manager
            // has no laid-out children and reports RecyclerView.NO_POSITION (-1).
            rvNotifications.post(() ->
            {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                int offset = firstVisibleItemPosition;
                // With rows 3 to 7 visible, offset is 3 and limit is 7 - 3 = 4.
                int limit = lastVisibleItemPosition - firstVisibleItemPosition;

                presenter.onLoadRange(offset, limit);
            });
        }
    }

    private void initView(View view) {

        llEmptyPosts = view.findViewById(R.id.llEmptyPosts);
        tvCreatePost = view.findViewById(R.id.tvCreatePost);
        // The fragment is the listener; onClick routes the tvCreatePost id to the presenter after
        // FragmentBase handles the click.
        tvCreatePost.setOnClickListener(this);

        layoutManager =  new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        // Built on the same layout manager that is later set on the list, so its position checks
        // read this list.
        loadMoreListener = new EndlessScrollListener(layoutManager)
        {
            @Override
            public void onLoadMore()
            {
                // Runs when the scroll listener decides the end is near; the presenter answers
                // with addNotifications and footer updates.
                presenter.onLoadMore();
            }
        };

        rvNotifications = (RecyclerView) view.findViewById(R.id.rvNotifications);
        rvNotifications.addOnScrollListener(loadMoreListener);

        rvNotifications.setLayoutManager(layoutManager);
        rvNotifications.setAdapter(adapterNotifications);


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvCreatePost) {
            presenter.onCreatePostClick();
        }
    }

    @Override
    public void setNotifications(List<PostNotification> notifications) {
        adapterNotifications.setNotifications(notifications);
    }

    @Override
    public void addNotifications(List<PostNotification> notifications) {
        adapterNotifications.addNotifications(notifications);
    }

    @Override
    public void updateNotificationRead(int id) {
        adapterNotifications.updateNotificationRead(id);
    }

    @Override
    public void updateLoadingNotificationsVisibility(boolean visible) {

        // The loading indicator is a footer row inside the adapter, not a separate view.
        if (visible) {
            adapterNotifications.addFooter();
        } else {
            adapterNotifications.removeFooter();
        }
    }

    @Override
    public void showLoadNotificationsError() {
        // Errors and the empty state share one panel: the list is hidden and the panel with its
        // create-post button shown; hideLoadNotificationsError reverses all three.
        rvNotifications.setVisibility(View.GONE);
        llEmptyPosts.setVisibility(View.VISIBLE);
        tvCreatePost.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadNotificationsError() {
        rvNotifications.setVisibility(View.VISIBLE);
        llEmptyPosts.setVisibility(View.GONE);
        tvCreatePost.setVisibility(View.GONE);
    }

    @Override
    public void cancelLoading() {
        // Needs initView to have run, since loadMoreListener is only created there.
        loadMoreListener.cancelLoading();
    }


}
