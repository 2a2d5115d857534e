/*
 * Pairs an agreement text with its version number and its AgreementType.
 */
package com.ralvidor.babyinside.data.model.auth

data class Agreement(
    val content: String,
    val version: Int,
    val type: AgreementType,
)
