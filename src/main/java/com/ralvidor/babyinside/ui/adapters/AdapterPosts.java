/*
 * Backs a RecyclerView of posts that can mix a profile header row, post rows and an optional
 * trailing loading row. The rows live in mPosts. The loading footer is not stored there; it is
 * counted through hasFooter and placed at index mPosts.size(). setPosts replaces the whole list
 * through a DiffUtil diff keyed on post id. updatePostFavoritesStatus, deletePost, addFooter and
 * removeFooter each change one position and send the matching notification. View holders read
 * items back through getItem when they bind or are clicked, and pass user actions to an
 * OnPostClickListener; an optional OnScrollListener hears about rows as they attach.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostListItem;
import com.ralvidor.babyinside.data.model.posts.PostProfileHeader;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.platform.ListUtils;
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

public class AdapterPosts extends AdapterBase {
    /**
     * These view type ids only need to differ from each other; getItemViewType returns them,
     * onCreateViewHolder matches on them and rejects any other value.
     */
    private static final int HEADER_VIEW_TYPE = 48382;
    private static final int ITEM_VIEW_TYPE = 37274;
    private static final int ITEM_LOADING = 4832;
    /**
     * Sent with notifyItemChanged so that ViewHolderPost.updateData refreshes only the favorite
     * icon instead of rebinding the whole row.
     */
    private static final String CHANGE_FAVORITES_PAYLOAD = "CHANGE_FAVORITES_PAYLOAD";
    private final OnPostClickListener postClickListener;
    private final OnScrollListener scrollListener;
    private final List<PostListItem> mPosts;
    /**
     * True while the loading row is shown; it adds one row to getItemCount beyond mPosts.
     */
    private boolean hasFooter;

    public interface OnPostClickListener {
        void onPostOpen(int postId, boolean isFromFeed);

        /**
         * addToFavorite is the requested new state, the inverse of the item's current flag.
         */
        void onFavoritesClick(int postId, boolean addToFavorite);

        void onPostActionsOpen(View clickedView, int postId, boolean isFromFeed);

        void onPostHeaderAvatarOpen(String avatarUrl);
    }

    public interface OnScrollListener {
        void onScroll(int position);
    }

    public AdapterPosts(OnPostClickListener postClickListener) {
        // Without a scroll listener, onViewAttachedToWindow returns right after the base call.
        this(postClickListener, null);
    }

    public AdapterPosts(OnPostClickListener postClickListener, OnScrollListener scrollListener) {
        this.postClickListener = postClickListener;
        this.scrollListener = scrollListener;
        this.mPosts = new ArrayList<>();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolderBase holder) {
        super.onViewAttachedToWindow(holder);

        if (scrollListener == null) {
            return;
        }

        // Only rows 10, 20, ... up to 100 are reported as they attach; for example position 30
        // calls onScroll(30), while 0, 35 and 110 do not, and -1 means the holder has no adapter
        // position.
        int position = holder.getAdapterPosition();

        if (position != -1 && position > 0 && position < 101 && position % 10 == 0) {
            scrollListener.onScroll(position);
        }
    }

    @NonNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and post holders get this::getItem rather than the item itself, so they always
        // read the current entry of mPosts.
        if (viewType == HEADER_VIEW_TYPE) {
            return new ViewHolderProfileHeader(parent, R.layout.view_list_item_user_profile_header, postClickListener, this::getItem);
        }

        if (viewType == ITEM_VIEW_TYPE) {
            return new ViewHolderPost(parent, R.layout.view_list_post_item, postClickListener, this::getItem);
        }

        if (viewType == ITEM_LOADING) {
            return new ViewHolderSimple(parent, R.layout.view_post_list_item_loading);
        }

        // Reached only for a view type that getItemViewType never produces.
        throw new IllegalArgumentException("Invalid viewType[" + viewType + "]");
    }

    /**
     * Valid only for indices 0 to mPosts.size()-1; the footer index has no item.
     */
    public PostListItem getItem(int position) {
        return mPosts.get(position);
    }

    @Override
    public int getItemCount() {
        return mPosts.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the index just after the last post; with 5 posts and a footer, position
        // 5 is the loading row. Profile header entries are recognized by their runtime class, and
        // every other item renders as a post.
        if (hasFooter && position == mPosts.size()) {
            return ITEM_LOADING;
        }

        return getItem(position) instanceof PostProfileHeader ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    public void setPosts(List<PostListItem> newPosts) {
        // The diff must be computed before mPosts is cleared, because DiffCallback holds a
        // reference to mPosts itself. Updates are dispatched after the swap so that rebinding sees
        // the new contents; the diff covers only posts, so a shown footer stays after them.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(mPosts, newPosts));
        mPosts.clear();
        mPosts.addAll(newPosts);
        diffResult.dispatchUpdatesTo(this);
    }

    public void addPosts(List<PostListItem> posts) {
        // Merges the current posts with the incoming ones through ListUtils.union, keyed on post
        // id, and applies the result as a full diffed replacement.
        setPosts(ListUtils.union(this.mPosts, posts, PostListItem::getId));
    }

    public void updatePostFavoritesStatus(int postId, boolean inFavorites) {
        // Finds the first index whose id equals postId, or -1 when none does, in which case
        // nothing changes.
        int position = IntStream
            .range(0, mPosts.size())
            .filter(i -> mPosts.get(i).getId().equals(postId))
            .findFirst()
            .orElse(-1);

        if (position >= 0) {
            final PostListItem oldItem = mPosts.get(position);
            // The item is replaced by a copy that carries the new flag rather than being changed
            // in place, and only that row is notified, with the favorites payload.
            final PostListItem newItem = new PostListItem(oldItem, inFavorites);
            mPosts.set(position, newItem);
            notifyItemChanged(position, CHANGE_FAVORITES_PAYLOAD);
        }
    }

    public void deletePost(int postId) {
        // An unknown id is ignored; otherwise only that one row is removed and notified.
        final int position = IntStream
                .range(0, mPosts.size())
                .filter(i -> mPosts.get(i).getId().equals(postId))
                .findFirst()
                .orElse(-1);

        if (position >= 0) {
            mPosts.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addFooter() {
        if (!hasFooter) {
            hasFooter = true;
            // The footer is inserted at mPosts.size(), one past the last post; further calls do
            // nothing while it is shown.
            notifyItemInserted(mPosts.size());
        }
    }

    public void removeFooter() {
        if (hasFooter) {
            // hasFooter is cleared before the notification so that getItemCount already leaves out
            // the removed row.
            hasFooter = false;

            notifyItemRemoved(mPosts.size());
        }
    }

    /**
     * Holder for the loading footer; it shows its layout and binds no data.
     */
    private static class ViewHolderSimple extends ViewHolderBase {
        public ViewHolderSimple(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(int position) {
        }
    }

    private static class ViewHolderProfileHeader extends ViewHolderBase implements View.OnClickListener {
        private final AppCompatImageView ivAvatar = findViewById(R.id.ivUserAvatar);
        private final AppCompatTextView tvName = findViewById(R.id.tvName);
        private final AppCompatTextView tvWeek = findViewById(R.id.tvWeek);
        private final AppCompatTextView tvPostsLabel = findViewById(R.id.tvPostsLabel);
        private final AdapterPosts.ItemGetter itemGetter;
        private final OnPostClickListener postClickListener;

        public ViewHolderProfileHeader(ViewGroup parent, int layoutId,
                                       OnPostClickListener postClickListener,
                                       AdapterPosts.ItemGetter itemGetter) {
            super(parent, layoutId);
            // Only the avatar is clickable in the header; taps go to onClick below.
            ivAvatar.setOnClickListener(this);
            this.itemGetter = itemGetter;
            this.postClickListener = postClickListener;
        }

        /**
         * Binding is skipped when the holder has no position or the header has no user, and the
         * views then keep what they showed before. The current week goes to getPlurals both as the
         * quantity and as the format argument, and the avatar is loaded with a circular crop.
         */
        @Override
        public void setData(int position) {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            final PostProfileHeader item = (PostProfileHeader) itemGetter.getItem(position);

            if (item.getUser() == null) {
                return;
            }

            final User user = item.getUser();

            tvName.setText(user.getFullName());
            tvPostsLabel.setText("Записи " + user.getFullName() + ":");
            tvWeek.setText(getPlurals(R.plurals.plurals_weeks, user.getCurrentWeek(), user.getCurrentWeek()));
            Glide.with(ivAvatar.getContext())
                    .load(user.getCurrentAvatar())
                    .circleCrop()
                    .into(ivAvatar);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time because rows can move after binding; NO_POSITION
            // comes back while the row is being removed or its position is pending.
            final int position = getAdapterPosition();

            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            final PostProfileHeader item = (PostProfileHeader) itemGetter.getItem(position);

            if (item.getUser() == null) {
                return;
            }

            final User user = item.getUser();

            // The avatar URL of the header's user goes to the listener, if one was given.
            if (postClickListener != null) {
                postClickListener.onPostHeaderAvatarOpen(user.getCurrentAvatar());
            }
        }
    }

    public static class ViewHolderPost extends ViewHolderBase implements View.OnClickListener {
        private final AppCompatTextView tvTitle = findViewById(R.id.tvTitle);
        private final AppCompatTextView tvUser = findViewById(R.id.tvUser);
        private final AppCompatTextView tvCurrentWeek = findViewById(R.id.tvCurrentWeek);
        private final AppCompatTextView tvContent = findViewById(R.id.tvContent);
        private final AppCompatTextView tvDate = findViewById(R.id.tvDate);
        private final AppCompatTextView tvCommentsCount = findViewById(R.id.tvCommentsCount);
        private final AppCompatImageView ivFavorite = findViewById(R.id.ivFavorite);
        private final AppCompatImageView ivPostImage = findViewById(R.id.ivPostImage);
        private final LinearLayout llUserData = findViewById(R.id.llUserData);
        private final OnPostClickListener postClickListener;
        private final AdapterPosts.ItemGetter itemGetter;

        public ViewHolderPost(ViewGroup parent, int layout,
                              OnPostClickListener postClickListener,
                              AdapterPosts.ItemGetter itemGetter) {
            super(parent, layout);
            // The whole row, the actions button and the favorite icon share this holder as their
            // click listener; onClick tells them apart by view id.
            itemView.setOnClickListener(this);
            findViewById(R.id.ivPostActions).setOnClickListener(this);
            ivFavorite.setOnClickListener(this);
            this.postClickListener = postClickListener;
            this.itemGetter = itemGetter;
        }

        /**
         * Binds every field from the item. The user block is hidden when the item has no user, and
         * the comment count text is set only when the count is not null.
         */
        @Override
        public void setData(int position) {
            final PostListItem item = itemGetter.getItem(position);

            setImage(item.getImage());
            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getContent());
            ivFavorite.setSelected(item.getInFavorite());
            tvDate.setText(item.getFormattedDate());

            if (item.getUser() != null) {
                llUserData.setVisibility(View.VISIBLE);
                tvUser.setText(item.getUser().getFullName());
                tvCurrentWeek.setText(getPlurals(R.plurals.plurals_weeks, item.getUser().getCurrentWeek(), item.getUser().getCurrentWeek()));
            } else {
                llUserData.setVisibility(View.GONE);
            }

            if (item.getNumberOfComments() != null) {
                tvCommentsCount.setText(String.valueOf(item.getNumberOfComments()));
            }
        }

        /**
         * Partial rebind for CHANGE_FAVORITES_PAYLOAD; any other payload changes nothing here.
         */
        @Override
        public void updateData(int position, Object payload) {
            if (CHANGE_FAVORITES_PAYLOAD.equals(payload)) {
                PostListItem item = itemGetter.getItem(position);
                ivFavorite.setSelected(item.getInFavorite());
            }
        }

        @Override
        public void onClick(View clickedView) {
            final int position = getAdapterPosition();

            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            final PostListItem item = itemGetter.getItem(position);

            // The row itself is matched by comparing with itemView's id, and the two icons by
            // their resource ids.
            if (clickedView.getId() == this.itemView.getId()) {
                postClickListener.onPostOpen(item.getId(), item.isFeed());
            } else if (clickedView.getId() == R.id.ivFavorite) {
                // Sends the opposite of the current flag as the requested state; mPosts changes
                // only when updatePostFavoritesStatus is called.
                postClickListener.onFavoritesClick(item.getId(), !item.getInFavorite());
            } else if (clickedView.getId() == R.id.ivPostActions) {
                postClickListener.onPostActionsOpen(clickedView, item.getId(), item.isFeed());
            }
        }

        /**
         * A null or empty URL hides the image. Otherwise the view is shown again if an earlier
         * bind hid it, and Glide loads the image as a bitmap, caching both the source and the
         * transformed data on disk.
         */
        private void setImage(String imgUrl) {
            if (imgUrl == null || imgUrl.isEmpty()) {
                ivPostImage.setVisibility(View.GONE);
                return;
            } else if (ivPostImage.getVisibility() == View.GONE) {
                ivPostImage.setVisibility(View.VISIBLE);
            }

            Glide.with(ivPostImage.getContext())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(imgUrl).into(ivPostImage);
        }
    }

    /**
     * Lets the static holders read items from the adapter without keeping a direct adapter field.
     */
    private interface ItemGetter {
        PostListItem getItem(int position);
    }

    /**
     * Rows match when their ids are equal and count as unchanged when the items are equal, so a
     * post whose fields changed keeps its row and is rebound instead of being removed and added
     * again.
     */
    private static class DiffCallback extends DiffUtil.Callback {
        private final List<PostListItem> oldList;
        private final List<PostListItem> newList;

        private DiffCallback(List<PostListItem> oldList, List<PostListItem> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getId().equals(newList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}
