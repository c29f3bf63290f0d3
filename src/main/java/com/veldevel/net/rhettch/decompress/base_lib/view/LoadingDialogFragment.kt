/*
 * A centred loading dialog built on BaseDialogFragment with the loading_dialog layout. Its height
 * is fixed at construction to the content height minus the status bar height. Text given through
 * setLoadingText is applied only when initView runs, so it must be set before the view is built.
 * initView then shows the avBsfLoading indicator.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view

import android.text.TextUtils
import android.view.Gravity

import com.veldevel.net.rhettch.decompress.base_lib.R
import com.veldevel.net.rhettch.decompress.base_lib.databinding.LoadingDialogBinding
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.StatusBarTool

class LoadingDialogFragment : BaseDialogFragment<LoadingDialogBinding>() {

    private var loadingStr = ""
    override fun getLayoutId() = R.layout.loading_dialog
    override fun getGravity() = Gravity.CENTER

    init {
        var height = AppTool.showContentHeight //默认内容高度
        // A fragment has no context before it is attached, so this falls back to the current
        // activity; the !! throws if there is none.
        height -= StatusBarTool.getStatusBarHeight(context ?: ActivityMgr.currentActivity()!!) //再减去状态栏高度
        dialogHeight = height //设定高度参数
    }


    override fun initView() {
        bindingView.lifecycleOwner = this
        // An empty string keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(loadingStr)) {
            bindingView.tvLoading.text = loadingStr
        }
        bindingView.avBsfLoading.show()
    }

    fun setLoadingText(loadingStr: String = "") {
        this@LoadingDialogFragment.loadingStr = loadingStr
    }
}
