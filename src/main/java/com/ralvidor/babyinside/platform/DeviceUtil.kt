package com.ralvidor.babyinside.platform

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.TypedValue

object DeviceUtil {

    /**
     * The device's Android id, sent to the server to tell devices apart; empty when the system
     * has none.
     */
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // If the service is missing, as? gives null instead of throwing, and that reads as
        // offline.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Both no active network and a network that is not yet connected give false.
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Density-independent pixels to pixels, for example 2dp gives 4f on a 2x screen.
     */
    @JvmStatic
    fun dp2pxf(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
