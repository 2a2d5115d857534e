/*
 * Ratio 0F means original, giving null strRatio; 1.5F gives "1.5".
 */
package com.ralvidor.babyinside.data.model

data class AspectRatioModel(val text: String, val ratio : Float) {

    val isOriginal: Boolean = (ratio == 0F)

    val strRatio: String? = if (isOriginal) null else ratio.toString()
}
