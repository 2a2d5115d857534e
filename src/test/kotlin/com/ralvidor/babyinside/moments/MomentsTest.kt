/*
 * Drives the running app through the photo editor and "My moments" with the Moments helpers:
 * picking a photo, cropping it, building, saving and sharing a collage, adding stickers, and
 * opening or deleting saved collages. Before each test the pregnancy is confirmed and the camera
 * permission is granted, and openMyMoments buys premium, so every test starts as a paying user.
 * Shares are checked by unwrapping the chooser intent that the app starts, and saves are checked
 * through the files in the app's "collages" folder.
 */
package com.ralvidor.babyinside.moments

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.moments.Moments.find
import com.ralvidor.babyinside.moments.Moments.view
import com.ralvidor.babyinside.presentation.fragment.calendar.MyFragmentMoments
import com.ralvidor.babyinside.presentation.fragment.collage.ConfirmDialogFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CreateFragmentCollage
import com.ralvidor.babyinside.presentation.fragment.collage.CreateImageStickerFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CreateTextStickerFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CropPhotoFragment
import com.ralvidor.babyinside.presentation.fragment.collage.ShareCollageFragment
import com.ralvidor.babyinside.presentation.fragment.collage.ShowCollageFragment
import com.ralvidor.babyinside.presentation.view.sticker.BitmapStickerIcon
import com.ralvidor.babyinside.presentation.view.sticker.StickerView
import com.ralvidor.babyinside.presentation.view.sticker.TextSticker
import com.yalantis.ucrop.view.UCropView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The photo editor and "My moments", for a user who has bought premium. */
@RunWith(RobolectricTestRunner::class)
class MomentsTest {

