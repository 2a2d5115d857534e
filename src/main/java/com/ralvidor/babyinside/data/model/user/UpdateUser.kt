/*
 * Holds a user's profile fields; Serializable lets it go through Java object serialization.
 */
package com.ralvidor.babyinside.data.model.user

import java.io.Serializable
import java.util.Date

class UpdateUser(
    val name: String,
    val avatar: String? = null,
    val notifyOnNewComments: Boolean,
    val pregnant: Boolean,
    val targetDate: Date?,
    val childCount: Int,
    val about: String?
) : Serializable
