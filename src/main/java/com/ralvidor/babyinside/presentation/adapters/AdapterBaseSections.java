/*
 * Base RecyclerView adapter that shows one header row followed by one row per section of a
 * PeriodInfo. Subclasses supply the header and item view holders plus the header image folder, and
 * each holder receives a callback (ImageGetter or SectionGetter) that reads the adapter's current
 * PeriodInfo when invoked rather than a value captured at creation. setPeriodInfo replaces the
 * data and refreshes the whole list.
 */
package com.ralvidor.babyinside.presentation.adapters;

import android.view.ViewGroup;

import com.ralvidor.babyinside.data.model.PeriodInfo;
import com.ralvidor.babyinside.data.model.PeriodInfoSection;
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase;

public abstract class AdapterBaseSections extends AdapterBase {

    private static final int ITEM_HEADER = 1;
    private static final int ITEM = 2;

    private PeriodInfo periodInfo;

    AdapterBaseSections() {
        // Stable ids are not used, as no subclass overrides getItemId.
        setHasStableIds(false);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            return getHeaderViewHolder(parent, this::getHeaderImageUrl);
        }

        return getViewHolderItem(parent, this::getSectionItem);
    }

    abstract ViewHolderBase getHeaderViewHolder(ViewGroup parent, ImageGetter getter);

    /**
     * The URL is the subclass folder path followed by the period's image name, read from the
     * current periodInfo at call time.
     */
    private String getHeaderImageUrl() {
        return getHeaderImageFolderPath() + periodInfo.getImage();
    }

    abstract String getHeaderImageFolderPath();

    @Override
    public int getItemCount() {
        // One extra row for the header: a period with 3 sections gives 4 rows, and with no period
        // set the list is empty, so no holder is created.
        return periodInfo != null ? periodInfo.getSectionsCount() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_HEADER : ITEM;
    }

    abstract ViewHolderBase getViewHolderItem(ViewGroup parent, SectionGetter periodGetter);

    /**
     * Row positions are shifted by one for the header: with 3 sections, position 2 maps to section
     * index 1, and position 3 to the last section, index 2.
     */
    private PeriodInfoSection getSectionItem(int position) {
        return periodInfo != null && position >= 0 && position < getItemCount()
                ? periodInfo.getSection(position - 1)
                : null;
    }

    public void setPeriodInfo(PeriodInfo periodInfo) {
        this.periodInfo = periodInfo;
        notifyDataSetChanged();
    }

    public interface SectionGetter {
        PeriodInfoSection getSection(int position);
    }

    public interface ImageGetter {
        String getImage();
    }
}
