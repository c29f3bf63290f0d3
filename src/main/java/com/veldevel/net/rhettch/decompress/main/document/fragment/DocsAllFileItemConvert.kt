/*
 * Binds one document row: folders show how many entries they hold, a newly added file is briefly
 * highlighted, and the row's more button opens the per-item menu through MoreMenuClickListener.
 * The highlight is driven by fragment.addNewFilePath, which this class resets once the highlight
 * ends.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert
import com.veldevel.net.rhettch.decompress.databinding.DocsFrameCellBinding
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import java.io.File

class DocsAllFileItemConvert(
    private val fragment: DocsAllFileFragment
) : ItemConvert {
    override fun onBindViewHolder(holder: BaseDataBindingHolder<ViewDataBinding>, position: Int) {
        holder.dataBinding
    }

    override fun multiConvert(
        holder: BaseDataBindingHolder<ViewDataBinding>?,
        item: MultiItemEntity,
        position: Int
    ) {
        // Rows that are not DocsListBean, or not bound with DocsFrameCellBinding, are left
        // untouched.
        val b = holder?.dataBinding as ViewDataBinding?
        if (item is DocsListBean && b is DocsFrameCellBinding) {
            val bean = item
            if (bean.type == 1) {//目录
                b.ivFolderContentNumTag.visibility = View.VISIBLE
                b.tvFolderContentNum.visibility = View.VISIBLE
                val file = File(bean.filePath)
                // Counts only the folder's direct entries, not nested ones; an empty folder shows
                // 0.
                b.tvFolderContentNum.text = file.listFiles()?.size.toString()
            } else {
                b.ivFolderContentNumTag.visibility = View.GONE
                b.tvFolderContentNum.visibility = View.GONE
            }
            // The row whose path the fragment marked as newly added keeps a tinted background for
            // 3000 ms. After that delay the background is cleared and addNewFilePath is reset to
            // empty, so later binds stop highlighting it.
            if (!TextUtils.isEmpty(fragment.addNewFilePath) && bean.filePath == fragment.addNewFilePath) {
                b.clItemLayout.setBackgroundColor(Color.parseColor("#FFF6F6"))
                // Posting to the main looper keeps the delayed view change on the UI thread.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    b.clItemLayout.setBackgroundColor(0)
                    fragment.addNewFilePath = ""
                }, 3000)
            }
            // A new listener is set on every bind, replacing the old one, so a recycled row opens
            // the menu for its current item.
            b.ivCellMore.setOnClickListener(MoreMenuClickListener(item, fragment))
        }
    }

}
