/*
 * Base RecyclerView holder that inflates its row layout into the parent without attaching it. It
 * offers typed view lookup and string and plural helpers through the item view's context.
 * Subclasses must implement setData. The attach, detach, partial-update and recycle hooks do
 * nothing unless a subclass overrides them.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {

    public ViewHolderBase(ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    /**
     * The generic return lets callers assign the result to any View subtype. A mismatched type
     * fails with a ClassCastException at the assignment.
     */
    public final < T extends View > T findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    protected final String getString(@StringRes int id) {
        return itemView.getContext().getString(id);
    }

    protected final String getPlurals(int id, int quantity, Object... formatArgs) {
        return itemView.getContext().getResources().getQuantityString(id, quantity, formatArgs);
    }

    public void onAttach() {
        // nothing to do...
    }
    public void onDetach() {
        // nothing to do...
    }

    public void updateData(int position, Object payload) {
    }

    public abstract void setData(int position);

    public void onRecycle() {
        // nothing to do
    }
}
