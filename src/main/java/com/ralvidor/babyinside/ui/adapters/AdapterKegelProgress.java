/*
 * Shows one progress bar per day for a kegel program, fed from an int array. Element i is shown as
 * day i+1 with progress items[i]. Every item view gets the same minimum width, and setItems swaps
 * in a new array and redraws every row.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.R;

public class AdapterKegelProgress extends RecyclerView.Adapter<AdapterKegelProgress.ViewHolder> {
    /**
     * The array is stored as given, not copied, so later writes to it appear only after the next
     * rebind.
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
        View itemView = inflater.inflate(R.layout.view_kegel_progress_list_item, parent, false);
        // A minimum width rather than a fixed one, so an item can still grow wider than this
        // value.
        itemView.setMinimumWidth(itemWidth);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, position 0 with items {40, 75} shows day 1 at progress 40.
        holder.bind(position + 1, items[position]);
    }

    @Override
    public int getItemCount() {
        // A null array makes this throw.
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
            // ProgressBar clamps the level to its range, so values outside it show as empty or
            // full.
            pbLevel.setProgress(level);
            tvDay.setText(String.valueOf(day));
        }
    }
}
