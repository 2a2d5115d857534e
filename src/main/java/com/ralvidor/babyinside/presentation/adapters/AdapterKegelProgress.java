/*
 * Shows a row of daily Kegel progress bars, one per array entry, each labelled with a day number
 * starting at 1. Every view gets the same minimum width given at construction. setItems swaps the
 * whole array and rebinds every entry.
 */
package com.ralvidor.babyinside.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.R;

public class AdapterKegelProgress extends RecyclerView.Adapter<AdapterKegelProgress.ViewHolder> {
    /**
     * The array is kept by reference, not copied, so later writes by the caller appear at the next
     * bind.
     */
    private int[] items;
    private final int itemWidth;
    private final LayoutInflater inflater;

    public AdapterKegelProgress(LayoutInflater inflater, int[] items, int itemWidth) {
        this.items = items;
        this.itemWidth = itemWidth;
        this.inflater = inflater;
    }

    public void setItems(int[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_kegel_progress_list_item, parent, false);
        // This is a minimum only; content can still make a view wider.
        view.setMinimumWidth(itemWidth);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Day labels are one-based: position 0 shows day 1 with items[0] as its progress.
        holder.bind(position + 1, items[position]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar pbLevel;
        private final TextView tvDay;

        private ViewHolder(View view) {
            super(view);
            pbLevel = view.findViewById(R.id.pbLevel);
            tvDay = view.findViewById(R.id.tvDay);
        }

        void bind(int day, int level) {
            pbLevel.setProgress(level);
            tvDay.setText(String.valueOf(day));
        }
    }
}
