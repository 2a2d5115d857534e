/*
 * Stores Fragment property values in the fragment's arguments Bundle, keyed by the property name,
 * where argument gives a required value and argumentNullable an optional one.
 */
package com.ralvidor.babyinside.data.device

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvidor.babyinside.platform.extensions.put
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> argument(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate<T>()

fun <T> argumentNullable(defaultValue: T? = null): ReadWriteProperty<Fragment, T?> =
    FragmentNullableArgumentDelegate<T>(defaultValue)

/**
 * A fragment argument that must be set before it is read; reading a missing one throws.
 */
class FragmentArgumentDelegate<T> : ReadWriteProperty<Fragment, T> {

    // A stored value of the wrong type fails the safe cast, and a stored null fails too, so both
    // throw just as a missing key does.
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(property.name) as? T
            ?: throw IllegalStateException("Argument ${property.name} is not set")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates and attaches a Bundle only when the fragment has none, so later writes land in
        // the same Bundle.
        val args = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        // A null value fails the cast to Any and throws, so this delegate cannot store null.
        args.put(property.name, value as Any)
    }
}
