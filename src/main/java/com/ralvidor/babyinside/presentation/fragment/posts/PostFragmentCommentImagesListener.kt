/*
 * Collapses the comment photo RecyclerView of the given PostFragment when the images adapter
 * reports that it has no images left.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import com.ralvidor.babyinside.platform.extensions.collapse
import com.ralvidor.babyinside.presentation.adapters.ImagesAdapter

class PostFragmentCommentImagesListener(private val fragment: PostFragment) : ImagesAdapter.IListener {
    override fun onImagesEmpty() {
        with(fragment) {
            binding.rvCommentPhotos.collapse()
        }
    }
}
