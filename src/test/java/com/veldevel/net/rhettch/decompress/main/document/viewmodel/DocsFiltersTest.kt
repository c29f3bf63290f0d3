/*
 * Creates four files under the app directory, one of them two levels deep, wraps each path in an
 * AppInData row and hands the same rows to the setListData of each document view model in turn,
 * reading back the titles in its fragmentList. A model given a fileFolderDir lists only that
 * folder's direct children and folds deeper files into a folder row. The picture, audio and other
 * models pick files by extension, whatever its letter case.
 */
package com.veldevel.net.rhettch.decompress.main.document.viewmodel

import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocsFiltersTest {

    @Test
    fun folderScopeGroupsSubfoldersAndExtensionsMatchInAnyCase() {
        val dir = FileScanUtils.appDirectory
        val work = File(dir, "Work")
        val files = listOf(
            File(work, "inner.txt").apply { parentFile!!.mkdirs(); writeText("x") },
            File(work, "Photos/IMG.JPG").apply { parentFile!!.mkdirs(); writeText("jpg") },
            File(dir, "Top.PNG").apply { createNewFile() },
            File(dir, "Song.MP3").apply { writeText("mp3") },
        )
        // Only filePath is filled in, so the titles and info text checked below come from that
        // path.
        val rows = files.map { f -> AppInData().apply { filePath = f.absolutePath } }

        val inWork = DocsAllViewModel().apply { fileFolderDir = work.absolutePath; setListData(rows) }.fragmentList
        assertEquals(setOf("inner.txt", "Photos"), inWork.map { it.title }.toSet())
        // IMG.JPG lies one level under Work, so DocsAllViewModel shows a Photos row with type 1
        // instead of the image.
        assertEquals(1, inWork.first { it.title == "Photos" }.type)
        assertEquals(listOf("inner.txt"), DocsDocumentViewModel().apply { fileFolderDir = work.absolutePath; setListData(rows) }.fragmentList.map { it.title })
        assertEquals(listOf("Work"), DocsFloderViewModel().apply { setListData(rows) }.fragmentList.map { it.title })

        val pics = DocsPicViewModel().apply { setListData(rows) }.fragmentList
        assertEquals(listOf("Top.PNG"), pics.map { it.title })
        // Top.PNG was created empty, so its info text ends with a zero size.
        assertTrue(pics[0].infor, pics[0].infor.endsWith("0.00 B"))
        assertEquals(listOf("Song.MP3"), DocsAudioViewModel().apply { setListData(rows) }.fragmentList.map { it.title })
        assertEquals(emptyList<String>(), DocsOtherViewModel().apply { setListData(rows) }.fragmentList.map { it.title })
    }
}
