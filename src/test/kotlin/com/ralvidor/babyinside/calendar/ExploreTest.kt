package com.ralvidor.babyinside.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import java.io.File
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

fun shot(root: View, name: String) {
    val b = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(b))
    File("target/explore").mkdirs()
    FileOutputStream("target/explore/$name.png").use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

fun dump(v: View, indent: String = "", out: StringBuilder = StringBuilder()): StringBuilder {
    val id = try { if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "?" }
    out.append(indent).append(v.javaClass.simpleName).append(" #").append(id)
        .append(" vis=").append(v.visibility).append(" ").append(v.width).append("x").append(v.height)
    if (v is TextView) out.append(" '").append(v.text.toString().take(60)).append("'")
    out.append('\n')
    if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ", out)
    return out
}

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @Test
    fun today() {
        AppDriver.confirmPregnancy()
        val main = AppDriver.launch().get()
        val today = AppDriver.shown<CalendarTodayFragment>(main)!!
        AppDriver.idle(3000)
        val root = main.window.decorView
        shot(root, "today")
        File("target/explore/today.txt").writeText(dump(root).toString())
    }
}
