package com.veldevel.net.rhettch.decompress

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (not part of the test run): `mvn -q test -Dtest=StartApp`.
 * Starts the app the way a phone does, from the manifest's MAIN/LAUNCHER activity, runs the main
 * looper, follows every activity that gets started, and saves each window as a PNG under
 * target/screenshots/. It clicks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The backend stand-in, with the app pointed at it (BaseOkHttpUtil.init reads decompress.server).
        val server = com.veldevel.net.rhettch.decompress.stub.server.BackendStandInServer().apply { start() }
        System.setProperty("decompress.server", server.baseUrl)
        com.veldevel.net.rhettch.decompress.base_lib.okhttp.BaseOkHttpUtil.init(app)

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        val out = File("target/screenshots").apply { mkdirs() }
        var step = 0
        while (intent != null && step < 10) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val before = WindowManagerGlobal.getInstance().viewRootNames.toSet()
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // Each window this step opened: the activity's and any dialog over it.
            WindowManagerGlobal.getInstance().viewRootNames.filter { it !in before }.forEachIndexed { i, name ->
                val file = File(out, "%02d-%s-%d.png".format(step, cls.simpleName, i))
                save(WindowManagerGlobal.getInstance().getRootView(name), file)
                println("screen: ${file.path}")
            }
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            step++
        }
    }

    private fun save(view: View, file: File) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
