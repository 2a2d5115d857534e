/*
 * Builds the sticker repository, hiding the internal implementation behind its interface.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context
import com.ralvidor.babyinside.data.network.Api

fun RepositoryStickers(context: Context, api: Api): RepositoryStickers {
  return RepositoryStickersImpl(context, api)
}
