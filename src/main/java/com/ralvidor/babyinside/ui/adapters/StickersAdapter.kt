/*
 * Shows sticker images in a RecyclerView and reports taps on them. One Coil ImageLoader is built
 * per adapter, with an SVG decoder and cache headers ignored, and every view holder uses it to
 * load each Image's img into its ImageView. A tap goes from the holder as an adapter position, and
 * the adapter turns it back into the Image for onClick. DiffUtil matches rows by the hash of img
 * and rebinds them when the Images are not equal.
 */
package com.ralvidor.babyinside.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.ralvidor.babyinside.data.model.stickers.Image
import com.ralvidor.babyinside.databinding.LayoutStickerListItemBinding

class StickersAdapter(
  context: Context,
  private val onClick: (Image) -> Unit,
) : ListAdapter<Image, StickersAdapter.ViewHolder>(DiffCallback()) {

  /**
   * All view holders of this adapter share this loader, so the SVG decoder and cache settings are
   * set up once instead of per bind.
   */
  private val imageLoader: ImageLoader

  init {
    imageLoader = ImageLoader.Builder(context)
      .components {
        add(SvgDecoder.Factory())
      }
      .respectCacheHeaders(false)
      .build()
  }

  class ViewHolder(
    private val binding: LayoutStickerListItemBinding,
    private val imageLoader: ImageLoader,
    private val onClick: (position: Int) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    init {
      binding.root.setOnClickListener {
        val position = absoluteAdapterPosition
        // The position is NO_POSITION while the item is being removed or before layout, and those
        // taps are dropped so getItem never gets -1.
        if (position != RecyclerView.NO_POSITION) onClick(position)
      }
    }

    fun bind(sticker: Image) {
      val request = ImageRequest.Builder(binding.root.context)
        .data(sticker.img)
        .target(binding.ivImage)
        .build()

      // The load runs asynchronously, and the result is set on ivImage when it finishes.
      imageLoader.enqueue(request)
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
    LayoutStickerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    imageLoader,
  ) { position ->
    onClick(getItem(position))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  class DiffCallback : DiffUtil.ItemCallback<Image>() {

    override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
      // Rows are matched by the hash of img, so an equal img keeps its row across list updates,
      // and areContentsTheSame then decides whether that row is rebound.
      return oldItem.img.hashCode() == newItem.img.hashCode()
    }

    override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
      return oldItem == newItem
    }
  }

}
