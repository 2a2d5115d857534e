/*
 * Base for adapters whose holders extend ViewHolderBase; it forwards binding and each row's
 * RecyclerView lifecycle to the holder. Full binds go to setData with only the position, and binds
 * with a payload go to updateData. Attach, detach and recycle events reach the holder after the
 * framework's own handling.
 */
package com.ralvidor.babyinside.presentation.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase;

import java.util.List;

public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        holder.setData(position);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            // Only the first payload is passed on. For example, two merged changes arriving as
            // payloads [a, b] reach updateData with a alone.
            holder.updateData(position, payloads.get(0));
        } else {
            // The superclass version falls through to the two-argument onBindViewHolder above, so
            // an empty payload list ends in setData.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolderBase holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolderBase holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetach();
    }

    @Override
    public void onViewRecycled(ViewHolderBase holder) {
        super.onViewRecycled(holder);
        holder.onRecycle();
    }
}
