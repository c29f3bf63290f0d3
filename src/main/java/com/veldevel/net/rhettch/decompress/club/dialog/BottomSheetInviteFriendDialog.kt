/*
 * Shows the user's invitation code in a bottom sheet with buttons to close it, copy the code or
 * share the app. show() commits the sheet on the back stack, even after state is saved, and keeps
 * the entry id so dismiss() can pop it. Every button path and every cancel ends in dismiss().
 * AppContanst.userMessageData must be non-null when the view is built and when the code is copied.
 */
package com.veldevel.net.rhettch.decompress.club.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.copyToClipboard
import com.veldevel.net.rhettch.decompress.unit.shareAppContentText

class BottomSheetInviteFriendDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Only the share branch calls this, always with true. The default does nothing.
     */
    var callBack: (Boolean) -> Unit = {}
    /**
     * The value -1 means no back stack entry is known, so dismiss() pops nothing. show() replaces
     * it with the id that the commit returns.
     */
    private var backStackId = -1
    override fun getTheme(): Int = R.style.TransparentBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.invite_friend_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化视图和事件
        initView(view)

    }

    private fun initView(view: View) {
        // The `!!` throws if the user data has not been loaded before the sheet opens.
        view.findViewById<TextView>(R.id.tv_invite_code).text = AppContanst.userMessageData!!.invitation_code
        val dismissButton = view.findViewById<ImageView>(R.id.dismiss_button)
        val copyCodeBtn = view.findViewById<TextView>(R.id.btn_copy_code)
        val shareAppBtn = view.findViewById<TextView>(R.id.btn_share_app)
        // 初始化视图和点击事件
        dismissButton.setOnClickListener(this)
        copyCodeBtn.setOnClickListener(this)
        shareAppBtn.setOnClickListener(this)
    }

    // 设置入场和退场动画
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only `enter` picks the resource; transit and nextAnim are ignored.
        return if (enter) {
            // 返回入场动画资源
            AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        } else {
            // 返回退场动画资源
            AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        }
    }

    // 显示弹窗，允许在状态保存后提交
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.addToBackStack(null)
            // Because addToBackStack was called, the commit returns a back stack id of zero or
            // more. Allowing state loss lets the sheet open after onSaveInstanceState without
            // throwing.
            backStackId = ft.commitAllowingStateLoss()
            // This runs the transaction now, so the sheet is attached before show() returns. A
            // failure here is only printed, and any id already stored is kept.
            manager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Closing by a button or by Back pops the entry that show() put on the back stack, so the
    // next Back press is not spent on it. The id is not kept across a restore.
    override fun dismiss() {
        super.dismiss()
        if (backStackId >= 0) parentFragmentManager.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Cancelling goes through dismiss() so the back stack entry is popped here too.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    // 提供设置回调的方法
    fun setDialogInterface(callBack: (Boolean) -> Unit) {
        // This replaces any earlier callback rather than adding to it.
        this.callBack = callBack
    }

    override fun onClick(v: View?) {
        v?.let {
            AppTool.singleClick(it) {
                when (it.id) {
                    R.id.dismiss_button -> {
                        dismiss()
                    }

                    R.id.btn_copy_code -> {
                        // The code is read again at click time, so a null user data throws here as
                        // well.
                        copyToClipboard(ActivityMgr.getContext(), AppContanst.userMessageData!!.invitation_code)
                        dismiss()
                    }

                    R.id.btn_share_app -> {
                        // The callback fires before the share text is built and the share is
                        // started.
                        callBack.invoke(true)
                        // The download link fills the format argument of the share string.
                        val shareText = this.requireActivity().getString(R.string.share_app_content_text, getAppDownloadLink())
                        shareAppContentText(this.requireActivity(), shareText)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * 获取应用下载链接
     */
    private fun getAppDownloadLink(): String {
        // This always returns the same fixed string.
        return "https://cdn.example/apk/app-arm64-v8a-release.apk"
    }

}
