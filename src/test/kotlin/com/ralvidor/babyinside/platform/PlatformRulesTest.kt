/*
 * Checks three platform rules under Robolectric: the alarm time from calculateMorningTime, how
 * CompressHelper scales an image, and how InviteProfilesCache refuses repeated pairs. The image
 * test writes real PNG files with image() and reads back only their bounds with size(). The tests
 * share only the application context.
 */
package com.ralvidor.babyinside.platform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.ralvidor.babyinside.platform.broadcast.notification.calculateMorningTime
import com.ralvidor.babyinside.platform.files.CompressHelper
import com.ralvidor.babyinside.platform.files.FileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * NATIVE graphics makes Bitmap.compress and BitmapFactory work on real PNG data, so size() returns
 * the actual dimensions of the written file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlatformRulesTest {

    private val context: android.content.Context = RuntimeEnvironment.getApplication()

    @Test
    fun weightAndKegelRemindersAreSetForTheNextTenOClock() {
        // now is read before the call, so a result later than now is a time in the future when it
        // was computed.
        val now = System.currentTimeMillis()
        val time = calculateMorningTime()
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        // An alarm time, not a delay: later than now and less than a day ahead, at 10:00.
        assertTrue(time > now)
        // At 09:30 the next 10:00 is 30 minutes away. At 10:30 it is 23.5 hours away. Either way
        // it is within one day.
        assertTrue(time - now <= TimeUnit.DAYS.toMillis(1))
        // Calendar reads the time in the default time zone, so this checks the local hour.
        assertEquals(10, calendar.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, calendar.get(Calendar.MINUTE))
    }

    @Test
    fun anUploadedPhotoIsScaledIntoItsBoundsKeepingItsProportions() {
        val helper = CompressHelper(context, FileHelper(context))

        val large = image("large.png", 2000, 1000)
        // A 2:1 image in 1080×720 bounds is limited by its width: 2000×1000 becomes 1080×540, and
        // 540 fits under 720. compressImage returns the path of the result.
        val compressed = helper.compressImage(Uri.fromFile(large), 1080f, 720f)
        assertEquals(1080 to 540, size(compressed))

        val small = image("small.png", 400, 300)
        // An image already inside the bounds keeps its size and is not enlarged.
        assertEquals(400 to 300, size(helper.compressImage(Uri.fromFile(small), 1080f, 720f)))
    }

    @Test
    fun followersAreInvitedToAPostOnlyOnceUnlessTheInvitationFailed() {
        val cache = InviteProfilesCache()
        // put accepts a new pair and refuses the same pair again. A different first value with the
        // same second value counts as new. After remove, the pair is accepted again.
        assertTrue(cache.put(7, 42))
        assertFalse(cache.put(7, 42))
        assertTrue(cache.put(8, 42))
        cache.remove(7, 42)
        assertTrue(cache.put(7, 42))
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a PNG into the cache directory. A rerun
     * overwrites a file with the same name.
     */
    private fun image(name: String, width: Int, height: Int): File {
        val file = File(context.cacheDir, name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun size(path: String): Pair<Int, Int> {
        // With inJustDecodeBounds, only outWidth and outHeight are filled and no pixels are
        // loaded.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth to options.outHeight
    }
}
