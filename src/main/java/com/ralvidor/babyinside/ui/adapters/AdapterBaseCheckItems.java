/*
 * Shared base for check-list adapters. It holds the presenter and a private copy of the items, and
 * creates holders through the subclass's getViewHolder. Each holder inflates the check-item
 * layout, looks up the text, check and more views, and sends its clicks to its own onClick.
 * Binding is done by position: a holder asks the ItemGetter for the item and must handle null.
 */
package com.ralvidor.babyinside.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterBaseCheckItems<T, P> extends RecyclerView.Adapter<AdapterBaseCheckItems<T, P>.ViewHolderItem> {
    /**
     * Subclasses add their subscriptions here. cleanUp clears it without disposing it, so it can
     * still be used afterwards.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    final P presenter;
    final List<T> items;

    public AdapterBaseCheckItems(P presenter) {
        // Stable ids are turned on, so subclasses supply ids from getItemId, as AdapterAdvices and
        // AdapterHospitalThings do.
        setHasStableIds(true);
        this.presenter = presenter;
        this.items = new ArrayList<>();
    }

    /**
     * Receives the view type from onCreateViewHolder, despite the parameter name.
     */
    protected abstract ViewHolderItem getViewHolder(ViewGroup parent, int position);

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    T getItem(int position) {
        // Any position outside the list, including NO_POSITION (-1), returns null instead of
        // throwing. Callers rely on this to skip stale rows.
        if (position < 0 || position >= items.size()) {
            return null;
        }

        return items.get(position);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void cleanUp() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    interface ItemGetter<T> {
        T getItem(int position);
    }

    /**
     * An inner class rather than a static one, so holders can use the adapter's type parameters T
     * and P.
     */
    abstract class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        final P presenter;
        final ItemGetter<T> itemGetter;

        TextView tvAdvice;
        ImageView ivCheckbox;
        ImageView ivMore;

        ViewHolderItem(ViewGroup parent, P presenter, ItemGetter<T> itemGetter) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_list_check_item, parent, false));

            this.presenter = presenter;
            this.itemGetter = itemGetter;

            tvAdvice = itemView.findViewById(R.id.tvItem);
            ivCheckbox = itemView.findViewById(R.id.ivCheckbox);
            ivMore = itemView.findViewById(R.id.ivMore);

            itemView.setOnClickListener(this);
        }

        abstract void bind(int position);
    }
}
