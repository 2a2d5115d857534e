/*
 * Shows post notifications in a RecyclerView as an unread group under a header row with a read-all
 * action, then a read group under another header, with an optional loading row at the end.
 * setNotifications rebuilds the list through prepareNotifications and redraws everything.
 * addNotifications merges a further page by id and dispatches a DiffUtil result, and
 * updateNotificationRead swaps in a single row. Header rows are ordinary PostNotification items of
 * type NewTitle or OldTitle, so getItemViewType picks the holder by item type, while the footer is
 * not stored in the list but tracked by hasFooter. Row and avatar taps, and the read-all tap, go
 * to the NotificationActionListener passed in.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostNotification;
import com.ralvidor.babyinside.data.model.posts.PostNotificationMeta;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType;
import com.ralvidor.babyinside.platform.DateUtil;
import com.ralvidor.babyinside.platform.ListUtils;
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class AdapterNotifications extends AdapterBase {

    /**
     * Fixed ids for the two synthetic header rows built in getHeader, so id-based merging and
     * diffing treat each header as one stable item.
     */
    private static final int OLD_NOTIFICATION_ID = 4913;
    private static final int NEW_NOTIFICATION_ID = 4921;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to be distinct from each other.
     */
    private static final int OLD_HEADER_TYPE = 2553;
    private static final int NEW_HEADER_TYPE = 9392;
    private static final int NOTIFICATION_TYPE = 8525;
    private static final int LOADING_TYPE = 8295;

    private final List<PostNotification> notifications;
    private final NotificationActionListener actionListener;
    /**
     * True while the loading row is shown; it sits at position notifications.size(), after all
     * real items.
     */
    private boolean hasFooter;

    public AdapterNotifications(NotificationActionListener actionListener) {
        this.actionListener = actionListener;
        this.notifications = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NOTIFICATION_TYPE:
                // The holder gets this::getItem rather than a fixed item, so binding and clicks
                // read whatever the list holds at that moment.
                return new NotificationViewHolder(parent, R.layout.view_notification_list_item, actionListener, this::getItem);
            case LOADING_TYPE:
                return new SimpleViewHolder(parent, R.layout.view_post_list_item_loading);
            case OLD_HEADER_TYPE:
                return new SimpleViewHolder(parent, R.layout.view_notification_list_item_old_header);
            case NEW_HEADER_TYPE:
                return new NewHeaderViewHolder(parent, R.layout.view_notification_list_item_new_header, actionListener);
            default:
                throw new IllegalArgumentException("Invalid viewType[" + viewType + "]");
        }
    }

    @Override
    public int getItemCount() {
        // The loading footer occupies one extra position after the notifications
        return notifications.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items and the footer on, positions 0 to 2 map to items and position 3 is
        // the loading row; this check runs before get, so that position never reaches the list.
        if (hasFooter && position == notifications.size()) {
            return LOADING_TYPE;
        }

        PostNotification notification = notifications.get(position);
        // Header items are recognized by type; every other type, including the comment types, uses
        // the standard row.
        switch (notification.getType()) {
            case NewTitle:
                return NEW_HEADER_TYPE;
            case OldTitle:
                return OLD_HEADER_TYPE;
            default:
                return NOTIFICATION_TYPE;
        }
    }

    public PostNotification getItem(int position) {
        return notifications.get(position);
    }

    public void setNotifications(List<PostNotification> notifications) {
        this.notifications.clear();
        // Grouping and headers come only from prepareNotifications, which addNotifications does
        // not call; notifyDataSetChanged then redraws every row without item animations.
        this.notifications.addAll(prepareNotifications(notifications));
        notifyDataSetChanged();
    }

    public void addNotifications(List<PostNotification> notifications) {
        // An empty page changes nothing, so no diff is computed.
        if (notifications.isEmpty()) {
            return;
        }

        // New items are merged by id with ListUtils.union as they arrive, without regrouping or
        // adding headers.
        List<PostNotification> temp = ListUtils.union(this.notifications, notifications, PostNotification::getId);

        // The diff must be computed before clear, because DiffCallback keeps a reference to
        // this.notifications, not a copy; clearing first would diff against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(this.notifications, temp));

        this.notifications.clear();
        this.notifications.addAll(temp);
        diffResult.dispatchUpdatesTo(this);
    }

    public void updateNotificationRead(int notificationId) {
        // Only the first item with the matching id is updated; an unknown id leaves the list
        // untouched.
        PostNotification notification = notifications.stream()
                .filter(s -> s.getId() == notificationId)
                .findFirst()
                .orElse(null);

        if (notification == null) {
            return;
        }

        int index = notifications.indexOf(notification);
        if (index >= 0) {
            // A new instance built from the old one and true replaces it, and only that row is
            // rebound.
            notifications.set(index, new PostNotification(notification, true));
            notifyItemChanged(index);
        }
    }

    public void addFooter() {
        // These guards keep hasFooter and the notify calls in step; a second add or remove would
        // otherwise announce a row change that did not happen.
        if (hasFooter) {
            return;
        }

        hasFooter = true;
        notifyItemInserted(notifications.size());
    }

    public void removeFooter() {
        if (!hasFooter) {
            return;
        }

        hasFooter = false;
        // The flag is cleared before notifying, so getItemCount already excludes the row
        // RecyclerView removes.
        notifyItemRemoved(notifications.size());
    }

    private List<PostNotification> prepareNotifications(List<PostNotification> notifications) {
        // Existing header items are filtered out first, so the result holds at most one header per
        // group.
        List<PostNotification> unreadNotifications = notifications.stream()
                .filter(this::isNotHeaderNotification)
                .filter(s -> !s.isRead())
                .collect(Collectors.toList());

        if (!unreadNotifications.isEmpty()) {
            // Example: for unread A and C and read B, this group becomes [new header, A, C] and
            // the read group [old header, B]; an empty group gets no header, and both are then
            // combined with ListUtils.union by id.
            addNotificationLabelToList(unreadNotifications, PostNotificationType.NewTitle);
        }

        List<PostNotification> readNotifications = notifications.stream()
                .filter(this::isNotHeaderNotification)
                .filter(PostNotification::isRead)
                .collect(Collectors.toList());

        if (!readNotifications.isEmpty()) {
            addNotificationLabelToList(readNotifications, PostNotificationType.OldTitle);
        }

        return ListUtils.union(unreadNotifications, readNotifications, PostNotification::getId);
    }

    private void addNotificationLabelToList(List<PostNotification> list, PostNotificationType type) {
        // Finds the first item of the header type; in both calls above the list was already
        // filtered of headers, so this yields -1 and the header is inserted at index 0.
        int labelPosition = IntStream.range(0, list.size())
                .filter(s -> list.get(s).getType() == type)
                .findFirst()
                .orElse(-1);

        if (labelPosition == -1) {
            list.add(0, getHeader(type));
        } else {
            list.set(labelPosition, getHeader(type));
        }
    }

    private PostNotification getHeader(PostNotificationType type) {
        int id = type == PostNotificationType.NewTitle ? NEW_NOTIFICATION_ID : OLD_NOTIFICATION_ID;
        // The header carries only its id and type; the other fields are nulls, -1, empty strings
        // and false.
        return new PostNotification(id, null, type, -1, null, false, "", "", null);
    }

    private boolean isNotHeaderNotification(PostNotification notification) {
        return notification.getType() != PostNotificationType.NewTitle &&
                notification.getType() != PostNotificationType.OldTitle;
    }

    /**
     * Holder for the loading and read-group header rows, whose layouts need no binding.
     */
    public static class SimpleViewHolder extends ViewHolderBase {

        public SimpleViewHolder(ViewGroup viewGroup, int res) {
            super(viewGroup, res);
        }

        @Override
        public void setData(int position) {
        }
    }

    public static class NotificationViewHolder extends ViewHolderBase implements View.OnClickListener {

        private final ItemGetter itemGetter;
        private final NotificationActionListener actionListener;
        private final RoundedImageView ivImage;
        private final AppCompatTextView tvName;
        private final AppCompatTextView tvContent;
        private final AppCompatTextView tvDate;

        public NotificationViewHolder(ViewGroup viewGroup, int res, NotificationActionListener actionListener, ItemGetter itemGetter) {
            super(viewGroup, res);
            this.actionListener = actionListener;
            this.itemGetter = itemGetter;

            ivImage = findViewById(R.id.ivImage);
            tvName = findViewById(R.id.tvName);
            tvContent = findViewById(R.id.tvContent);
            tvDate = findViewById(R.id.tvDate);

            itemView.setOnClickListener(this);
            ivImage.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            PostNotification notification = itemGetter.getItem(position);
            // Unread rows are drawn in the selected state, which the layout can style differently.
            itemView.setSelected(!notification.isRead());
            tvDate.setText(DateUtil.getTargetDate(notification.getCreatedTimestamp()));
            // Without a sender, the row shows the notification body and clears the name and avatar,
            // because holders are recycled and would otherwise keep another row's values.
            if (notification.getUser() != null) {
                tvName.setText(notification.getUser().getFullName());
                // Text for rows with a sender comes from the type, not the body: replies and new
                // comments have fixed strings, and other types show nothing.
                tvContent.setText(getContent(notification.getType()));
                Glide.with(itemView.getContext())
                        .load(notification.getUser().getCurrentAvatar())
                        .into(ivImage);
            } else {
                tvName.setText("");
                Glide.with(itemView.getContext()).clear(ivImage);
                ivImage.setImageDrawable(null);
                tvContent.setText(notification.getBody());
            }
        }

        @Override
        public void onClick(View v) {
            // -1 means the holder has no adapter position, as during removal, so the tap is
            // ignored.
            if (getAdapterPosition() == -1) {
                return;
            }

            PostNotification notification = itemGetter.getItem(getAdapterPosition());
            if (notification == null) {
                return;
            }

            // Row taps need meta and open only comment or reply screens; other types do nothing.
            // Avatar taps pass the sender as stored.
            if (v.getId() == itemView.getId()) {
                PostNotificationMeta meta = notification.getMeta();
                if (meta == null) {
                    return;
                }

                if (notification.getType() == PostNotificationType.CommentCreated) {
                    actionListener.onOpenComment(notification.getId(), meta.getPostId());
                } else if (notification.getType() == PostNotificationType.CommentAnswer) {
                    actionListener.onOpenCommentReplies(notification.getId(), meta.getPostId(), meta.getCommentId());
                }
            } else if (v.getId() == ivImage.getId()) {
                actionListener.onOpenUserProfile(notification.getUser());
            }
        }

        private String getContent(PostNotificationType type) {
            switch (type) {
                case CommentAnswer:
                    return getString(R.string.post_notification_new_reply);
                case CommentCreated:
                    return getString(R.string.post_notification_new_comment);
                default:
                    return "";
            }
        }
    }

    /**
     * Holder for the unread-group header; its only interaction is the read-all label.
     */
    public static class NewHeaderViewHolder extends ViewHolderBase implements View.OnClickListener {

        private final NotificationActionListener listener;

        public NewHeaderViewHolder(ViewGroup viewGroup, int res, NotificationActionListener listener) {
            super(viewGroup, res);
            this.listener = listener;

            findViewById(R.id.tvReadAll).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == -1) {
                return;
            }

            if (v.getId() == R.id.tvReadAll) {
                listener.onReadAllClick();
            }
        }

        @Override
        public void setData(int position) {
        }
    }

    public interface NotificationActionListener {
        void onReadAllClick();

        void onOpenUserProfile(User sender);

        void onOpenComment(int notificationId, int postId);

        void onOpenCommentReplies(int notificationId, int postId, int commentId);
    }

    /**
     * Lookup by position that holders call instead of keeping item references, so they see items
     * replaced after updates.
     */
    private interface ItemGetter {
        PostNotification getItem(int position);
    }

    /**
     * Items match by id, and their contents by equals, which decides whether a matched row is
     * rebound.
     */
    private static class DiffCallback extends DiffUtil.Callback {

        private final List<PostNotification> oldList;
        private final List<PostNotification> newList;

        private DiffCallback(List<PostNotification> oldList, List<PostNotification> newList) {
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
            return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}
