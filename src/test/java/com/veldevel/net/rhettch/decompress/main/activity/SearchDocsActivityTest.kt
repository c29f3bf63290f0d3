/*
 * Checks that the search screen matches part of a file name and that its scope follows
 * file_folder_dir. An empty value searches from Home, and a folder path searches that folder.
 */
package com.veldevel.net.rhettch.decompress.main.activity

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SearchDocsActivityTest {

    @Suppress("UNCHECKED_CAST")
    private fun search(folder: String, text: String): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchDocsActivity::class.java)
            .putExtra("file_folder_dir", folder)
        val activity = Robolectric.buildActivity(SearchDocsActivity::class.java, intent).setup().get()
        idle()
        activity.findViewById<EditText>(R.id.et_search).setText(text)
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_list).adapter as MultiAdapter<DocsListBean>
        return adapter.data.map { it.title }
    }

    @Test
    fun typingFindsFilesByPartOfTheirNameInTheScopeSearchedFrom() {
        val dir = HomeTestFiles.placeAndRecord()
        // The upper-case M matches c.mp4, e.mp3 and empty.png, so matching ignores case. The
        // result is compared as a set because its order is not checked.
        assertEquals(setOf("c.mp4", "e.mp3", "empty.png"), search("", "M").toSet())
        // From Home only the files right in the app folder are searched; from a folder, the files under it.
        assertEquals(emptyList<String>(), search("", "inner"))
        // The same kind of partial query, inn, finds inner.txt once the Work folder's path is
        // passed.
        assertEquals(listOf("inner.txt"), search(File(dir, "Work").absolutePath, "inn"))
    }
}
