/*
 * Pairs a name with a Typeface; equality is by reference, not by field values.
 */
package com.ralvidor.babyinside.data.model.stickers

import android.graphics.Typeface

class TypefaceModel(
    val name: String,
    val typeface: Typeface
)
