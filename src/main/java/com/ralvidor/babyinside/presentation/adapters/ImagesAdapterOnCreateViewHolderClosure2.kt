/*
 * Forwards each isZoomed value it is invoked with to the listener's onZoomChanged, so it can be
 * passed where a (Boolean) -> Unit is expected.
 */
package com.ralvidor.babyinside.presentation.adapters

internal class ImagesAdapterOnCreateViewHolderClosure2(private val listener: ImagesAdapter.IListener) : (Boolean) -> Unit {
    override fun invoke(isZoomed: Boolean) {
        listener.onZoomChanged(isZoomed)
    }
}
