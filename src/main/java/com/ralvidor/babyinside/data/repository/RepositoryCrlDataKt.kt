/*
 * Builds a RepositoryCrlData whose table starts loading at construction.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context

fun RepositoryCrlData(context: Context): RepositoryCrlData {
    return RepositoryCrlDataImpl(context)
}
