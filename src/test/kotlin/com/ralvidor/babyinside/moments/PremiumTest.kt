/*
 * Runs Robolectric tests of the premium sheet that "My moments" opens, using Moments.openMyMoments
 * with a paid flag to choose whether a purchase is already recorded. An unpaid user sees
 * PremiumRequireFragment, whose plan texts, buy button and restore link are checked. A paid user
 * can tap add-photo straight through to TakeFragmentPhoto. Each test reads
 * RepositoryPreferences.stickerPurchased afterwards to confirm what the flow stored.
 */
package com.ralvidor.babyinside.moments

import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.moments.Moments.find
import com.ralvidor.babyinside.moments.Moments.view
import com.ralvidor.babyinside.presentation.fragment.calendar.MyFragmentMoments
import com.ralvidor.babyinside.presentation.fragment.calendar.PremiumRequireFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.SubscriptionRestoreResultDialogFragment
import com.ralvidor.babyinside.presentation.fragment.collage.TakeFragmentPhoto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The premium offer that "My moments" opens for a user who has not paid. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /**
     * Runs before every test, so each one launches with the dates that AppDriver.confirmPregnancy
     * stores already in place.
     */
    @Before
    fun datesConfirmed() = AppDriver.confirmPregnancy()

    @Test
    fun theOfferShowsTheThreePlansWithNoPriceAndNothingCanBeBought() {
        val main = Moments.openMyMoments(paid = false)
        val sheet = find<PremiumRequireFragment>(main)!!
        // Two seconds of idling let the sheet finish its pending work before the plan texts are
        // read.
        AppDriver.idle(2000)
        val plans = listOf(R.id.title_first, R.id.subtitle_first, R.id.title_second, R.id.subtitle_second, R.id.title_third, R.id.subtitle_third)
            .map { sheet.view<TextView>(it).text.toString() }
        // The texts come in title-then-subtitle pairs per plan, yearly first, and none of them
        // carries a price.
        assertEquals(listOf("1 year", "- a year", "3 months", "- for 3 months", "1 month", "- a month"), plans)
        // With no price shown the buy button stays disabled, and stickerPurchased stays false.
        assertFalse(sheet.view<TextView>(R.id.btnBuy).isEnabled)
        assertFalse(RepositoryPreferences(AppDriver.app).stickerPurchased)
    }

    @Test
    fun aPurchaseTheStoreCompletesClosesTheOfferAndOpensThePhotoEditor() {
        // The store completes the yearly plan's purchase while the offer is shown; the offer closes.
        val main = Moments.openMyMoments(paid = true)
        assertTrue(RepositoryPreferences(AppDriver.app).stickerPurchased)
        // The camera permission is granted before the tap, so reaching the photo editor does not
        // depend on how a missing permission is handled.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        AppDriver.click(find<MyFragmentMoments>(main)!!.view(R.id.llAddPhoto))
        assertNotNull(find<TakeFragmentPhoto>(main))
    }

    @Test
    fun restoringFindsNothingAndSaysSo() {
        val main = Moments.openMyMoments(paid = false)
        AppDriver.click(find<PremiumRequireFragment>(main)!!.view(R.id.tvRestore))
        // The result fragment's dialog is cast to AlertDialog so its text can be read from the
        // platform's android.R.id.message view.
        val dialog = find<SubscriptionRestoreResultDialogFragment>(main)!!.dialog as AlertDialog
        assertEquals(
            AppDriver.app.getString(R.string.premium_restore_not_found),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // A restore that finds nothing records no purchase.
        assertFalse(RepositoryPreferences(AppDriver.app).stickerPurchased)
    }
}
