package com.ralvidor.babyinside.presentation.adapters

/**
 * Forwards zoom state changes from the image view holder to the adapter listener.
 */
internal class ImagesAdapterOnCreateViewHolderClosure2(private val receiver: ImagesAdapter.IListener) : (Boolean) -> Unit {
    override fun invoke(isZoomed: Boolean) {
        receiver.onZoomChanged(isZoomed)
    }
}
