/*
 * Supplies a new Gson on each call that writes null fields instead of omitting them.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object RepositoryUserPostImplGsonWithNullsClosure2 : () -> Gson {
    override fun invoke(): Gson = GsonBuilder()
        .serializeNulls()
        .create()
}
