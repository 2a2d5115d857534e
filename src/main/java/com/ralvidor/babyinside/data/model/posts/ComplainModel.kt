/*
 * Serializable record of a post or comment being complained about: author, typed id, text,
 * preformatted date and kind.
 */
package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import java.io.Serializable

class ComplainModel(
    val user: User,
    val id: Ids,
    val content: String,
    val formattedDate: String,
    val type: ComplainType,
) : Serializable
