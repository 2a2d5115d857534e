/*
 * Returns a lookup of the tv_hidden_description TextView inside the given item view, as a
 * no-argument function that yields null when the view is absent.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.View
import android.widget.TextView
import com.ralvidor.babyinside.R

internal class ImagesAdapterImageViewHolderTvHiddenDescriptionClosure2(private val itemView: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.tv_hidden_description)
    }
}