    /**
     * Confirms the pregnancy and grants CAMERA before each test.
     */
    @Before
    fun paidUserWithCameraAllowed() {
        AppDriver.confirmPregnancy()
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * listFiles returns null when the folder does not exist, and orEmpty turns that into an empty
     * list.
     */
    private fun collageFiles() = File(AppDriver.app.filesDir, "collages").listFiles().orEmpty().toList()

    /**
     * Checks that the started activity is a chooser wrapping an ACTION_SEND intent, and returns
     * that intent's EXTRA_STREAM Uri. Any other shape fails the test.
     */
    private fun shared(intent: Intent?): Uri {
        assertEquals(Intent.ACTION_CHOOSER, intent?.action)
        val send = intent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    @Test
    fun aPhotoPickedFromTheGalleryOpensInTheCropScreen() {
        val main = Moments.openMyMoments()
        AppDriver.click(find<MyFragmentMoments>(main)!!.view(R.id.btnCreateCollage))
        Moments.pickFromGallery(main, Moments.galleryPicture(300, 200))
        // The crop screen's image view has to hold a bitmap of the picked 300×200 size, so the
        // picture is loaded without being scaled.
        val image = find<CropPhotoFragment>(main)!!.view<UCropView>(R.id.cvImage).cropImageView.drawable
        val bitmap = (image as BitmapDrawable).bitmap
        assertEquals(300 to 200, bitmap.width to bitmap.height)
    }

    @Test
    fun theSquareRatioCropsThePhotoSquareForTheCollage() {
        // Picks the second entry of the ratio list; from a 300×200 photo, the test expects the
        // editor's image to come out square.
        val (_, editor) = Moments.openCollageEditor(300, 200, ratioItem = 1)
        // The editor fills its image asynchronously, so the test waits for the drawable before
        // comparing its sides.
        val image = AppDriver.waitFor { editor.view<ImageView>(R.id.ivImage).drawable }!!
        assertEquals(image.intrinsicWidth, image.intrinsicHeight)
    }

    @Test
    fun aBuiltCollageIsShownAndSharedFromTheShareScreen() {
        val (main, editor) = Moments.openCollageEditor()
        AppDriver.waitFor { editor.view<ImageView>(R.id.ivImage).drawable }
        // Next takes the editor to the share screen, which has to show the built collage.
        AppDriver.click(editor.view(R.id.tvNext))
        val share = find<ShareCollageFragment>(main)!!
        assertNotNull(AppDriver.waitFor { share.view<ImageView>(R.id.ivImage).drawable })
        AppDriver.click(share.view(R.id.btnShare))
        val uri = shared(AppDriver.startedActivity(main))
        // The shared Uri has to be readable through the content resolver and decode into an image
        // with a nonzero size.
        val collage = main.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertTrue(collage.width > 0 && collage.height > 0)
    }

    @Test
    fun aTextStickerInAPickedHueIsAddedToTheCollage() {
        val (main, editor) = Moments.openCollageEditor()
        // The second action opens the text-sticker screen.
        AppDriver.click(editor.view(R.id.flSecondAction))
        val text = find<CreateTextStickerFragment>(main)!!
        text.view<EditText>(R.id.etText).setText("Hello, baby")
        // Setting the seek bar to 240 is expected to give a text colour with a hue of 240°, within
        // 1°.
        text.view<SeekBar>(R.id.csColors).progress = 240
        AppDriver.idle()
        AppDriver.click(text.view(R.id.tvDone))
        val stickers = find<CreateFragmentCollage>(main)!!.view<StickerView>(R.id.svStickers).stickers
        val sticker = stickers.filterIsInstance<TextSticker>().single()
        assertEquals("Hello, baby", sticker.text)
        val hsv = FloatArray(3).also { Color.colorToHSV(sticker.textColor, it) }
        assertEquals(240f, hsv[0], 1f)
    }

    @Test
    fun anImageStickerFromTheServerIsAddedToTheCollage() {
        val (main, editor) = Moments.openCollageEditor()
        AppDriver.click(editor.view(R.id.flFirstAction))
        val sheet = find<CreateImageStickerFragment>(main)!!
        val list = sheet.view<RecyclerView>(R.id.rvStickers)
        // Waits until the sticker list has items and a first child view, then taps that child.
        AppDriver.click(AppDriver.waitFor { list.getChildAt(0)?.takeIf { list.adapter?.itemCount ?: 0 > 0 } }!!)
        val stickers = find<CreateFragmentCollage>(main)!!.view<StickerView>(R.id.svStickers)
        // The tapped sticker has to show up as a BitmapStickerIcon on the editor's sticker view.
        assertNotNull(AppDriver.waitFor { stickers.stickers.filterIsInstance<BitmapStickerIcon>().firstOrNull() })
    }

    @Test
    fun aSavedCollageIsListedInMyMoments() {
        val (main, editor) = Moments.openCollageEditor()
        AppDriver.waitFor { editor.view<ImageView>(R.id.ivImage).drawable }
        AppDriver.click(editor.view(R.id.tvNext))
        // Done saves the collage. The test expects the success toast and exactly one file in the
        // collages folder.
        AppDriver.click(find<ShareCollageFragment>(main)!!.view(R.id.ivDone))
        assertEquals(AppDriver.app.getString(R.string.share_collage_success), ShadowToast.getTextOfLatestToast())
        assertEquals(1, collageFiles().size)
        val moments = find<MyFragmentMoments>(main)!!
        val list = moments.view<RecyclerView>(R.id.rvMomments)
        // the add tile and the saved collage
        assertEquals(2, AppDriver.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
    }

    @Test
    fun aSavedCollageOpensAndIsShared() {
        // The file is written before the app starts, so "My moments" lists it at position 1, after
        // the add tile.
        val saved = Moments.savedCollage()
        val main = Moments.openMyMoments()
        val list = find<MyFragmentMoments>(main)!!.view<RecyclerView>(R.id.rvMomments)
        AppDriver.click(AppDriver.waitFor { list.getChildAt(1) }!!.findViewById(R.id.ivImage))
        val show = find<ShowCollageFragment>(main)!!
        assertNotNull(AppDriver.waitFor { show.view<ImageView>(R.id.ivImage).drawable })
        AppDriver.click(show.view(R.id.btnShare))
        val uri = shared(AppDriver.startedActivity(main))
        // The shared stream has to be byte-for-byte the saved file.
        assertEquals(saved.readBytes().toList(), main.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toList())
    }

    @Test
    fun aDeletedCollageLeavesMyMoments() {
        val saved = Moments.savedCollage()
        val main = Moments.openMyMoments()
        val list = find<MyFragmentMoments>(main)!!.view<RecyclerView>(R.id.rvMomments)
        AppDriver.click(AppDriver.waitFor { list.getChildAt(1) }!!.findViewById(R.id.ivImage))
        // Delete asks for confirmation first; the file is only removed after the dialog's Yes.
        AppDriver.click(find<ShowCollageFragment>(main)!!.view(R.id.btnDelete))
        AppDriver.click(find<ConfirmDialogFragment>(main)!!.view(R.id.btnYes))
        assertFalse(saved.exists())
        val moments = find<MyFragmentMoments>(main)!!
        // With no collage left, the create-collage button has to be visible again.
        assertTrue(moments.view<android.view.View>(R.id.btnCreateCollage).isShown)
    }
}
