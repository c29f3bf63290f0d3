/*
 * Lets the user type text and save it as a new .txt file in FileScanUtils.appDirectory, then
 * records that file in the AppInDataRealmUtils table. initView opens the keyboard on the editor
 * and attaches a watcher that dims the done button while the text is empty. onClick finishes on
 * back or saves on done. createNewTextFile names the file by the current millisecond time, assigns
 * the next id, refreshes the file list, shows a delayed toast and returns
 * ACTIVITY_RESULT_FILE_CREATE_SUCCESS_CODE.
 */
package com.veldevel.net.rhettch.decompress.chuanru.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.ActivityNewTextLayoutBinding
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.unit.AppContanst

import java.io.File

class NewTextActivity : BaseActivity<ActivityNewTextLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_new_text_layout

    override fun getShowToolBar(): Boolean = false

    override fun initView() {
        ImmersionBar.with(this@NewTextActivity)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        bindingView.lifecycleOwner = this@NewTextActivity
        bindingView.presenter = this@NewTextActivity
        // Focus has to be on the editor first so the keyboard request targets it.
        bindingView.etContent.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            bindingView.etContent, InputMethodManager.SHOW_IMPLICIT
        )
        setEditTextListener()
    }

    private fun setEditTextListener() {
        bindingView.etContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                println("beforeTextChanged ========= $s")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                println("onTextChanged ========= $s")
            }

            override fun afterTextChanged(s: Editable?) {
                // The alpha is only a visual cue; a tap on the dimmed button still reaches
                // onClick, which does its own emptiness check.
                if (TextUtils.isEmpty(s.toString())) {
                    bindingView.tvDone.alpha = 0.5F
                } else {
                    bindingView.tvDone.alpha = 1.0F
                }
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.iv_back_btn -> {
                        finish()
                    }

                    R.id.tv_done -> {
                        // Empty text is ignored so no empty file is written; the keyboard is
                        // hidden before the activity finishes.
                        if (bindingView.etContent.text.isNotEmpty()) {
                            KeyboardUtils.hideKeyboard(this@NewTextActivity)
                            createNewTextFile(bindingView.etContent.text.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the file first and inserts the table row second, so the file exists on disk even when
     * the path is already recorded.
     */
    fun createNewTextFile(content: String) {
        // The name is the millisecond timestamp, e.g. 12345.txt; two saves in the same millisecond
        // would share a name and take the exists branch.
        val file =
            File(FileScanUtils.appDirectory, "${System.currentTimeMillis()}.txt")
        if (!file.exists()) {
            file.writeText(content)
            // Next primary key: one past the current maximum, or 1 when the table is empty
            var inRealmDataInId = if (AppInDataRealmUtils.queryAllRealmDataSize()!! > 0) {
                AppInDataRealmUtils.maxMainKeyIDId
            } else {
                AppInDataRealmUtils.queryAllRealmDataSize()!!
            }
            // For example, a maximum id of 7 gives 8, and an empty table gives 0 and then 1.
            ++inRealmDataInId
            // A row with this path already present means no second row is inserted.
            if (AppInDataRealmUtils.queryAppInDataByFilePath(file.absolutePath) == null) {
                AppInDataRealmUtils.appInDataAdd(inRealmDataInId, file.absolutePath)
                // Reloads the in-app file data so the new row is picked up.
                FileManagerUtils.getAppInFileDatas()
            }
            // The toast is posted 50 ms later on the main looper through ActivityMgr.context
            // rather than this activity, which finishes just below.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                ToastTool.showToast(
                    getString(R.string.txt_file_create_success),
                    ActivityMgr.context,
                    Toast.LENGTH_SHORT
                )
            }, 50)
            // Reports success to the starting activity with an empty result Intent.
            setResult(AppContanst.ACTIVITY_RESULT_FILE_CREATE_SUCCESS_CODE, Intent())
            finish()
        } else {
            ToastTool.showToast(
                getString(R.string.txt_file_exist_text), ActivityMgr.context, Toast.LENGTH_SHORT
            )
        }
    }

    override fun loadData(isRefresh: Boolean) {

    }
}
