package com.veldevel.net.rhettch.decompress.main.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.bean.UserMessageDataBean
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Files of each kind placed in the app folder and recorded the way the app records them. */
object HomeTestFiles {
    val sizes = mapOf("a.zip" to 300, "b.jpg" to 200, "c.mp4" to 500, "d.pdf" to 100, "e.mp3" to 400, "f.xyz" to 50)

    /** Not the app's first start, so no sample archive is added next to these files. */
    fun placeAndRecord(): File {
        AppBean.firstStartApp = false
        val dir = FileScanUtils.appDirectory.apply { mkdirs() }
        val work = File(dir, "Work").apply { mkdirs() }
        val files = sizes.map { (name, size) -> File(dir, name).apply { writeBytes(ByteArray(size)) } } +
                File(dir, "empty.png").apply { createNewFile() } + work + File(work, "inner.txt").apply { writeText("inner") }
        files.forEach { FileSaveUtil.saveFileToRealm(it.absolutePath) }
        return dir
    }

    /** Logged in, with a lifetime membership. */
    fun payUser() {
        AppBean.userAuthorization = "test-token"
        AppContanst.userMessageData = UserMessageDataBean().apply { permanent = 1 }
    }

    fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The rows of the tab at position pos, as the list adapter holds them. */
    @Suppress("UNCHECKED_CAST")
    fun rows(activity: FragmentActivity, pos: Int): List<DocsListBean> {
        val rv = activity.supportFragmentManager.findFragmentByTag("f$pos")!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        return (rv.adapter as MultiAdapter<DocsListBean>).data
    }

    fun titles(activity: FragmentActivity, pos: Int) = rows(activity, pos).map { it.title }
}
