/*
 * Holds one detail row's data: a title as a resource or text, a value, text styles, and whether
 * the value is shown or locked.
 */
package com.ralvidor.babyinside.ui.babyinfo

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.ralvidor.babyinside.R

data class BabyInfoDetailItem(
    @StyleRes val titleTextAppearance: Int = R.style.BabyInfo_Key,
    @StyleRes val valueTextAppearance: Int = R.style.BabyInfo_Value,
    @StringRes val titleResId: Int? = null,
    val title: String? = null,
    val value: String,
    val isAvailable: Boolean = true
)
