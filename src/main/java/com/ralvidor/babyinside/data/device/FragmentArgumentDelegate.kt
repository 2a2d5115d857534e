package com.ralvidor.babyinside.data.device

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/**
 * Delegate stores the value in the fragment arguments under the property name.
 */
fun <T> argument(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate<T>()

fun <T> argumentNullable(defaultValue: T? = null): ReadWriteProperty<Fragment, T?> =
    FragmentNullableArgumentDelegate<T>(defaultValue)
