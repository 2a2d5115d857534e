/*
 * Shows a paged list of posts under three category tabs and implements PostsView, so the presenter
 * drives it by calling back into it. Tab switches, pull-to-refresh, scrolling near the end, the
 * post popup menu and button taps are all forwarded to the presenter. The presenter answers
 * through methods such as setPosts, addPosts, setErrorVisibility and
 * updateUnreadNotificationsCount. The adapter and its listeners are built once in onCreate, but
 * views are looked up in onCreateView, so the view-facing callbacks need a created view. One error
 * panel serves both real failures and the empty-list placeholder.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostListItem;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPosts;
import com.ralvidor.babyinside.mvp.view.PostsView;
import com.ralvidor.babyinside.ui.activity.ActivityBase;
import com.ralvidor.babyinside.ui.adapters.AdapterPosts;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.util.AlertDialogUtil;
import com.ralvidor.babyinside.ui.util.ListUtils;
import com.ralvidor.babyinside.ui.view.DebouncedOnClickListener;
import com.ralvidor.babyinside.ui.view.EndlessScrollListener;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentPosts extends FragmentBase implements PostsView {

    /**
     * Dagger's members injector fills this field, and the MVP binder's bind call assigns it too.
     */
    @InjectPresenter
    @Inject
    PresenterPosts presenter;

    /**
     * Injection has to happen here, before returning, because the field is still null until
     * AndroidSupportInjection fills it.
     */
    @ProvidePresenter
    PresenterPosts providePresenter() {
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    private SwipeRefreshLayout srlUpdate;
    private LinearLayout llError;
    private ProgressDialog progressDialog;
    private AppCompatImageView ivNoInternet;
    private AppCompatTextView tvErrorTitle;
    private AppCompatTextView tvErrorDescription;
    private ImageView ivNotifications;

    private ContentLoadingProgressBar clpPostsLoader;
    private AdapterPosts adapterPosts;
    private RecyclerView rvPosts;
    private LinearLayoutManager layoutManager;

    private EndlessScrollListener loadMoreListener;
    private TabsListener tabsListener;

    private AdapterPosts.OnScrollListener postsScrollListener;

    /**
     * Index of the selected tab, in initTabs order (0 last, 1 favorites, 2 my). It is a fragment
     * field, so it outlives view recreation, and initTabs reselects it.
     */
    private int selectedCategory = 0;
    /**
     * Despite its name, this is true after the first onStart, so the full category load runs only
     * once.
     */
    private boolean isFirstLoad;

    /**
     * Created lazily in updateUnreadNotificationsCount and reset to null when the count drops to
     * zero.
     */
    private BadgeDrawable unreadNotificationsDrawable;
    private int topNotificationDrawableMargin;
    private int endNotificationDrawableMargin;

    private AdapterPosts.OnPostClickListener postClickListener;

    /**
     * The adapter is created here rather than in onCreateView, so the same adapter and its data
     * survive view recreation and are reattached to the new RecyclerView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postClickListener = new PostClickListener();
        postsScrollListener = new ScrollListener();
        adapterPosts = new AdapterPosts(postClickListener, postsScrollListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posts, container, false);

        initView(view);
        initTabs(view);

        // Pixel offsets applied to the badge when it is created. They are read on every view
        // creation.
        topNotificationDrawableMargin = (int) getContext().getResources().getDimension(R.dimen.common_middle_pre_space);
        endNotificationDrawableMargin = (int) getContext().getResources().getDimension(R.dimen.common_middle_space);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start loads the selected category. Later starts only ask the presenter to
        // reload the rows currently on screen.
        if (!isFirstLoad) {
            isFirstLoad = true;
            presenter.onSelectCategories(selectedCategory, false);
        } else {
            // Posted so the layout manager has laid out its children before visible positions are
            // read.
            rvPosts.post(() -> {
                int start = layoutManager.findFirstVisibleItemPosition();
                // The second argument is a span, not an end index. For example, first visible 3
                // and last visible 7 give onLoadRange(3, 4). With no rows, both positions are
                // RecyclerView.NO_POSITION (-1), giving (-1, 0).
                int end = layoutManager.findLastVisibleItemPosition() - start;
                presenter.onLoadRange(start, end);
            });
        }
    }

    /**
     * Refreshes the unread badge each time the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            presenter.onUpdateNotificationsCounter();
        }
    }

    /**
     * Dispatches by view id. The add-post button arrives here through a debounced wrapper, while
     * settings and notifications call this directly.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fabAddPost) {
            presenter.onPostCreateClick();
        } else if (v.getId() == R.id.ivSettings) {
            presenter.onSettingsClick();
        } else if (v.getId() == R.id.flNotifications) {
            presenter.onNotificationClick();
        }
    }

    private void initView(View view) {
        progressDialog = new ProgressDialog(requireContext());
        srlUpdate = view.findViewById(R.id.srlUpdate);
        llError = view.findViewById(R.id.llError);
        ivNoInternet = view.findViewById(R.id.ivNoInternet);
        tvErrorTitle = view.findViewById(R.id.tvErrorTitle);
        tvErrorDescription = view.findViewById(R.id.tvErrorDescription);
        clpPostsLoader = view.findViewById(R.id.clpPostLoader);
        ivNotifications = view.findViewById(R.id.ivNotifications);
        // The spinner is turned on explicitly and stays until the presenter calls refreshDone.
        srlUpdate.setOnRefreshListener(() -> {
            srlUpdate.setRefreshing(true);
            presenter.onPullToRefreshClick();
        });
        view.findViewById(R.id.fabAddPost).setOnClickListener(new DebouncedOnClickListener(this));
        view.findViewById(R.id.flNotifications).setOnClickListener(this);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // onLoadMore is posted to the RecyclerView's queue so that adapter changes triggered by
        // the presenter run after the scroll callback returns, because RecyclerView does not allow
        // adapter updates during one.
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                rvPosts.post(() -> presenter.onLoadMorePosts());
            }
        };

        rvPosts = view.findViewById(R.id.rvPosts);
        rvPosts.addOnScrollListener(loadMoreListener);
        rvPosts.setHasFixedSize(true);
        rvPosts.setItemViewCacheSize(5);
        rvPosts.setLayoutManager(layoutManager);
        rvPosts.setAdapter(adapterPosts);
        ListUtils.disableChangeAnimation(rvPosts);
        view.findViewById(R.id.ivSettings).setOnClickListener(this);
    }

    /**
     * Reports adapter positions to the presenter for scroll tracking.
     */
    private class ScrollListener implements AdapterPosts.OnScrollListener {
        @Override
        public void onScroll(int position) {
            presenter.trackPostsScroll(position);
        }
    }

    /**
     * The list order defines the category indices passed to the presenter.
     */
    private void initTabs(View view) {
        TabLayout tabLayout = view.findViewById(R.id.tlPostCategories);
        // The listener is attached before tabs are added. Adding the selected tab with setSelected
        // true therefore fires onTabSelected, which reports selectedCategory on every view
        // creation.
        tabLayout.addOnTabSelectedListener(tabsListener = new TabsListener());
        List<String> names = new ArrayList<String>() {{
            add(getString(R.string.calendar_posts_category_last));
            add(getString(R.string.calendar_posts_category_favorites));
            add(getString(R.string.calendar_posts_category_my));
        }};
        for (int i = 0; i < names.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(names.get(i));
            // Selects only the tab matching the remembered category.
            tabLayout.addTab(tab, i == selectedCategory);
        }
    }

    private class TabsListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Stores the new index first, so onStart and initTabs reuse it after the view is
            // recreated.
            presenter.onSelectCategories(selectedCategory = tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Replaces the whole list, rechecks the empty state, then scrolls to the top. The scroll is
     * posted so it runs after the adapter change is laid out.
     */
    @Override
    public void setPosts(List<PostListItem> posts) {
        adapterPosts.setPosts(posts);
        updateEmptyPlaceholderVisibility();
        rvPosts.post(() -> layoutManager.scrollToPosition(0));
    }

    /**
     * Appends a page without scrolling, then rechecks the empty state.
     */
    @Override
    public void addPosts(List<PostListItem> posts) {
        adapterPosts.addPosts(posts);
        updateEmptyPlaceholderVisibility();
    }

    /**
     * Both branches check isShowing, so repeated calls with the same value do nothing.
     */
    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!isVisible && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    @Override
    public void setPostLoaderVisibility(boolean isVisible) {
        if (isVisible) {
            clpPostsLoader.show();
        } else {
            clpPostsLoader.hide();
        }
    }

    /**
     * The scroll listener's loading state is cancelled on every call, including hides, and
     * updateEmptyPlaceholderVisibility reaches this after each data change. When the panel is
     * visible it replaces the list, and the no-internet icon appears only for that error kind.
     */
    @Override
    public void setErrorVisibility(boolean isVisible, boolean isNoInternetError, int titleRes, int descriptionRes) {
        loadMoreListener.cancelLoading();
        if (isVisible) {
            rvPosts.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
            ivNoInternet.setVisibility(isNoInternetError ? View.VISIBLE : View.GONE);
            tvErrorTitle.setText(titleRes);
            tvErrorDescription.setText(descriptionRes);
        } else {
            rvPosts.setVisibility(View.VISIBLE);
            llError.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePostFavoritesStatus(int id, boolean newStatus) {
        adapterPosts.updatePostFavoritesStatus(id, newStatus);
    }

    /**
     * Adds or removes the adapter's footer row on the presenter's request.
     */
    @Override
    public void updatePostsFooterVisibility(boolean isVisible) {
        if (isVisible) {
            adapterPosts.addFooter();
        } else {
            adapterPosts.removeFooter();
        }
    }

    @Override
    public void deletePost(int postId) {
        adapterPosts.deletePost(postId);
        updateEmptyPlaceholderVisibility();
    }

    @Override
    public void stopPostsLoading() {
        loadMoreListener.cancelLoading();
    }

    @Override
    public void refreshDone() {
        srlUpdate.setRefreshing(false);
    }

    /**
     * The badge is built with the stored offsets when missing. A count of 0 detaches it and drops
     * the reference, so the next nonzero count builds a fresh one. For example, 3 shows "3", then
     * 0 removes it, then 5 creates a new badge showing "5". A 0 while no badge exists creates one
     * and detaches it right away.
     */
    @Override
    public void updateUnreadNotificationsCount(int unreadNotificationsCount) {
        if (unreadNotificationsDrawable == null) {
            unreadNotificationsDrawable = BadgeDrawable.create(getContext());
            unreadNotificationsDrawable.setHorizontalOffset(endNotificationDrawableMargin);
            unreadNotificationsDrawable.setVerticalOffset(topNotificationDrawableMargin);
        }
        if (unreadNotificationsCount == 0) {
            BadgeUtils.detachBadgeDrawable(unreadNotificationsDrawable, ivNotifications);
            unreadNotificationsDrawable = null;
        } else {
            unreadNotificationsDrawable.setNumber(unreadNotificationsCount);
            BadgeUtils.attachBadgeDrawable(unreadNotificationsDrawable, ivNotifications);
        }
    }

    /**
     * Works only when the host activity is an ActivityBase. Otherwise nothing is shown and
     * successResponse never runs.
     */
    @Override
    public void showAuthDialog(Runnable successResponse) {
        FragmentActivity activity = getLifecycleActivity();
        if (activity instanceof ActivityBase) {
            ((ActivityBase) activity).showAuthDialog(successResponse);
        }
    }

    @Override
    public void showComplainSendMessage() {
        Toast.makeText(getContext(), "Претензия успешно отправлена", Toast.LENGTH_LONG).show();
    }

    /**
     * An empty adapter shows the error panel with the empty-list texts and no no-internet icon. A
     * non-empty adapter hides the panel again.
     */
    private void updateEmptyPlaceholderVisibility() {
        setErrorVisibility(adapterPosts.getItemCount() == 0, false,
                R.string.calendar_posts_error_empty_title, R.string.calendar_posts_error_empty_description);
    }

    /**
     * Forwards adapter events to the presenter, except avatar opens, which are ignored.
     */
    class PostClickListener implements AdapterPosts.OnPostClickListener {

        private PostClickListener() {
        }

        @Override
        public void onFavoritesClick(int feedId, boolean shouldAdd) {
            presenter.onPostFavoritesClick(feedId, shouldAdd);
        }

        @Override
        public void onPostHeaderAvatarOpen(String avatarUrl) {
        }

        @Override
        public void onPostOpen(int feedId, boolean isCommunityPost) {
            presenter.onPostOpenClick(feedId, isCommunityPost);
        }

        /**
         * Edit and delete are hidden for community posts, while complain stays available. The
         * listener returns true for the three handled ids and false for anything else.
         */
        @Override
        public void onPostActionsOpen(View anchor, int feedId, boolean isCommunityPost) {
            PopupMenu menu = new PopupMenu(getContext(), anchor);
            menu.inflate(R.menu.post_actions);
            menu.getMenu().findItem(R.id.action_edit).setVisible(!isCommunityPost);
            menu.getMenu().findItem(R.id.action_delete).setVisible(!isCommunityPost);
            menu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_complain:
                        // Complaint input dialog: empty input shows a toast and leaves the dialog
                        // open, and non-empty input closes it and sends the complaint with the
                        // post id.
                        AlertDialogUtil.showInputAlertDialog(
                                getLifecycleActivity(),
                                getString(R.string.common_add).toUpperCase(),
                                getString(R.string.common_ok).toUpperCase(),
                                getString(R.string.common_cancel).toUpperCase(),
                                "",
                                getString(R.string.calendar_post_complain_input_hint),
                                new AlertDialogUtil.DialogClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, String input) {
                                        if (TextUtils.isEmpty(input)) {
                                            Toast.makeText(
                                                    getLifecycleActivity(),
                                                    R.string.hostpital_bag_thing_dialog_empty_input,
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        } else {
                                            dialog.dismiss();
                                            presenter.onCreateComplain(feedId, input);
                                        }
                                    }
                                });
                        return true;
                    case R.id.action_edit:
                        presenter.onPostEditClick(feedId);
                        return true;
                    case R.id.action_delete:
                        // Deletion needs confirmation. The presenter is called only from the
                        // positive button.
                        new AlertDialog.Builder(getLifecycleActivity())
                                .setTitle(R.string.post_delete_title)
                                .setPositiveButton(R.string.common_ok, (dialog, i) -> presenter.onPostDeleteClick(feedId))
                                .setNegativeButton(R.string.common_no, (dialog, i) -> dialog.dismiss())
                                .create()
                                .show();
                        return true;
                    default:
                        break;
                }
                return false;
            });
            menu.show();
        }
    }

    /**
     * Required by PostsView; this screen ignores the value.
     */
    @Override
    public void updateUserName(String tagNames) {

    }
}
