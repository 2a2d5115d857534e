/*
 * Shared Kotlin extensions for the platform layer. Bundle.put and Intent.put route a typed value
 * to the matching put method, and toWorkerData turns a Bundle into WorkManager Data. The remaining
 * helpers cover PendingIntent flags, Joda time conversion, plural strings with a zero case,
 * single-instance dialogs, spanned joining and LongSparseArray values.
 */
package com.ralvidor.babyinside.platform.extensions

import android.app.PendingIntent
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.LongSparseArray
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.Data
import java.io.Serializable
import org.joda.time.LocalDateTime
import kotlin.collections.joinTo

/**
 * The lazy skips locking, so it must only be first read from one thread.
 */
fun <T> lazyNoSafety(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * On API 23 and later it adds FLAG_IMMUTABLE to the receiver's flags, so FLAG_UPDATE_CURRENT.flag
 * keeps both bits set. Older versions get the value unchanged.
 */
val Int.flag: Int
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) this or PendingIntent.FLAG_IMMUTABLE else this

/**
 * Joda's toDate reads the local date-time in the JVM default time zone, so the same value yields
 * different millis under different zones.
 */
val LocalDateTime.asMillis: Long
    get() = this.toDate().time

fun <T : Any> Bundle.put(key: String, value: T?) {
    // Branch order matters here. String is tested before CharSequence so it uses putString, and
    // Bundle is tested before Parcelable even though it implements it. A null value matches no
    // branch and throws.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Short -> putShort(key, value)
        is Long -> putLong(key, value)
        is Byte -> putByte(key, value)
        is ByteArray -> putByteArray(key, value)
        is Char -> putChar(key, value)
        is CharArray -> putCharArray(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalStateException("Type of property $key is not supported")
    }
}

/**
 * Uses the same type order as Bundle.put, with each branch picking the matching putExtra overload.
 * A null value or an unlisted type throws IllegalStateException.
 */
fun <T : Any> Intent.put(key: String, value: T?) {
    when (value) {
        is Boolean -> putExtra(key, value)
        is String -> putExtra(key, value)
        is Int -> putExtra(key, value)
        is Short -> putExtra(key, value)
        is Long -> putExtra(key, value)
        is Byte -> putExtra(key, value)
        is ByteArray -> putExtra(key, value)
        is Char -> putExtra(key, value)
        is CharArray -> putExtra(key, value)
        is CharSequence -> putExtra(key, value)
        is Float -> putExtra(key, value)
        is Bundle -> putExtra(key, value)
        is Parcelable -> putExtra(key, value)
        is Serializable -> putExtra(key, value)
        else -> throw IllegalStateException("Type of property $key is not supported")
    }
}

/**
 * For 0 it returns the separate zero string. Any other value is passed as both the quantity and
 * the format argument, so 3 selects the plural form for 3 and formats it with 3.
 */
fun Resources.getPlurals(@PluralsRes res: Int, @StringRes zeroRes: Int, value: Int): String =
    when (value) {
        0 -> getString(zeroRes)
        else -> getQuantityString(res, value, value)
    }

fun DialogFragment.showSingleDialog(fragmentManager: FragmentManager, tag: String?) {
    // The dialog is shown only when no fragment has this tag and no added fragment has exactly
    // this dialog's class. A subclass instance does not block it.
    if (fragmentManager.findFragmentByTag(tag) == null && fragmentManager.fragments.hasInstanceOf(this::class.java).not()
    ) {
        show(fragmentManager, tag)
    }
}

@Suppress("unused")
fun <T : Any> Collection<T>.copyOf(): List<T> = mutableListOf<T>().apply { addAll(this@copyOf) }

@Suppress("unused")
fun <T : Any> Collection<T>.mutableCopyOf(): MutableList<T> = mutableListOf<T>().apply { addAll(this@mutableCopyOf) }

/**
 * Joining into a SpannableStringBuilder keeps the spans that transform returns. The result is then
 * wrapped as an immutable SpannedString, and a limit of -1 means no truncation.
 */
fun <T : Any> Iterable<T>.joinToSpannedString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> Spanned)? = null,
): SpannedString = joinTo(SpannableStringBuilder(), separator, prefix, postfix, limit, truncated, transform)
    .let(::SpannedString)

/**
 * WorkManager Data accepts fewer types than Bundle.put. A Short, Char, Parcelable, Serializable or
 * null value makes the whole conversion throw.
 */
fun Bundle.toWorkerData(): Data {
    val builder = Data.Builder()
    keySet().forEach { key ->
        when (val value = get(key)) {
            is Boolean -> builder.putBoolean(key, value)
            is String -> builder.putString(key, value)
            is Int -> builder.putInt(key, value)
            is Long -> builder.putLong(key, value)
            is Byte -> builder.putByte(key, value)
            is ByteArray -> builder.putByteArray(key, value)
            is Float -> builder.putFloat(key, value)
            else -> throw IllegalStateException("Type of property $key is not supported")
        }
    }

    return builder.build()
}

/**
 * Uses an exact class match, not an instanceof check.
 */
private fun List<Fragment>.hasInstanceOf(clazz: Class<out Fragment>): Boolean = any { fragment ->
    fragment::class.java == clazz
}

/**
 * Values are copied in index order, which for LongSparseArray is ascending key order. The list
 * returned is a read-only snapshot.
 */
fun <T> LongSparseArray<T>.values(): List<T> = mutableListOf<T>().apply {
    repeat(size()) {
        keyAt(it)
        add(valueAt(it))
    }
}.toList()
