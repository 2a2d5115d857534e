/*
 * Lists breath techniques by title and shows a lock icon on every row when breath training is not
 * available. The availability flag is fixed at construction and applies to all rows alike.
 * updateTechniques replaces the whole list. getItem lets callers read a technique by position and
 * returns null outside the list.
 */
package com.ralvidor.babyinside.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.breath.BreathTechnique;

import java.util.ArrayList;
import java.util.List;

public class AdapterBreathTechniques extends RecyclerView.Adapter<AdapterBreathTechniques.ViewHolder> {
    private final List<BreathTechnique> mTechniques = new ArrayList<>();
    /**
     * The flag is final, so changing availability needs a new adapter.
     */
    private final boolean isBreathTrainingAvailable;

    public AdapterBreathTechniques(boolean isBreathTrainingAvailable) {
        this.isBreathTrainingAvailable = isBreathTrainingAvailable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_breath_technique_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mTechniques.get(position).getTitle(), isBreathTrainingAvailable);
    }

    @Override
    public int getItemCount() {
        return mTechniques.size();
    }

    /**
     * Copies the given techniques into the owned list and rebinds every row.
     */
    public void updateTechniques(List<BreathTechnique> techniques) {
        mTechniques.clear();
        mTechniques.addAll(techniques);
        notifyDataSetChanged();
    }

    /**
     * Returns null for out-of-range positions, for example -1 or a position equal to the size.
     */
    public BreathTechnique getItem(int position) {
        if (position < 0 || position >= mTechniques.size()) {
            return null;
        }
        return mTechniques.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final ImageView ivLock;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivLock = itemView.findViewById(R.id.ivLock);
        }

        void bind(String title, boolean isBreathTrainingAvailable) {
            tvTitle.setText(title);
            // GONE rather than INVISIBLE, so the lock takes no space when training is available.
            ivLock.setVisibility(isBreathTrainingAvailable ? View.GONE : View.VISIBLE);
        }
    }
}
