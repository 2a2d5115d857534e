/*
 * Lists breathing techniques by title, each with a lock icon. The icon is shown or hidden for the
 * whole list by one flag fixed at construction. updateTechniques replaces the list and redraws it.
 * getItem gives bounds-checked access to a technique by position.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.breath.BreathTechnique;

import java.util.ArrayList;
import java.util.List;

public class AdapterBreathTechniques extends RecyclerView.Adapter<AdapterBreathTechniques.ViewHolder> {
    private final List<BreathTechnique> mTechniques = new ArrayList<>();
    /**
     * Set only once. Showing a different availability needs a new adapter.
     */
    private final boolean isBreathTrainingAvailable;

    public AdapterBreathTechniques(boolean isBreathTrainingAvailable) {
        this.isBreathTrainingAvailable = isBreathTrainingAvailable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_breath_technique_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterBreathTechniques.ViewHolder holder, int position) {
        holder.bind(mTechniques.get(position).getTitle(), isBreathTrainingAvailable);
    }

    @Override
    public int getItemCount() {
        return mTechniques.size();
    }

    public void updateTechniques(List<BreathTechnique> techniques) {
        mTechniques.clear();
        mTechniques.addAll(techniques);
        // Every row is redrawn, because there is no per-item change tracking.
        notifyDataSetChanged();
    }

    public BreathTechnique getItem(int position) {
        // Returns null for out-of-range positions, including NO_POSITION (-1), instead of
        // throwing.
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
            // The lock is shown only when training is unavailable. GONE frees its space when it is
            // hidden.
            ivLock.setVisibility(isBreathTrainingAvailable ? View.GONE : View.VISIBLE);
        }
    }
}
