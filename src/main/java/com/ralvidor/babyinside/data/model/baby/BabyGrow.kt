/*
 * Feed entry pairing a month label with styled Spanned text, with fixed id 8582.
 */
package com.ralvidor.babyinside.data.model.baby

import android.text.Spanned

data class BabyGrow(
    val month: String,
    val description: Spanned
) : BabyFeed {
    override val id = 8582
}
