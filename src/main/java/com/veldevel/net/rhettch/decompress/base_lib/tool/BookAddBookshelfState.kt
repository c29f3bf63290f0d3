/*
 * Integer flags telling whether a book is on the bookshelf.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

class BookAddBookshelfState {
    companion object {
        const val NOT_ADDED_TO_BOOKSHELF = 0
        const val ADDED_TO_BOOKSHELF = 1
    }
}
