/*
 * Opens the per-file more menu. The bottom sheet gets the clicked DocsListBean and is shown under
 * a tag that FileScanUtils derives from the file's type. It is then given a BottomDialogCallback,
 * so its confirm button goes through the login and membership checks.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

class MoreMenuClickListener(
    private val item: MultiItemEntity,
    private val fragment: DocsAllFileFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        //按文件类型展示更多菜单
        val dialog: MoreBtnBottomSheetDialog = MoreBtnBottomSheetDialog()
        dialog.setSheetDialogData(item as DocsListBean)
        val fileMenuDilaogType =
            FileScanUtils.getFileMenuDilaogType((item as DocsListBean).type)
        val supportFragmentManager = fragment.requireActivity().supportFragmentManager
        // The type-derived value serves as the fragment manager tag for this dialog.
        dialog.show(supportFragmentManager, fileMenuDilaogType);
        dialog.setDialogInterface(BottomDialogCallback(fragment, item))
    }
}
