/*
 * Holds one period's description text.
 */
package com.ralvidor.babyinside.data.db.model

class BabyPeriodInfo(
    val period: Int,
    val description: String
) {

    companion object {
        private const val MEDICAL_TAG = "</medical_reviewed>"
    }


    /**
     * Keeps only the text after the last closing medical tag, so "a</medical_reviewed>b" gives
     * "b". Text without the tag is returned whole.
     */
    fun getShortDescription(): String = description.lastIndexOf(MEDICAL_TAG).let { lastIndex ->
        if(lastIndex >= 0) description.substring(lastIndex + MEDICAL_TAG.length) else description
    }
}
