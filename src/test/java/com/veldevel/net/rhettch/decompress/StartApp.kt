package com.veldevel.net.rhettch.decompress

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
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
 * target/screenshots/. Where a screen waits for the user, it taps as a first-time user would: agree on the
 * consent panel, swipe the guide and continue, then each tab of the main screen.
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
            var before = WindowManagerGlobal.getInstance().viewRootNames.toSet()
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            var shot = 0
            // Each window opened since the last shot: the activity's and any dialog over it.
            fun shoot(seconds: Long = 3) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
                val names = WindowManagerGlobal.getInstance().viewRootNames
                names.filter { it !in before }.ifEmpty { names.takeLast(1) }.forEach { name ->
                    val file = File(out, "%02d-%s-%d.png".format(step, cls.simpleName, shot++))
                    save(WindowManagerGlobal.getInstance().getRootView(name), file)
                    println("screen: ${file.path}")
                }
                before = names.toSet()
            }
            shoot(1)
            // The splash's consent panel shows after 1.5 s.
            if (activity.findViewById<View>(R.id.rl_protocol) != null) shoot(2)
            // The user's taps.
            activity.findViewById<ViewPager2>(R.id.guide_viewPager)?.let { pager ->
                for (page in 1 until pager.adapter!!.itemCount) { pager.setCurrentItem(page, false); shoot() }
            }
            activity.findViewById<BottomNavigationView>(R.id.nav_main)?.let { nav ->
                for (i in 1..nav.menu.size()) {
                    nav.findViewById<View>(nav.menu.getItem(i % nav.menu.size()).itemId).performClick(); shoot()
                }
            }
            for (id in listOf(R.id.btn_agree, R.id.btn_continue)) {
                activity.findViewById<View>(id)?.takeIf { it.isShown }?.performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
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
