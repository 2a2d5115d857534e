/*
 * Shows a list of image files as thumbnails, followed by one extra row while there are between one
 * and four files. The extra row sits at position files.size() and is tracked by hasFooter.
 * setItems recomputes hasFooter and refreshes everything. addItem and removeItem announce only the
 * changed row, then insert or remove the extra row as the count crosses those limits. Taps on the
 * extra row go to HeaderItemClickListener, and taps on an image's close icon pass that file to
 * ItemRemover.
 */
package com.ralvidor.babyinside.presentation.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;

public class AdapterPostVariationImages extends AdapterBase {

    private final List<String> files = new ArrayList<>();
    /**
     * These are the view types for the extra row and for image rows; any other value makes
     * onCreateViewHolder throw.
     */
    private static final int FOOTER = 1;
    private static final int ITEM = 2;
    private final HeaderItemClickListener headerItemClickListener;
    private final ItemRemover itemRemover;
    /**
     * True while the extra row is counted. It must change together with a notify call so the
     * adapter and RecyclerView agree on the count.
     */
    private boolean hasFooter;

    public AdapterPostVariationImages(HeaderItemClickListener itemClickListener,
                                      ItemRemover itemRemover) {
        headerItemClickListener = itemClickListener;
        this.itemRemover = itemRemover;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER)
            return new ViewHolderHeader(parent, R.layout.view_list_item_post_create_header, headerItemClickListener);
        if (viewType == ITEM)
            return new ViewHolder(parent, R.layout.view_list_item_post_image_create, this::getItem, itemRemover);
        throw new IllegalArgumentException("Invalid viewType[" + viewType + "]");
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 files the count is 4, so positions 0 to 2 are images and position 3 is the extra
        // row.
        if (hasFooter && position == files.size()) {
            return FOOTER;
        }
        return ITEM;
    }

    @Override
    public int getItemCount() {
        return files.size() + (hasFooter ? 1 : 0);
    }

    /**
     * There is no bounds check; only image positions below files.size() are valid.
     */
    public String getItem(int position) {
        return files.get(position);
    }

    public void setItems(List<String> items) {
        files.clear();
        files.addAll(items);
        // The footer is recomputed from the new file count before the whole list is refreshed.
        hasFooter = files.size() > 0 && files.size() < 5;
        notifyDataSetChanged();
    }

    /**
     * Example: with 4 files and the extra row at 4, the new file is announced at 4, which pushes
     * the extra row to 5. The count then reaches 5, so the extra row is removed at 5.
     */
    public void addItem(String file) {
        files.add(file);
        notifyItemInserted(files.size() - 1);
        updateHeaderVisibility();
    }

    public void removeItem(String file) {
        // With duplicate paths, only the first match is removed.
        if (files.contains(file)) {
            removeItem(files.indexOf(file));
        }
    }

    /**
     * Example: with 1 file, the removal is announced at 0, the extra row moves to 0, and it is
     * then removed at 0, leaving an empty list. A negative index is ignored.
     */
    public void removeItem(int index) {
        if (index >= 0) {
            files.remove(index);
            notifyItemRemoved(index);
            updateHeaderVisibility();
        }
    }

    private void updateHeaderVisibility() {
        if (files.size() > 0 && files.size() < 5) {
            addFooter();
        } else {
            removeHeader();
        }
    }

    private void addFooter() {
        if (!hasFooter) {
            hasFooter = true;
            // The extra row goes right after the last image, at index files.size().
            notifyItemInserted(files.size());
        }
    }

    private void removeHeader() {
        if (hasFooter) {
            hasFooter = false;
            // files is already updated, so files.size() is the position the extra row held.
            notifyItemRemoved(files.size());
        }
    }

    private interface ItemGetter {
        String getItem(int position);
    }

    private static class ViewHolderHeader extends ViewHolderBase implements View.OnClickListener {
        private final HeaderItemClickListener clickListener;

        public ViewHolderHeader(ViewGroup parent, int resource, HeaderItemClickListener clickListener) {
            super(parent, resource);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        /**
         * The extra row has no data to bind.
         */
        @Override
        public void setData(int position) {
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == itemView.getId()) {
                clickListener.onClick();
            }
        }
    }

    private static class ViewHolder extends ViewHolderBase implements View.OnClickListener {
        private final RoundedImageView ivImage;
        private final ItemGetter itemGetter;
        private final ItemRemover itemRemover;

        public ViewHolder(ViewGroup parent, int resource, ItemGetter itemGetter, ItemRemover itemRemover) {
            super(parent, resource);
            // ViewHolderBase's findViewById returns the field's type, so the layout's ivImage must
            // be a RoundedImageView.
            ivImage = findViewById(R.id.ivImage);
            findViewById(R.id.ivClose).setOnClickListener(this);
            this.itemGetter = itemGetter;
            this.itemRemover = itemRemover;
        }

        @Override
        public void setData(int position) {
            String file = itemGetter.getItem(position);
            // Glide first shows a thumbnail at half the requested size while the full image loads.
            Glide.with(ivImage.getContext())
                    .load(file)
                    .thumbnail(0.5f)
                    .into(ivImage);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ivClose) {
                // getItem has no bounds check, so a tap during removal with NO_POSITION is
                // ignored here.
                int position = getAdapterPosition();
                // A negative position, such as NO_POSITION during a removal animation, is skipped,
                // since getItem has no bounds check.
                if (position >= 0) {
                    itemRemover.onRemove(itemGetter.getItem(position));
                }
            }
        }
    }

    public interface HeaderItemClickListener {
        void onClick();
    }

    public interface ItemRemover {
        void onRemove(String file);
    }
}
