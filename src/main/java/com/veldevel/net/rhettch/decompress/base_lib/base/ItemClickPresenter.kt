package com.veldevel.net.rhettch.decompress.base_lib.base

import android.view.View

/** Click handler of a list row; the binding passes the row's item along with the view. */
interface ItemClickPresenter<T> {
    fun onItemClick(v: View?, item: T)
}
