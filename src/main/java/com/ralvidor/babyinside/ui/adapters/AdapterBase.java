/*
 * Base adapter that delegates each binding and lifecycle callback to the view holder. Full binds
 * call setData, and a bind with payloads calls updateData with the first payload. Attach, detach
 * and recycle events reach the holder's onAttach, onDetach and onRecycle after RecyclerView's own
 * handling.
 */
package com.ralvidor.babyinside.ui.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase;

import java.util.List;

public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
    @Override
    public void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
        holder.setData(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBase holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is used, and any others are ignored. With no payloads the call
        // goes to super, which falls back to the two-argument onBindViewHolder and so to setData.
        if (!payloads.isEmpty()) {
            holder.updateData(position, payloads.get(0));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolderBase holder) {
        super.onViewAttachedToWindow(holder);
        // The holder is told after the default handling, so it sees the view already attached.
        holder.onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolderBase holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetach();
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolderBase holder) {
        super.onViewRecycled(holder);
        holder.onRecycle();
    }
}
