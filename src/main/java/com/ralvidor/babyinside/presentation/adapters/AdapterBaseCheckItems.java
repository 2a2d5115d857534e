/*
 * Shared base for check-list adapters: it holds the items, the presenter and a container for Rx
 * subscriptions. Building the row holder is left to getViewHolder in each subclass. Subclasses
 * fill the list through setItems and bind each row by position. Holders read items through
 * getItem, which they receive as an ItemGetter. Stable ids are switched on here, so subclasses
 * supply ids by overriding getItemId.
 */
package com.ralvidor.babyinside.presentation.adapters;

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

    final P presenter;
    /**
     * Subscriptions added by subclasses are kept here until cleanUp clears them.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    final List<T> items;

    public AdapterBaseCheckItems(P presenter) {
        setHasStableIds(true);
        this.presenter = presenter;
        items = new ArrayList<T>();
    }

    @Override
    public AdapterBaseCheckItems<T, P>.ViewHolderItem onCreateViewHolder(ViewGroup viewGroup, int i) {
        return getViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(AdapterBaseCheckItems<T, P>.ViewHolderItem holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null instead of throwing for a position outside the list, such as NO_POSITION (-1)
     * or 5 in a list of 5. Holders and getItemId check for this null.
     */
    T getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /**
     * The given list is copied into the owned list, and every row is rebound.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    protected abstract ViewHolderItem getViewHolder(ViewGroup viewGroup, int viewType);

    /**
     * An inner, non-static class, so each holder is tied to an adapter instance and its type
     * parameters T and P. The shared layout supplies the text, checkbox and more views. Subclasses
     * choose which of them to show and what a click does.
     */
    abstract class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvAdvice;
        ImageView ivCheckbox;
        final P presenter;
        final ItemGetter<T> itemGetter;
        ImageView ivMore;

        ViewHolderItem(ViewGroup parent,
                       P presenter,
                       ItemGetter<T> itemGetter) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_check_item, parent, false));
            this.presenter = presenter;
            this.itemGetter = itemGetter;
            tvAdvice = itemView.findViewById(R.id.tvItem);
            ivCheckbox = itemView.findViewById(R.id.ivCheckbox);
            ivMore = itemView.findViewById(R.id.ivMore);

            itemView.setOnClickListener(this);
        }

        abstract void bind(int position);
    }

    interface ItemGetter<T> {
        T getItem(int position);
    }

    /**
     * clear() disposes every held subscription but leaves the container usable, so the adapter can
     * subscribe again afterwards.
     */
    public void cleanUp() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
