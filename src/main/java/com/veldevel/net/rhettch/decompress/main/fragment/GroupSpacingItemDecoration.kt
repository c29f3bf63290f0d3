package com.veldevel.net.rhettch.decompress.main.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacePx of space above the item at adapter position group, where a new group of rows starts.
 */
class GroupSpacingItemDecoration(private val spacePx: Int, private val group: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == group) {
            outRect.top = spacePx
        }
    }
}
