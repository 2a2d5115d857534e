/*
 * Shows Image items from a list submitted to ListAdapter, loading each Image.img through one Coil
 * ImageLoader that can decode SVG. The ViewHolder reports a tap as its adapter position, and the
 * lambda from onCreateViewHolder turns that position back into the Image with getItem before
 * calling onClick. DiffCallback decides which rows ListAdapter rebinds when a new list arrives.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.ralvidor.babyinside.data.model.stickers.Image
import com.ralvidor.babyinside.databinding.LayoutStickerListItemBinding

class StickersAdapter(
	context: Context,
	private val onClick: (Image) -> Unit
) : ListAdapter<Image, StickersAdapter.ViewHolder>(DiffCallback()) {

	/**
	 * Built once per adapter and shared by every ViewHolder; with respectCacheHeaders(false), HTTP
	 * cache headers do not decide whether cached images are reused.
	 */
	private val imageLoader = ImageLoader.Builder(context)
		.components(
			ComponentRegistry.Builder()
				.add(SvgDecoder.Factory())
				.build()
		).respectCacheHeaders(false).build()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			LayoutStickerListItemBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			),
			imageLoader
		) {
			onClick.invoke(getItem(it))
		}
	}

	override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
		viewHolder.bind(getItem(position))
	}

	class DiffCallback : DiffUtil.ItemCallback<Image>() {
		/**
		 * Identity is the hash of img, so two items whose img values hash equally count as the
		 * same item.
		 */
		override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean =
			oldItem.img.hashCode() == newItem.img.hashCode()

		override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
			return oldItem == newItem
		}
	}

	class ViewHolder(
		private val binding: LayoutStickerListItemBinding,
		private val imageLoader: ImageLoader,
		private val onClick: (Int) -> Unit
	) : RecyclerView.ViewHolder(binding.root) {

		init {
			binding.root.setOnClickListener {
				// Taps that arrive while the position is NO_POSITION are dropped.
				val position = absoluteAdapterPosition
				if (position != RecyclerView.NO_POSITION) onClick.invoke(position)
			}
		}

		fun bind(sticker: Image) {
			// Enqueues an asynchronous request whose result is drawn into ivImage.
			imageLoader.enqueue(
				ImageRequest.Builder(binding.root.context)
					.data(sticker.img)
					.target(binding.ivImage)
					.build()
			)
		}
	}
}
