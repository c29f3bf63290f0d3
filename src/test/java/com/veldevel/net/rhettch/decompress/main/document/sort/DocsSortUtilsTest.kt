/*
 * Checks the time, size, name and type sorts of DocsSortUtils, both ways, on one fixed list. It
 * also checks that sorting returns a new list and leaves the source in the order it was built.
 */
package com.veldevel.net.rhettch.decompress.main.document.sort

import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import org.junit.Assert.assertEquals
import org.junit.Test

class DocsSortUtilsTest {

    private fun bean(title: String, time: Long, size: Long) = DocsListBean(0).apply {
        this.title = title
        createTime = time
        this.size = size
        // A title without a dot gets an empty extension, as Folder does.
        extension = title.substringAfterLast('.', "")
    }

    /**
     * Times 1 to 4 and sizes 0 to 30 are all distinct, so each order has exactly one answer.
     * Example: by size ascending the order is Folder 0, C.pdf 10, a.txt 20, b.zip 30.
     */
    private val list = listOf(bean("b.zip", 2, 30), bean("C.pdf", 3, 10), bean("a.txt", 1, 20), bean("Folder", 4, 0))

    private fun titles(l: List<DocsListBean>) = l.map { it.title }

    @Test
    fun timeAndSizeSortBothWaysWithoutTouchingTheSource() {
        assertEquals(listOf("a.txt", "b.zip", "C.pdf", "Folder"), titles(DocsSortUtils.sortDocsList(list)))
        assertEquals(listOf("Folder", "C.pdf", "b.zip", "a.txt"), titles(DocsSortUtils.descendingSortDocsList(list)))
        assertEquals(listOf("Folder", "C.pdf", "a.txt", "b.zip"), titles(DocsSortUtils.sortBySize(list)))
        assertEquals(listOf("b.zip", "a.txt", "C.pdf", "Folder"), titles(DocsSortUtils.descendingSortBySize(list)))
        assertEquals(listOf("b.zip", "C.pdf", "a.txt", "Folder"), titles(list))
    }

    @Test
    fun nameAndTypeSortAlphabeticallyIgnoringCase() {
        // A case-sensitive order would put C.pdf and Folder before a.txt, so this result shows
        // that case is ignored.
        assertEquals(listOf("a.txt", "b.zip", "C.pdf", "Folder"), titles(DocsSortUtils.sortByName(list)))
        assertEquals(listOf("Folder", "C.pdf", "b.zip", "a.txt"), titles(DocsSortUtils.descendingSortByName(list)))
        // Folders have no extension and come first; then pdf, txt, zip.
        assertEquals(listOf("Folder", "C.pdf", "a.txt", "b.zip"), titles(DocsSortUtils.sortByType(list)))
        assertEquals(listOf("b.zip", "a.txt", "C.pdf", "Folder"), titles(DocsSortUtils.descendingSortByType(list)))
    }
}
