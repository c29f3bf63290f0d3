/*
 * Lets a user, who arrives with an email address and a verification code from the launching
 * screen, choose a new password and submit it. initView reads both extras and attaches a text
 * watcher. The watcher dims the submit button and shows the clear icon depending on whether the
 * field is empty. onClick routes taps, through AppTool.singleClick, to clearing the field,
 * toggling password visibility, or executeSetPwdLogic. executeSetPwdLogic checks the length and
 * calls postResetMailPwd. On success the screen returns AppContanst.ACTIVITY_RESULT_RESETPWD_CODE
 * and finishes; on failure it shows the server message or a fallback text.
 */
package com.veldevel.net.rhettch.decompress.user.international

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.databinding.ActivitySetNewPwdLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

/**
 * @description {重置密码 --国际版本}
 */
class SetNewPwdInternaActivity : BaseActivity<ActivitySetNewPwdLayoutBinding>() {

    /**
     * Both values stay empty until initView fills them from the intent, and they are sent
     * unchanged with the reset request.
     */
    private var mailAddress = ""
    private var verCode = ""

    //密码是否可见
    var isPasswordVisible: Boolean = false

    override fun initView() {
        //设置状态栏的颜色
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTitleContent(title = "")
        // The !! makes startup throw if either the "email_address" or the "verCode" extra is
        // missing, so the caller must put both.
        mailAddress = intent.getStringExtra("email_address")!!
        verCode = intent.getStringExtra("verCode")!!
        setEditTextListener()
    }


    /**
     * 监听输入框
     */
    private fun setEditTextListener() {
        bindingView.etEmailPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This runs after every edit, including the clear from the clean icon. Empty text sets
            // alpha 0.5 and hides the icon; one or more characters set alpha 1 and show it. Alpha
            // only dims the button, so the submit path checks emptiness again.
            override fun afterTextChanged(s: Editable?) {
                val editable = s.toString()
                if (TextUtils.isEmpty(editable)) {
                    bindingView.tvNewPwdBtn.alpha = 0.5f
                } else {
                    bindingView.tvNewPwdBtn.alpha = 1f
                }
                if (TextUtils.isEmpty(editable)) {
                    bindingView.ivPwdClean.visibility = View.GONE
                } else {
                    bindingView.ivPwdClean.visibility = View.VISIBLE
                }
            }

        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(it) {
                when (v.id) {
                    R.id.iv_pwd_clean -> {
                        bindingView.etEmailPwd.text.clear()
                    }
                    R.id.iv_toggle_pwd -> {
                        // 切换密码可见性
                        if (isPasswordVisible) {
                            bindingView.etEmailPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            bindingView.ivTogglePwd.setImageResource(R.mipmap.pwd_close_eye_icon)
                        } else {
                            bindingView.etEmailPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            bindingView.ivTogglePwd.setImageResource(R.mipmap.pwd_open_eye_icon)
                        }
                        // 将光标移至文本末尾
                        bindingView.etEmailPwd.setSelection(bindingView.etEmailPwd.text.length)
                        // 更新密码可见性状态
                        isPasswordVisible = !isPasswordVisible
                    }
                    R.id.tv_new_pwd_btn -> {
                        executeSetPwdLogic()
                    }
                }
            }
        }

    }


    /**
     * 提交重置密码
     */
    fun executeSetPwdLogic(){
        KeyboardUtils.hideKeyboard(this@SetNewPwdInternaActivity)
        // Empty input returns silently, with no toast, after the keyboard is already hidden.
        if (bindingView.etEmailPwd.text.isEmpty()){
            return
        }
        // Both bounds are inclusive: 6 or 20 characters pass, while 5 or 21 show the error toast
        // and send nothing.
        if (bindingView.etEmailPwd.text.length<6||bindingView.etEmailPwd.text.length>20){
            ToastTool.showToast(getString(R.string.pwd_input_error_text),this,1)
            return
        }
        // The loading shown here is hidden again in both callbacks, before any toast.
        showLoading()
        UserRequestUtils.getInstance().postResetMailPwd(mailAddress,bindingView.etEmailPwd.text.toString(), verCode, object :UserRequestCallback{
            // The token argument is not used on this screen.
            override fun onSuccessCallBack(token: String) {
                hideLoading()
                ToastTool.showToast(
                    getString(R.string.reset_success_text),
                    this@SetNewPwdInternaActivity,1)
                val intent = Intent()
                // The intent carries no data; the caller learns of the reset only through the
                // result code.
                setResult(AppContanst.ACTIVITY_RESULT_RESETPWD_CODE,intent)
                finish()
            }

            override fun onFailCallBack(code: Int, message: String) {
                hideLoading()
                // The generic failure text replaces an empty server message; the error code itself
                // is ignored.
                if (message.isEmpty()){
                    ToastTool.showToast(
                        getString(R.string.request_response_fail),
                        this@SetNewPwdInternaActivity,1)
                }else{
                    ToastTool.showToast(message,this@SetNewPwdInternaActivity,1)
                }

            }
        })
    }

    /**
     * Nothing is fetched here, because the screen needs only its intent extras and user input.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_new_pwd_layout
    }

    /**
     * Returning true keeps the base toolbar, whose title initView sets to an empty string.
     */
    override fun getShowToolBar(): Boolean {
        return true
    }
}
