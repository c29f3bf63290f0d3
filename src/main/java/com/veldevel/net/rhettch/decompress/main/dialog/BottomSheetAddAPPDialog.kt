/*
 * Shows a bottom sheet with six import options and a close button, and reports which one the user
 * tapped. The host sets a BottomDialogInterface with setDialogInterface before showing. Every tap
 * goes through onClick, which calls the listener with a CLICK_* constant (or cancelClickLogic for
 * the close button) and then dismisses. show commits its own back-stack transaction and records
 * the id, and dismiss uses that id to pop the entry again. With no listener set, taps only close
 * the sheet.
 */
package com.veldevel.net.rhettch.decompress.main.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool

class BottomSheetAddAPPDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * This is a plain reference set by the host and is not saved with the fragment, so after
     * recreation it stays null until set again.
     */
    private var dialogInterface: BottomDialogInterface? = null
    /**
     * Holds the back stack id returned by the commit in show; -1 means no commit was recorded, and
     * dismiss then skips the pop.
     */
    private var backStackId = -1

    fun setDialogInterface(dialogInterface: BottomDialogInterface?) {
        this.dialogInterface = dialogInterface
    }

    companion object {
        /**
         * These values are passed as clickType to okClickLogic, one for each option row wired in
         * initView.
         */
        val CLICK_ZIP_BTN = 0//点击了 导入压缩包 按钮
        val CLICK_DOC_BTN = 1//点击了 导入文档 按钮
        val CLICK_PHOTO_BTN = 2//点击了 导入照片 按钮
        val CLICK_VIDEO_BTN = 3//点击了 导入视频 按钮
        val CLICK_AUDIO_BTN = 4//点击了 导入音频 按钮
        val CLICK_DISK_BTN = 5//点击了 从网盘导入 按钮
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.add_app_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        val dismissButton: ImageView = view.findViewById(R.id.dismiss_button)
        val zipBtn = view.findViewById<RelativeLayout>(R.id.rl_zip)
        val docBtn = view.findViewById<RelativeLayout>(R.id.rl_doc)
        val photoBtn = view.findViewById<RelativeLayout>(R.id.rl_photo)
        val videoBtn = view.findViewById<RelativeLayout>(R.id.rl_video)
        val audioBtn = view.findViewById<RelativeLayout>(R.id.rl_audio)
        val diskBtn = view.findViewById<RelativeLayout>(R.id.rl_disk)


        // All seven views share this fragment as their listener and are told apart by id in
        // onClick.
        dismissButton.setOnClickListener(this)
        zipBtn.setOnClickListener(this)
        docBtn.setOnClickListener(this)
        photoBtn.setOnClickListener(this)
        videoBtn.setOnClickListener(this)
        audioBtn.setOnClickListener(this)
        diskBtn.setOnClickListener(this)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // The same slide animations are used for any transit; nextAnim is ignored.
        return if (enter) {
            AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A custom transaction is used so the commit can allow state loss and its back stack id
        // can be kept for dismiss.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)?.addToBackStack(null)
            // The commit returns a non-negative id only because addToBackStack was called above.
            backStackId = ft.commitAllowingStateLoss()
            // Runs the commit now so the sheet is attached when show returns; any exception in
            // this block is printed and swallowed, and no sheet is shown.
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

    override fun onCancel(dialog: DialogInterface) {
        // A cancel by an outside tap or Back reaches only dismiss; cancelClickLogic is not called
        // on this path.
        super.onCancel(dialog)
        dismiss()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Each row calls the listener first and then dismisses, so the listener runs while the
            // sheet is still attached.
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.dismiss_button -> {
                        if (dialogInterface != null) {
                            dialogInterface?.cancelClickLogic()
                        }
                        this.dismiss()
                    }

                    R.id.rl_zip -> {
                        if (dialogInterface != null) {
                            // The null literal selects the DocsListBean? overload of okClickLogic,
                            // because it is more specific than Any?.
                            dialogInterface?.okClickLogic(null, CLICK_ZIP_BTN)
                        }
                        this.dismiss()
                    }

                    R.id.rl_doc -> {
                        if (dialogInterface != null) {
                            dialogInterface?.okClickLogic(null, CLICK_DOC_BTN)
                        }
                        this.dismiss()
                    }

                    R.id.rl_photo -> {
                        if (dialogInterface != null) {
                            dialogInterface?.okClickLogic(null, CLICK_PHOTO_BTN)
                        }
                        this.dismiss()
                    }

                    R.id.rl_video -> {
                        if (dialogInterface != null) {
                            dialogInterface?.okClickLogic(null, CLICK_VIDEO_BTN)
                        }
                        this.dismiss()
                    }

                    R.id.rl_audio -> {
                        if (dialogInterface != null) {
                            dialogInterface?.okClickLogic(null, CLICK_AUDIO_BTN)
                        }
                        this.dismiss()
                    }

                    R.id.rl_disk -> {
                        if (dialogInterface != null) {
                            dialogInterface?.okClickLogic(null, CLICK_DISK_BTN)
                        }
                        this.dismiss()
                    }
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
