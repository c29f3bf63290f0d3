/*
 * Shows a centered update prompt with a version label and release notes. It fills them from values
 * that setUpdateContent stores before initView reads them. Confirm hands the stored update URL to
 * DialogInterface.callBack, and cancel calls cancelClickLogic.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import com.veldevel.net.rhettch.decompress.base_lib.R
import com.veldevel.net.rhettch.decompress.base_lib.databinding.UpdateVersionDialogLayoutBinding
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool

class UpdateVersionDialog : BaseDialogFragment<UpdateVersionDialogLayoutBinding>() {
    private var dialogWidth = (AppTool.getScreenWidth() * 0.75).toInt()
    private val gravity: Int = Gravity.CENTER
    /**
     * All three default to empty, so without setUpdateContent the dialog shows just "v" and an
     * empty body, and confirm passes an empty URL.
     */
    private var version = ""
    private var updateContent = ""
    private var updateUrl = ""
    private var dialogInterface: DialogInterface? = null

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun setDialogWidth(dialogWidth: Int) {
        this.dialogWidth = dialogWidth
    }

    override fun getGravity(): Int {
        return gravity
    }

    override fun getLayoutId(): Int = R.layout.update_version_dialog_layout
    @SuppressLint("SetTextI18n")
    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // The "v" prefix is added here, so callers pass a bare version such as "2.1" to show
        // "v2.1".
        bindingView.tvVersion.text = "v"+version
        bindingView.tvContent.text = updateContent
    }
    /**
     * 外部调用设置传递变量值及回调事件
     */
    fun setDialogInterface(dialogInterface: DialogInterface?) {
        this.dialogInterface = dialogInterface
    }
    fun setUpdateContent(ver:String,update_text:String,update_url:String){
        version = ver
        updateContent = update_text
        updateUrl = update_url
    }
    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            R.id.tv_cancel_btn -> {
                dialogInterface?.cancelClickLogic()
            }
            R.id.tv_ok_btn ->{
                // The URL is only forwarded; this dialog does nothing else with it.
                dialogInterface?.callBack(updateUrl)
            }
        }
    }
}
