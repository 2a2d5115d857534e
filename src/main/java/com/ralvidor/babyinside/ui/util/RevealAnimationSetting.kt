/*
 * Carries a reveal animation's center point and size through a Parcel, with None as a sentinel.
 */
package com.ralvidor.babyinside.ui.util

import android.os.Parcel
import android.os.Parcelable

class RevealAnimationSetting(
    val centerX: Int,
    val centerY: Int,
    val width: Int,
    val height: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are positional, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(centerX)
        out.writeInt(centerY)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RevealAnimationSetting> = object :
            Parcelable.Creator<RevealAnimationSetting> {

            override fun createFromParcel(parcel: Parcel): RevealAnimationSetting {
                return RevealAnimationSetting(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RevealAnimationSetting?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sentinel with -1 in every field, which no zero-sized setting can match.
         */
        val None: RevealAnimationSetting = RevealAnimationSetting(-1, -1, -1, -1)
    }
}
