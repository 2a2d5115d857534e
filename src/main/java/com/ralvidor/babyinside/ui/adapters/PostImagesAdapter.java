/*
 * Shows a list of image URLs as RecyclerView rows, one image per row, each loaded through
 * GlideImageLoader with its own progress bar. isFullLayout picks which item layout is inflated.
 * When that layout's image view is a PhotoView, zoom is limited and the zoom state goes to an
 * optional ImageZoomListener. Every row gets the same click listener.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.ui.util.GlideImageLoader;

import java.util.List;

public class PostImagesAdapter extends RecyclerView.Adapter<PostImagesAdapter.ImageViewHolder> {
    private final List<String> urls;
    private final View.OnClickListener clickListener;
    private final ImageZoomListener zoomListener;
    private final boolean isFullLayout;

    public interface ImageZoomListener {
        void onZoomChange(boolean isZoomed);
    }

    public PostImagesAdapter(List<String> urls, View.OnClickListener clickListener) {
        this(urls, clickListener, null, false);
    }

    public PostImagesAdapter(List<String> urls, View.OnClickListener clickListener, ImageZoomListener zoomListener, boolean isFullLayout) {
        this.urls = urls;
        this.clickListener = clickListener;
        this.zoomListener = zoomListener;
        this.isFullLayout = isFullLayout;
    }

    /**
     * Clears and refills the list given to the constructor, so that list must be mutable; every
     * row is then redrawn.
     */
    public void setUrls(List<String> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout choice is fixed for each adapter, so all rows share it and viewType is not
        // read.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(isFullLayout ? R.layout.post_image_list_item_full : R.layout.post_image_list_item, parent, false);
        itemView.setOnClickListener(clickListener);

        return new ImageViewHolder(itemView, zoomListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.bind(this.urls.get(position));
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImage;
        private final ProgressBar pbImage;
        private final ImageZoomListener zoomListener;

        public ImageViewHolder(View itemView, ImageZoomListener zoomListener) {
            super(itemView);
            this.ivImage = itemView.findViewById(R.id.ivImage);
            this.pbImage = itemView.findViewById(R.id.pbImage);
            this.zoomListener = zoomListener;
        }

        public void bind(String url) {
            // Only PhotoView rows can zoom; the scale is held between 1x and 2x, and the listener
            // is set again on each bind.
            if (this.ivImage instanceof PhotoView) {
                PhotoView pvImage = (PhotoView) this.ivImage;
                pvImage.setMinimumScale(1f);
                pvImage.setMaximumScale(2f);
                pvImage.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
                    if (zoomListener != null) {
                        // A small margin above 1 still counts as not zoomed: a scale of 1.03
                        // reports false, and 1.5 reports true.
                        zoomListener.onZoomChange(pvImage.getScale() > 1.05f);
                    }
                });
            }

            GlideImageLoader.loadWithProgress(this.ivImage, pbImage, url);
        }
    }
}
