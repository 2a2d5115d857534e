/*
 * Nullable form of the fragment argument delegate: an absent key reads as defaultValue, and
 * writing null removes the key.
 */
package com.ralvidor.babyinside.data.device

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvidor.babyinside.platform.extensions.put
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentNullableArgumentDelegate<T>(
    private val defaultValue: T? = null
) : ReadWriteProperty<Fragment, T?> {

    /**
     * The cast is unchecked, so a stored value of another type is not caught here and only fails
     * where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>) =
        (thisRef.arguments?.get(property.name) ?: defaultValue) as T?

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val args = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        value?.let {
            args.put(property.name, value)
        } ?: args.remove(property.name)
    }
}
