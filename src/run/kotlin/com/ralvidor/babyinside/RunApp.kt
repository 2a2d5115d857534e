package com.ralvidor.babyinside

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.ralvidor.babyinside.backend.BackendStandIn
import com.ralvidor.babyinside.presentation.activity.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's run command, compiled and run only under the Maven profile run:
 *
 *     mvn -B test -Prun
 *
 * Starts the backend stand-in on loopback and points the app at it, starts the app from its
 * launcher intent, plays the splash until it opens MainActivity, lets the first screen settle,
 * and saves a picture of it to target/run/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    /**
     * One backend serves the whole class: it starts before the first test and stops after the
     * last.
     */
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn.startAndUse()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // The answer a user gives to the notification permission question.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val launchIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        // getLaunchIntentForPackage sets the component, so the class name of the launcher activity
        // is there.
        @Suppress("UNCHECKED_CAST")
        val splashClass = Class.forName(launchIntent.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(splashClass, launchIntent).setup()
        println("[run] started ${splashClass.simpleName}")

        // The splash animation runs on the main looper's clock; background work (database, the
        // backend) runs on its own threads meanwhile.
        val mainIntent = waitFor(Duration.ofSeconds(30)) {
            shadowOf(splash.get()).nextStartedActivity
        } ?: error("the splash did not open the next screen")
        println("[run] splash ended into ${mainIntent.component?.shortClassName}")
        // The splash is taken down before MainActivity is built, as a real activity switch would
        // do.
        splash.pause().stop().destroy()

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        // The check never answers, so this just runs the app for the full 5 seconds.
        waitFor(Duration.ofSeconds(5)) { null as Intent? }

        val root = main.get().window.decorView
        // createBitmap rejects a zero width or height, which an unlaid-out view would have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative and lands under the working directory of the test JVM.
        val file = File("target/run/screen.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = main.get().supportFragmentManager.findFragmentById(R.id.flContent)
        println("[run] screen ${screen?.javaClass?.simpleName} (${root.width}x${root.height}) saved to ${file.absolutePath}")
    }

    /**
     * Advances the main looper in steps of 100 ms, giving background threads time between steps,
     * until check answers or the time is up.
     */
    private fun <T> waitFor(limit: Duration, check: () -> T?): T? {
        val mainLooper = shadowOf(Looper.getMainLooper())
        var waited = Duration.ZERO
        while (waited < limit) {
            // The check is made before each step and once more after the time is up. A 30 s limit
            // gives 300 steps of 100 ms of looper time.
            check()?.let { return it }
            Thread.sleep(20)
            mainLooper.idleFor(Duration.ofMillis(100))
            waited += Duration.ofMillis(100)
        }
        return check()
    }
}
