/*
 * Shows a centered text-entry dialog with three modes chosen by the fragment tag: new folder,
 * rename, or document password. initView sets the title and button labels for the mode, then adds
 * a watcher that shows the clear icon only while the field has text. setDialogInterface stores the
 * caller's DialogInterface. It then either pre-fills the field with the file name minus its
 * extension or, in password mode, puts a shortened name in the intro line. Clicks go back through
 * the stored interface, and confirm passes the typed text.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.veldevel.net.rhettch.decompress.base_lib.R
import com.veldevel.net.rhettch.decompress.base_lib.databinding.FolderCreateDialogLayoutBinding
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool

class CustomEditDialogFragment : BaseDialogFragment<FolderCreateDialogLayoutBinding>() {

    /**
     * Computed once at construction as 75% of the screen width, so 1080 px gives 810;
     * setDialogWidth can override it.
     */
    private var dialogWidth = (AppTool.getScreenWidth() * 0.75).toInt()
    private val gravity: Int = Gravity.CENTER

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

    override fun getLayoutId(): Int = R.layout.folder_create_dialog_layout
    @SuppressLint("SetTextI18n")
    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // A tag must be given when the dialog is shown, or tag!! throws; a tag matching no branch
        // leaves the layout's default texts.
        when (tag!!) {
            DialogConstant.NEW_CREATE_FOLDER_DIALOG_TAG -> {
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.new_create_folder_text)
                bindingView.tvOkBtn?.text = resources.getString(R.string.confirm_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.cancel_text)
            }
            DialogConstant.RENAME_DIALOG_TAG ->{
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.rename_text)
                bindingView.tvOkBtn?.text = resources.getString(R.string.confirm_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.cancel_text)
            }
            // Only this branch makes tvIntro visible, and setDialogInterface later uses that to
            // tell password mode from the other modes.
            DialogConstant.DOC_ENTER_PWD_DIALOG_TAG ->{
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvIntro?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.please_enter_pwd_hit)
                bindingView.tvOkBtn?.text = resources.getString(R.string.confirm_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.cancel_text)
                bindingView.etName.hint = getString(R.string.please_enter_pwd_hit)
            }
        }
        setEditTextListener()
    }
    /**
     * 外部调用设置传递变量值及回调事件
     * 参数1设置出示内容（此处为文件名）
     * 参数2事件回调接口
     */
    fun setDialogInterface(fileName: String? = "", dialogInterface: DialogInterface?) {
        this.dialogInterface = dialogInterface
        if(bindingView.tvIntro?.visibility == View.GONE){//非文档
            // Drops only the last extension, so "a.b.zip" becomes "a.b" and a name with no dot
            // stays whole; a null name leaves the field empty and hides the clear icon.
            val removeSuffix = fileName?.substringBeforeLast(".")
            bindingView.etName.setText(removeSuffix) //设置显示的名称
            bindingView.ivPwdClean.visibility = if (!TextUtils.isEmpty(removeSuffix)) View.VISIBLE else View.GONE
        }else{
            var folderName = fileName
            // A name over 20 characters keeps its first 20 plus "...", so a 25-character name
            // shows as 23 characters.
            if(folderName != null && folderName.length > 20){
                folderName = folderName.substring(0,20)+"..."
            }
            bindingView.tvIntro?.text = getString(R.string.please_enter_doc_pwd_text,folderName)
        }
    }
    private fun setEditTextListener() {
        //设置编辑框添加内容事件
        bindingView.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            // Runs after every edit, including the clear button's clear(), so the icon hides as
            // soon as the field becomes empty.
            override fun afterTextChanged(s: Editable?) {
                if(TextUtils.isEmpty(s.toString())){
                    bindingView.ivPwdClean.visibility = View.GONE
                }else{
                    bindingView.ivPwdClean.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            R.id.tv_cancel_btn -> {
                dialogInterface?.cancelClickLogic()
            }
            R.id.tv_ok_btn ->{
                // The text is not checked here, so an empty string can reach callBack.
                dialogInterface?.callBack(bindingView.etName.text.toString())
            }
            R.id.iv_pwd_clean ->{
                bindingView.etName.text.clear()
            }
        }
    }
}
