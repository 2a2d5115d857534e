package com.ralvidor.babyinside.data.model

import com.google.gson.annotations.SerializedName

/**
 * класс описывает слайд промо-слайдера на экране с информацией о тарифах
 * @param title заголовок слайда
 * @param description описание преимуществ
 */
data class PremiumItem (
    @SerializedName("Title") val title : String,
    @SerializedName("Description") val description : String
) {
    /**
     * Not in the constructor, so equals, hashCode and copy ignore it.
     */
    var isEmpty = false

    /**
     * Appends isEmpty because the data class toString only covers constructor properties; output
     * ends with an extra brace after the data class text.
     */
    override fun toString(): String {
        return super.toString() + ", isEmpty[" + isEmpty + "] }"
    }
}
