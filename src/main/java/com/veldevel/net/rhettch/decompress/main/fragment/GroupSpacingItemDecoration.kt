package com.veldevel.net.rhettch.decompress.main.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacePx above the row at adapter position group, where a new group of the list begins.
 */
class GroupSpacingItemDecoration(private val spacePx: Int, private val group: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == group) outRect.top = spacePx
    }
}
