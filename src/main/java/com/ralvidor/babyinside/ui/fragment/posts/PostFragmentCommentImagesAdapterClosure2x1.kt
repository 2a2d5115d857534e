/*
 * Collapses PostFragment's comment-photo list once the images adapter reports it has no images
 * left.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import com.ralvidor.babyinside.platform.extensions.collapse
import com.ralvidor.babyinside.ui.adapters.ImagesAdapter

class PostFragmentCommentImagesAdapterClosure2x1 internal constructor(private val fragment: PostFragment) : ImagesAdapter.IListener {

    override fun onImagesEmpty() {
        fragment.binding.rvCommentPhotos.collapse()
    }
}
