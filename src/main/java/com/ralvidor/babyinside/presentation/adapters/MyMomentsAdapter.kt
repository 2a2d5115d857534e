/*
 * Shows a list of moment images where a header item always shows a plus icon and every other item
 * loads its path through Glide. setItems copies the given list into the adapter's own list and
 * rebinds everything. Clicks on the image are reported by position, and the adapter maps that
 * position to its item, ignoring NO_POSITION.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.MyMomentItem
import com.ralvidor.babyinside.databinding.LayoutMyMomentLitsItemBinding
import java.util.ArrayList

class MyMomentsAdapter(
    private val onClick: (MyMomentItem) -> Unit
) : RecyclerView.Adapter<MyMomentsAdapter.ViewHolder>() {

    private val items: MutableList<MyMomentItem> = ArrayList()

    /**
     * The list is copied, so later changes to the caller's list are not seen until setItems is
     * called again.
     */
    fun setItems(items: List<MyMomentItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutMyMomentLitsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClick = {
            if (it != RecyclerView.NO_POSITION) onClick(items[it])
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(
        private val binding: LayoutMyMomentLitsItemBinding,
        private val onClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.ivImage.setOnClickListener { onClick(absoluteAdapterPosition) }
        }

        fun bind(item: MyMomentItem) {
            if (item.isHeader) {
                // Clearing first cancels a Glide load left from an earlier bind of this recycled
                // view, which could otherwise replace the plus icon when it finishes.
                Glide.with(binding.root).clear(binding.ivImage)
                binding.ivImage.setImageResource(R.drawable.ic_my_moment_plus)
            } else {
                Glide.with(binding.root)
                    .load(item.path)
                    .into(binding.ivImage)
            }
        }
    }
}
