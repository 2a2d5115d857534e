/*
 * Section list whose first row is a header image and whose remaining rows are the sections of one
 * PeriodInfo. Row 0 gets the header view type and a holder that asks for the image URL. Every
 * later row gets an item holder that looks up its section with an offset of one. Subclasses
 * provide the image folder and both holder kinds.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralvidor.babyinside.data.model.PeriodInfo;
import com.ralvidor.babyinside.data.model.PeriodInfoSection;
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase;

public abstract class AdapterBaseSections extends AdapterBase {
    private static final int ITEM_HEADER = 1;
    private static final int ITEM = 2;

    abstract String getHeaderImageFolderPath();

    abstract ViewHolderBase getHeaderViewHolder(ViewGroup parent, ImageGetter imageGetter);

    abstract ViewHolderBase getViewHolderItem(ViewGroup parent, SectionGetter sectionGetter);

    public interface SectionGetter {
        PeriodInfoSection getSection(int position);
    }

    public interface ImageGetter {
        String getImage();
    }

    private PeriodInfo periodInfo;

    AdapterBaseSections() {
        setHasStableIds(false);
    }

    @NonNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            return getHeaderViewHolder(parent, this::getHeaderImageUrl);
        } else {
            return getViewHolderItem(parent, this::getSectionItem);
        }
    }

    /**
     * The folder path and image name are joined directly with no separator, so the folder path has
     * to end in one.
     */
    private String getHeaderImageUrl() {
        return getHeaderImageFolderPath() + periodInfo.getImage();
    }

    @Override
    public int getItemCount() {
        // For example, 3 sections give 4 rows: the header plus one row per section. With no
        // PeriodInfo the list is empty, even of the header.
        return periodInfo != null ? periodInfo.getSectionsCount() + 1 : 0;
    }

    private PeriodInfoSection getSectionItem(int position) {
        // Rows are shifted by one for the header, so row 2 maps to section 1. Positions outside
        // the row count give null.
        return periodInfo != null && position >= 0 && position < getItemCount()
                ? periodInfo.getSection(position - 1)
                : null;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_HEADER : ITEM;
    }

    /**
     * Passing null empties the list. Any new value redraws every row, because stable ids are off.
     */
    public void setPeriodInfo(PeriodInfo periodInfo) {
        this.periodInfo = periodInfo;
        notifyDataSetChanged();
    }
}
