/*
 * Drives a RecyclerView for one post screen: a post header, a comments label, ad banners,
 * top-level comments, indented replies and an optional loading footer. The caller hands over a
 * list of PostContent items through setContent or addContent. The list is diffed against the
 * current one with DiffCallback, and only the changed positions are dispatched. getItemViewType
 * picks a view type from each item's class, and onCreateViewHolder builds the matching holder.
 * Holders read their item back through ItemGetter (this::getItem) both when bound and when
 * clicked, and forward user actions to PostActionClickListener. The hasFooter flag adds one extra
 * position after the last item that is not stored in the list.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostCommentAds;
import com.ralvidor.babyinside.data.model.posts.PostCommentLabel;
import com.ralvidor.babyinside.data.model.posts.PostContent;
import com.ralvidor.babyinside.data.model.posts.PostItem;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.platform.AdViewCreator;
import com.ralvidor.babyinside.platform.ListUtils;
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase;
import com.ralvidor.babyinside.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class AdapterPostContent extends AdapterBase {
    /**
     * View type ids; onCreateViewHolder switches on them, so they only need to be distinct from
     * each other.
     */
    private static final int POST_CONTENT = 5382;
    private static final int POST_COMMENT = 5642;
    private static final int POST_COMMENT_REPLY = 4452;
    private static final int POST_COMMENTS_LABEL = 3821;
    private static final int POST_LOADING = 4832;
    private static final int POST_ADS = 2737;

    private final PostActionClickListener postClickListener;
    /**
     * Holds only real items, never the footer; it is mutated in place, so the same list object
     * lives for the whole adapter.
     */
    private final List<PostContent> mContent;
    /**
     * May be null: the two-argument constructor passes null, and ViewHolderAds checks for it
     * before running it.
     */
    private final Runnable postAdsLoadedRunnable;
    /**
     * Not used by the adapter itself; it is passed through to each ads holder and on to
     * AdViewCreator.createAndAdd.
     */
    private final boolean breathTrainingAvailable;

    /**
     * When true, one loading row sits at position mContent.size(), past every real item.
     */
    private boolean hasFooter;

    public AdapterPostContent(PostActionClickListener postClickListener, boolean breathTrainingAvailable) {
        this(postClickListener, null, breathTrainingAvailable);
    }

    public AdapterPostContent(PostActionClickListener postClickListener, Runnable postAdsLoadedRunnable, boolean breathTrainingAvailable) {
        this.postClickListener = postClickListener;
        this.postAdsLoadedRunnable = postAdsLoadedRunnable;
        this.breathTrainingAvailable = breathTrainingAvailable;
        // Starts empty, so the first setContent call diffs against nothing and dispatches pure
        // insertions.
        mContent = new ArrayList<>();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Comments and replies share one layout but use different view types, so a recycled reply
        // holder, whose margin is indented, is never rebound as a top-level comment.
        switch (viewType) {
            case POST_CONTENT:
                return new ViewHolderPostInfo(parent, R.layout.view_post_info, this::getItem, postClickListener);
            case POST_ADS: {
                return new ViewHolderAds(parent, R.layout.view_list_item_post_ads, postAdsLoadedRunnable, breathTrainingAvailable);
            }
            case POST_COMMENTS_LABEL:
                return new ViewHolderSimple(parent, R.layout.view_comments_title);
            case POST_COMMENT:
                return new ViewHolderPostComment(parent, R.layout.view_post_comment_list_item, postClickListener, this::getItem);
            case POST_COMMENT_REPLY:
                return new ViewHolderCommentReply(parent, R.layout.view_post_comment_list_item, postClickListener, this::getItem);
            case POST_LOADING:
                return new ViewHolderSimple(parent, R.layout.view_post_list_item_loading);
            default:
                throw new IllegalArgumentException("Invalid viewType[" + viewType + "]");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must run before getItem, because the footer position equals mContent.size() and would be
        // out of range. Example: 3 items with a footer give a count of 4, and position 3 returns
        // POST_LOADING.
        if (hasFooter && position == mContent.size()) {
            return POST_LOADING;
        }

        PostContent item = getItem(position);
        // Checks run in this order, so an item matching more than one class gets the first
        // matching type.
        if (item instanceof PostItem) {
            return POST_CONTENT;
        } else if (item instanceof PostCommentLabel) {
            return POST_COMMENTS_LABEL;
        } else if (item instanceof PostCommentAds) {
            return POST_ADS;
        } else if (item instanceof PostComment) {
            // A PostComment becomes a reply row or a top-level row depending only on its isReply
            // flag.
            if (!((PostComment) item).isReply()) {
                return POST_COMMENT;
            } else {
                return POST_COMMENT_REPLY;
            }
        } else {
            // Any PostContent of another class fails fast instead of being drawn with a wrong
            // holder.
            throw new IllegalArgumentException("Invalid position[" + position + "]");
        }
    }

    /**
     * Plain list access: the footer position is not covered and would throw
     * IndexOutOfBoundsException.
     */
    public PostContent getItem(int position) {
        return mContent.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: 10 items plus a footer give 11.
        return mContent.size() + (hasFooter ? 1 : 0);
    }

    public void setContent(List<PostContent> content) {
        // The diff is computed before clearing, because DiffCallback keeps a reference to mContent
        // itself rather than a copy. Clearing first would diff an empty old list. calculateDiff
        // finishes synchronously, so the old state is fully read by then.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(mContent, content));
        mContent.clear();
        mContent.addAll(content);
        diffResult.dispatchUpdatesTo(this);
    }

    public void addContent(List<PostContent> contents) {
        // An empty batch returns early, so no diff is run and no update is dispatched.
        if (contents.isEmpty()) return;
        // Merges the current items with the new batch, using getContentId as the key, and routes
        // the result through setContent so the change arrives as a diff.
        setContent(ListUtils.union(mContent, contents, PostContent::getContentId));
    }

    /**
     * Matches on getId, not getContentId, and looks at items of any type. Only the first match is
     * removed; later items with the same id stay.
     */
    public void deleteItem(int commentId) {
        for (int i = 0; i < mContent.size(); ++i) {
            if (mContent.get(i).getId() == commentId) {
                mContent.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void updatePostInfoFavoritesStatus(boolean inFavorites) {
        // Only acts when index 0 holds the post header.
        if (mContent.get(0) instanceof PostItem) {
            PostItem postItem = (PostItem) mContent.get(0);
            // Stores a new PostItem built from the old one with the new favorite state instead of
            // changing the old object. notifyItemChanged then rebinds row 0 so the star icon
            // updates.
            mContent.set(0, new PostItem(postItem, inFavorites));
            notifyItemChanged(0);
        }
    }

    /**
     * The guard makes repeated calls harmless; the footer is announced at index size, e.g.
     * position 10 when 10 items are shown.
     */
    public void addFooter() {
        if (!hasFooter) {
            hasFooter = true;
            notifyItemInserted(mContent.size());
        }
    }

    /**
     * Reports the removal at the same index addFooter used, which holds only while mContent's size
     * is unchanged between the two calls.
     */
    public void removeFooter() {
        if (hasFooter) {
            hasFooter = false;
            notifyItemRemoved(mContent.size());
        }
    }

    /**
     * Binds the post header: author block, title, text, date, favorite state, comment count and a
     * horizontal image pager with a page indicator.
     */
    public static class ViewHolderPostInfo extends ViewHolderBase implements View.OnClickListener {
        private final PostImagesAdapter postImagesAdapter;

        private final AppCompatEditText etComment = findViewById(R.id.etComment);

        private final AppCompatTextView tvTitle = findViewById(R.id.tvTitle);
        private final AppCompatTextView tvUser = findViewById(R.id.tvUser);
        private final AppCompatImageView ivUserAvatar = findViewById(R.id.ivUserAvatar);
        private final AppCompatTextView tvCurrentWeek = findViewById(R.id.tvCurrentWeek);
        private final AppCompatTextView tvContent = findViewById(R.id.tvContent);
        private final AppCompatTextView tvDate = findViewById(R.id.tvDate);
        private final AppCompatTextView tvCommentsCount = findViewById(R.id.tvCommentsCount);
        private final AppCompatImageView ivFavorite = findViewById(R.id.ivFavorite);

        private final FrameLayout flImagesContainer = findViewById(R.id.flImagesContainer);
        private final RecyclerView rvImagesList = findViewById(R.id.rvImagesList);
        private final ScrollingPagerIndicator spiImagesIndicator = findViewById(R.id.spiImagesIndicator);

        private final PostActionClickListener postActionClickListener;
        private final ItemGetter itemGetter;

        /**
         * item is the layout resource id. The image adapter is created once per holder and reused
         * on every bind; it receives this holder as its second argument.
         */
        public ViewHolderPostInfo(ViewGroup viewGroup, int item, ItemGetter itemGetter, PostActionClickListener postActionClickListener) {
            super(viewGroup, item);
            ivFavorite.setOnClickListener(this);
            ivUserAvatar.setOnClickListener(this);
            findViewById(R.id.ivPostActions).setOnClickListener(this);
            postImagesAdapter = new PostImagesAdapter(new ArrayList<>(), this);
            this.itemGetter = itemGetter ;
            this.postActionClickListener = postActionClickListener;
        }

        @Override
        public void setData(int position) {
            // The cast relies on getItemViewType having routed only PostItem positions to this
            // holder.
            PostItem item = (PostItem) itemGetter.getItem(position);
            if (item.getUser() != null) {
                changeUserFieldsVisibility(true);
                tvUser.setText(item.getUser().getFullName());
                tvCurrentWeek.setText(getPlurals(R.plurals.plurals_weeks, 1, item.getUser().getCurrentWeek()));

                // Glide requests the avatar at 640x320, loads a half-size thumbnail first, then
                // crops it to a circle.
                Glide.with(itemView)
                        .asBitmap()
                        .override(640, 320)
                        .thumbnail(0.5f)
                        .circleCrop()
                        .load(item.getUser().getCurrentAvatar())
                        .into(ivUserAvatar);
            } else {
                // Hiding the author views also stops a recycled holder from showing the previous
                // post's author.
                changeUserFieldsVisibility(false);
            }

            setImages(item.getCurrentImagesUrls());

            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getContent());
            tvDate.setText(item.getFormattedDate());
            ivFavorite.setSelected(item.getInFavorite());

            tvCommentsCount.setText(String.valueOf(item.getCommentsCount()));
        }

        private void changeUserFieldsVisibility(boolean isVisible) {
            tvUser.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            tvCurrentWeek.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            ivUserAvatar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        private void setImages(List<String> images) {
            // Null and empty lists are treated the same way: the whole image area is hidden.
            if (images == null || images.isEmpty()) {
                flImagesContainer.setVisibility(View.GONE);
                return;
            }

            flImagesContainer.setVisibility(View.VISIBLE);

            postImagesAdapter.setUrls(images);
            // The layout manager and adapter are set again on every bind, and the indicator is
            // attached only after the adapter is in place.
            rvImagesList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvImagesList.setAdapter(postImagesAdapter);
            spiImagesIndicator.attachToRecyclerView(rvImagesList);
        }

        @Override
        public void onClick(View v) {
            // A click can arrive while the row is being removed or laid out; NO_POSITION means
            // there is no item to read.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;

            PostItem item = (PostItem) itemGetter.getItem(position);
            if (item == null) return;

            if (v.getId() == R.id.flImageContainer) {
                postActionClickListener.onClickImages(new ArrayList<>(item.getCurrentImagesUrls()));
            } else if (v.getId() == R.id.ivFavorite) {
                // Sends the opposite of the current state as the requested one. Example: a post
                // already in favorites sends toFav = false.
                postActionClickListener.onFavoritesClick(item.getId(), !item.getInFavorite());
            } else if (v.getId() == R.id.ivUserAvatar) {
                // The post may have no author, so a click on the avatar does nothing in that case.
                if (item.getUser() == null) return;
                postActionClickListener.onOpenUserProfile(item.getUser());
            } else if (v.getId() == R.id.ivPostActions) {
                postActionClickListener.onClickPostMore(item.getId(), v);
            }
        }
    }

    /**
     * Used for the comments label and the loading footer; both layouts are static, so setData does
     * nothing.
     */
    private static class ViewHolderSimple extends ViewHolderBase {

        public ViewHolderSimple(ViewGroup viewGroup, int layoutResId) {
            super(viewGroup, layoutResId);
        }

        @Override
        public void setData(int position) {

        }
    }

    /**
     * Binds one comment row and routes clicks on reply, answer count, avatar and more.
     * ViewHolderCommentReply also uses it as its base.
     */
    public static class ViewHolderPostComment extends ViewHolderBase implements View.OnClickListener {
        private final AppCompatTextView tvUser = findViewById(R.id.tvUser);
        private final AppCompatTextView tvCurrentWeek = findViewById(R.id.tvCurrentWeek);
        private final AppCompatTextView tvContent = findViewById(R.id.tvContent);
        private final AppCompatTextView tvDate = findViewById(R.id.tvDate);
        /**
         * Protected so the reply subclass can hide it after the base bind.
         */
        protected final AppCompatTextView tvReplyCount = findViewById(R.id.tvReplyCount);
        private final AppCompatImageView ivUserAvatar = findViewById(R.id.ivUserAvatar);

        protected final PostActionClickListener commentClickListener;
        protected final ItemGetter itemGetter;

        public ViewHolderPostComment(ViewGroup viewGroup, @LayoutRes int layoutResId, PostActionClickListener commentClickListener, ItemGetter itemGetter) {
            super(viewGroup, layoutResId);
            tvReplyCount.setOnClickListener(this);
            ivUserAvatar.setOnClickListener(this);

            itemView.findViewById(R.id.tvReply).setOnClickListener(this);
            itemView.findViewById(R.id.ivMore).setOnClickListener(this);

            this.commentClickListener = commentClickListener;
            this.itemGetter = itemGetter;
        }

        @Override
        public void setData(int position) {
            // Unlike onClick, this method reads getUser without a null check.
            PostComment item = (PostComment) itemGetter.getItem(position);
            Glide.with(ivUserAvatar.getContext())
                    .asBitmap()
                    .override(640, 320)
                    .thumbnail(0.5f)
                    .circleCrop()
                    .load(item.getUser().getCurrentAvatar())
                    .into(ivUserAvatar);
            tvUser.setText(item.getUser().getFullName());
            tvCurrentWeek.setText(getPlurals(R.plurals.plurals_weeks, 1, item.getUser().getCurrentWeek()));
            tvContent.setText(item.getContent());
            tvDate.setText(item.getFormattedDate());
            // The listener can hide answer counts everywhere; the early return skips the count
            // logic.
            if (commentClickListener.isNeedHideReply()) {
                tvReplyCount.setVisibility(View.GONE);
                return;
            }
            // Example: 3 answers shows the label with "(3)". Zero answers hides it, so recycled
            // rows never keep an old count.
            if (item.getNumberOfAnswers() > 0) {
                tvReplyCount.setVisibility(View.VISIBLE);
                tvReplyCount.setText("Показать ответы (" + item.getNumberOfAnswers() + ")");
            } else {
                tvReplyCount.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;

            PostComment item = (PostComment) itemGetter.getItem(position);
            // One listener serves every clickable child; the view id decides which callback runs.
            if (v.getId() == R.id.tvReply) {
                commentClickListener.onReplyClick(item.getId(), item.getUser());
            } else if (v.getId() == R.id.tvReplyCount) {
                commentClickListener.onShowAnswersClick(item);
            } else if (v.getId() == R.id.ivUserAvatar) {
                if (item.getUser() == null) return;
                commentClickListener.onOpenUserProfile(item.getUser());
            } else if (v.getId() == R.id.ivMore) {
                commentClickListener.onClickCommentMore(item, v);
            }
        }
    }

    /**
     * Reply row: the same layout as a comment, indented at the start, with the replied-to author's
     * name shown.
     */
    private static class ViewHolderCommentReply extends ViewHolderPostComment {
        private final LinearLayout llCommentContainer = findViewById(R.id.llCommentContainer);
        private final AppCompatTextView tvReplyUser = findViewById(R.id.tvReplyUser);

        private final int replyMargin;

        public ViewHolderCommentReply(ViewGroup viewGroup, @LayoutRes int layoutResId, PostActionClickListener commentClickListener, ItemGetter itemGetter) {
            super(viewGroup, layoutResId, commentClickListener, itemGetter);
            // 56dp is converted to pixels once per holder and reused on each bind.
            replyMargin = (int) ViewUtils.dpToPx(viewGroup.getContext(), 56);
        }

        @Override
        public void setData(int position) {
            // The base bind runs first so the reply-specific steps below can override it, in
            // particular hiding the answer count the base may have shown.
            super.setData(position);
            applyContainerReplyMargin();
            tvReplyCount.setVisibility(View.GONE);
            tvReplyUser.setVisibility(View.GONE);

            PostComment item = (PostComment) itemGetter.getItem(position);
            // Shows the name of the author being answered only when there is an answered-on
            // comment.
            if (item.getPostCommentAnsweredOn() != null) {
                tvReplyUser.setVisibility(View.VISIBLE);
                tvReplyUser.setText(item.getPostCommentAnsweredOn().getUser().getFullName());
            } else {
                tvReplyUser.setVisibility(View.GONE);
            }
        }

        private void applyContainerReplyMargin() {
            // The cast needs llCommentContainer's layout params to be RecyclerView.LayoutParams.
            // Setting the same margin on every bind gives the same result each time.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llCommentContainer.getLayoutParams();
            layoutParams.setMarginStart(replyMargin);
            llCommentContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows a medium-rectangle banner in llBanner and reports a loaded ad through the optional
     * runnable.
     */
    private static class ViewHolderAds extends ViewHolderBase {

        private final Runnable postAdsLoadedRunnable;
        private final String addMobId;
        private final boolean breathTrainingAvailable;
        private LinearLayout llBanner;

        public ViewHolderAds(ViewGroup viewGroup, @LayoutRes int layoutResId, Runnable postAdsLoadedRunnable, boolean breathTrainingAvailable) {
            super(viewGroup, layoutResId);
            this.breathTrainingAvailable = breathTrainingAvailable;
            this.postAdsLoadedRunnable = postAdsLoadedRunnable;
            // The ad unit id is read from resources once, when the holder is created.
            addMobId = viewGroup.getContext().getString(R.string.admob_post_banner_id_300_250);
            llBanner = findViewById(R.id.llBanner);
        }

        @Override
        public void setData(int position) {
            Context context = itemView.getContext();
            // Sizes the banner to the medium-rectangle ad size converted to pixels for this
            // context, centered in its parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    AdSize.MEDIUM_RECTANGLE.getWidthInPixels(context),
                    AdSize.MEDIUM_RECTANGLE.getHeightInPixels(context)
            );
            layoutParams.gravity = Gravity.CENTER;

            // A new ad view is built on each bind and handed to createAndAdd together with
            // llBanner and the breath-training flag.
            new AdViewCreator(context)
                    .setAdViewSize(AdSize.MEDIUM_RECTANGLE)
                    .setAdUnitId(addMobId)
                    .setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (postAdsLoadedRunnable != null) {
                                postAdsLoadedRunnable.run();
                            }
                        }
                    })
                    .setLayoutParam(layoutParams)
                    .createAndAdd(llBanner, breathTrainingAvailable);
        }
    }

    /**
     * Lets the static holders read adapter items without a reference to the adapter; the adapter
     * supplies this::getItem.
     */
    private interface ItemGetter {
        PostContent getItem(int position);
    }

    /**
     * Compares two item lists for DiffUtil: identity by content id, changes by equals. It keeps
     * the lists by reference, so they must not change while the diff runs.
     */
    private static class DiffCallback extends DiffUtil.Callback {
        private final List<PostContent> oldList;
        private final List<PostContent> newList;

        private DiffCallback(List<PostContent> oldList, List<PostContent> newList) {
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
            return oldList.get(oldItemPosition).getContentId().equals(newList.get(newItemPosition).getContentId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Items with the same content id that are not equal get a change notification, which
            // rebinds their holder.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    /**
     * Callbacks from the post and comment rows. isNeedHideReply is read on every comment bind, not
     * once.
     */
    public interface PostActionClickListener {
        boolean isNeedHideReply();

        void onClickCommentMore(PostComment comment, View view);

        void onClickImages(ArrayList<String> images);

        /**
         * toFav is the requested new state, already inverted from the current one by the header
         * holder.
         */
        void onFavoritesClick(int postId, boolean toFav);

        void onReplyClick(int commentId, User user);

        void onShowAnswersClick(PostComment postComment);

        void onOpenUserProfile(User user);

        void onClickPostMore(int postId, View view);
    }
}
