package com.ralvidor.babyinside.data.db.model

import com.ralvidor.babyinside.data.model.SplashAffirmationModel

data class SplashAffirmationDbStructure(
    val id: Long,
    val description: String?,
    val lang: String?
){
    /**
     * orEmpty turns a null description or lang into an empty string.
     */
    fun toModel() = SplashAffirmationModel(
        id = id,
        description = description.orEmpty(),
        lang = lang.orEmpty()
    )
}
