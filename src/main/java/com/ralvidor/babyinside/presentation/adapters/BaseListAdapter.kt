/*
 * Funnels RecyclerView's adapter callbacks to ViewHolderBase holders: each override casts the
 * holder and forwards it to an open overload that subclasses can replace. The default overloads
 * call the holder's setData, updateData, onAttach and onDetach. Every holder an adapter built on
 * this class creates must be a ViewHolderBase, or the cast throws ClassCastException.
 */
package com.ralvidor.babyinside.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

abstract class BaseListAdapter<T>(callback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(callback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ViewHolderBase, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder as ViewHolderBase, position, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onViewAttachedToWindow(holder as ViewHolderBase)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onViewDetachedFromWindow(holder as ViewHolderBase)
    }

    open fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        holder.setData(position)
    }

    open fun onBindViewHolder(holder: ViewHolderBase, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is passed on; with an empty list, super calls the two-argument
        // onBindViewHolder, which leads back to a full setData bind.
        if (payloads.isNotEmpty()) {
            holder.updateData(position, payloads[0])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    open fun onViewAttachedToWindow(holder: ViewHolderBase) {
        // super runs before the holder's hook, both on attach and on detach.
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    open fun onViewDetachedFromWindow(holder: ViewHolderBase) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }
}
