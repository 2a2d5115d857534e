/*
 * Carries a reveal animation's center point and size as four ints, and makes them Parcelable so
 * they can be passed through Android's Parcel mechanism.
 */
package com.ralvidor.babyinside.presentation.util

import android.os.Parcel
import android.os.Parcelable

class RevealAnimationSetting(
    val centerX: Int,
    val centerY: Int,
    val width: Int,
    val height: Int
) : Parcelable {

    companion object {
        val none: RevealAnimationSetting get() = None
        /**
         * The shared none value has -1 in every field; the class defines no equals, so comparisons
         * against it match only this same instance.
         */
        private val None = RevealAnimationSetting(-1, -1, -1, -1)

        @JvmField
        val CREATOR: Parcelable.Creator<RevealAnimationSetting> = object : Parcelable.Creator<RevealAnimationSetting> {
            override fun createFromParcel(parcel: Parcel): RevealAnimationSetting =
                RevealAnimationSetting(parcel)

            override fun newArray(size: Int): Array<RevealAnimationSetting?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as centerX, centerY, width, height; the parcel constructor reads them
     * back in that same order, and changing either side alone would swap values between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(centerX)
        out.writeInt(centerY)
        out.writeInt(width)
        out.writeInt(height)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )
}
