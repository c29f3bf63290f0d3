/*
 * Shows a bottom sheet with two underlined links to import guides and two buttons that close it.
 * Each link row starts DiskImportGuideActivity with a different title extra and leaves the sheet
 * open. The close button calls cancelClickLogic and the acknowledge button calls okClickLogic with
 * clickType 0, each before dismissing. show commits its own back-stack transaction, allows state
 * loss and swallows any exception.
 */
package com.veldevel.net.rhettch.decompress.main.dialog

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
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
import com.veldevel.net.rhettch.decompress.chuanru.activity.DiskImportGuideActivity

class BottomSheetImportGuideDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Optional; with no listener set, the buttons only close the sheet, and the reference is not
     * restored on recreation.
     */
    private var dialogInterface: BottomDialogInterface? = null

    fun setDialogInterface(dialogInterface: BottomDialogInterface?) {
        this.dialogInterface = dialogInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.import_guide_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        val wxIntroBtn: TextView = view.findViewById(R.id.btn_wx_import_intro)
        val qqIntroBtn: TextView = view.findViewById(R.id.btn_qq_import_intro)
        val dismissButton: ImageView = view.findViewById(R.id.dismiss_button)
        val knownBtn: TextView = view.findViewById(R.id.btn_my_known)

        wxIntroBtn.setOnClickListener(this)
        qqIntroBtn.setOnClickListener(this)
        dismissButton.setOnClickListener(this)
        knownBtn.setOnClickListener(this)

        // 使用SpannableString对象创建带有下划线的文本
        val wxText = getString(R.string.see_wx_import_intro_text)
        val qqText = getString(R.string.see_qq_import_intro_text)
        val spannableStringWx = SpannableString(wxText)
        // The span runs from 0 to the string's length, so the whole text is underlined; an empty
        // string gets an empty span.
        spannableStringWx.setSpan(UnderlineSpan(), 0, wxText.length, 0)
        wxIntroBtn.text = spannableStringWx

        val spannableStringQQ = SpannableString(qqText)
        spannableStringQQ.setSpan(UnderlineSpan(), 0, qqText.length, 0)
        qqIntroBtn.text = spannableStringQQ
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // transit and nextAnim are ignored; entering slides in and exiting slides out.
        return if (enter) {
            AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            // A custom transaction lets the commit allow state loss; the returned back stack id is
            // not kept here.
            ft.add(this, tag)?.addToBackStack(null)
            ft.commitAllowingStateLoss()
            // Runs the commit at once; any exception is printed and swallowed, and the sheet is
            // then not shown.
            manager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.dismiss_button -> {
                        if (dialogInterface != null) {
                            dialogInterface?.cancelClickLogic()
                        }
                        this.dismiss()
                    }

                    R.id.btn_wx_import_intro -> {
                        // Opens the guide screen without dismissing, so the sheet is still there
                        // on return; the title extra is the only difference between the two rows.
                        val intent = Intent(ActivityMgr.getContext(), DiskImportGuideActivity::class.java)
                        intent.putExtra("title", getString(R.string.wx_import_text))
                        startActivity(intent)
                    }

                    R.id.btn_qq_import_intro -> {
                        val intent = Intent(ActivityMgr.getContext(), DiskImportGuideActivity::class.java)
                        intent.putExtra("title", getString(R.string.qq_import_text))
                        startActivity(intent)
                    }

                    R.id.btn_my_known -> {
                        if (dialogInterface != null) {
                            // clickType is 0 here, and the null literal selects the DocsListBean?
                            // overload because it is more specific than Any?.
                            dialogInterface?.okClickLogic(null, 0)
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
