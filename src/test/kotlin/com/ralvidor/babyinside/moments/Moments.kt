package com.ralvidor.babyinside.moments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StandInStore
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarFragment
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.presentation.fragment.calendar.MyFragmentMoments
import com.ralvidor.babyinside.presentation.fragment.calendar.PremiumRequireFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CreateFragmentCollage
import com.ralvidor.babyinside.presentation.fragment.collage.CropPhotoFragment
import com.ralvidor.babyinside.presentation.fragment.collage.TakeFragmentPhoto
import java.io.File
import org.robolectric.Shadows.shadowOf

/** The steps of the photo editor and the premium offer, as a user takes them. */
object Moments {

    /** Every fragment shown now: the activity's, the dialogs and the nested ones. */
    fun added(activity: FragmentActivity): List<Fragment> {
        // Walks depth first, parent before its children. A fragment that is not added, is hidden,
        // or has no view (dialogs excepted) is skipped along with all its children.
        val result = mutableListOf<Fragment>()
        fun walk(fragments: List<Fragment>): Unit = fragments.forEach {
            if (it.isAdded && !it.isHidden && (it.view != null || it is DialogFragment)) {
                result += it
                walk(it.childFragmentManager.fragments)
            }
        }
        walk(activity.supportFragmentManager.fragments)
        return result
    }

    /**
     * Returns the last match in walk order, or null if none shows within the wait.
     */
    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        AppDriver.waitFor(10) { added(activity).filterIsInstance<T>().lastOrNull() }

    /**
     * takeIf turns false into null so waitFor keeps trying. A null after the wait becomes false.
     */
    inline fun <reified T : Fragment> gone(activity: FragmentActivity): Boolean =
        AppDriver.waitFor(10) { added(activity).none { it is T }.takeIf { it } } ?: false

    /**
     * Throws through requireView when the fragment has no view. The caller names the view type.
     */
    fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

    /**
     * Starts the app with a store account that owns nothing and opens the "My moments" tab of the
     * calendar; a paid user then buys the yearly plan in the premium offer that the tab opens.
     */
    fun openMyMoments(paid: Boolean = true): MainActivity {
        // Reset first, so nothing bought in an earlier test carries over.
        StandInStore.reset()
        val main = AppDriver.launch().get()
        val calendar = AppDriver.shown<CalendarFragment>(main)!!
        AppDriver.click(calendar.view(R.id.action_my_moments))
        if (paid) {
            checkNotNull(find<PremiumRequireFragment>(main)) { "no premium offer" }
            // The purchase completes while the offer is shown. The check below waits for the offer
            // to close in answer to it.
            StandInStore.completePurchase(InAppBillingManager.PREMIUM_1Y, BillingClient.ProductType.SUBS)
            check(gone<PremiumRequireFragment>(main)) { "the premium offer stays" }
        }
        return main
    }

    /** A picture in the device's gallery, as the picker hands it over: a content Uri. */
    fun galleryPicture(width: Int, height: Int): Uri {
        // Fixed file name, so each call overwrites the same picture.
        val file = File(AppDriver.app.cacheDir, "gallery/baby.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use {
            // PNG is lossless and keeps the exact width and height, so callers can compare sizes
            // after the picker.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3F7FBF.toInt()) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The authority has to match a provider the app declares, and the file has to lie under a
        // path that provider shares. Otherwise getUriForFile throws.
        return FileProvider.getUriForFile(AppDriver.app, AppDriver.app.packageName + ".fileprovider", file)
    }

    /** On the camera screen: the gallery button, and the picker returns the picture. */
    fun pickFromGallery(main: MainActivity, picture: Uri) {
        AppDriver.click(find<TakeFragmentPhoto>(main)!!.view(R.id.ivGallery))
        // Robolectric records the start instead of opening a picker. receiveResult then hands the
        // picture back as if the user chose it.
        val request = shadowOf(main).nextStartedActivityForResult ?: error("no picker started")
        check(request.intent.action == Intent.ACTION_GET_CONTENT) { "not a picker: ${request.intent}" }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picture))
        AppDriver.idle()
    }

    /** From the app's start to the collage editor with a picked photo cropped at the given ratio item. */
    fun openCollageEditor(width: Int = 300, height: Int = 200, ratioItem: Int = 0): Pair<MainActivity, CreateFragmentCollage> {
        val main = openMyMoments()
        AppDriver.click(find<MyFragmentMoments>(main)!!.view(R.id.btnCreateCollage))
        pickFromGallery(main, galleryPicture(width, height))
        val crop = find<CropPhotoFragment>(main)!!
        // getChildAt counts laid-out rows only, so ratioItem must be a row already on screen.
        AppDriver.click(crop.view<RecyclerView>(R.id.rvRatioList).getChildAt(ratioItem))
        AppDriver.click(crop.view(R.id.tvNext))
        return main to find<CreateFragmentCollage>(main)!!
    }

    /** A collage saved earlier, in the folder where the app keeps them. */
    fun savedCollage(): File {
        // Calling this twice overwrites the same file, so there is at most one saved collage.
        val file = File(AppDriver.app.filesDir, "collages/image_1.jpeg").apply { parentFile!!.mkdirs() }
        file.outputStream().use {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFBF3F7F.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        return file
    }
}
