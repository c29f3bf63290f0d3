package com.veldevel.net.rhettch.decompress.base_lib.base

import android.view.View

/** Click handler that the layouts' bindings call for their clickable views. */
interface Presenter {
    fun onClick(v: View?)
}
