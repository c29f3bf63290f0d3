/*
 * Checks a code mailed to the address passed as "email_address". The user can have the code mailed
 * again or submit the typed one. A passing check opens SetNewPwdInternaActivity with the address
 * and the code, then this screen finishes. A failed check only shows the server's message, or the
 * generic failure text when that message is empty.
 */
package com.veldevel.net.rhettch.decompress.user.international

import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityEmailVerificationCodeLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

/**
 * 邮箱验证码页面: checks the code sent to "email_address", then opens the new-password screen
 * and returns ACTIVITY_RESULT_CHECK_CODE, which closes the forgot-password screen too.
 */
class VerificationCodeInternaActivity : BaseActivity<ActivityEmailVerificationCodeLayoutBinding>() {

    /**
     * Filled once in initView and reused by the resend, the check and the extras handed to the
     * next screen.
     */
    private var mailAddress = ""

    override fun getLayoutId(): Int = R.layout.activity_email_verification_code_layout

    override fun getShowToolBar(): Boolean = true

    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme).statusBarColor(R.color.color_theme)
            .fullScreen(true).init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTitleContent(0, "", null)
        // Throws if the starter left out "email_address", so every caller must supply it.
        mailAddress = intent.getStringExtra("email_address")!!
        bindingView.tvSendedEmail.text = getString(R.string.sended_to_text, mailAddress)
    }

    override fun loadData(isRefresh: Boolean) {}

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(it) {
                when (it.id) {
                    // A successful resend toasts the resent text; a failure goes through the same
                    // fallback as the check.
                    R.id.tv_resend_code -> UserRequestUtils.getInstance().postSendMailCode(mailAddress, toastCallback(getString(R.string.resended_text)))
                    R.id.tv_next -> checkCode()
                }
            }
        }
    }

    /**
     * An empty code returns quietly after the keyboard is hidden, and nothing is sent.
     */
    private fun checkCode() {
        KeyboardUtils.hideKeyboard(this)
        val code = bindingView.etCode.text.toString()
        if (code.isEmpty()) {
            return
        }
        showLoading()
        UserRequestUtils.getInstance().postCheckMailCode(mailAddress, code, object : UserRequestCallback {
            override fun onSuccessCallBack(content: String) {
                hideLoading()
                startActivity(Intent(this@VerificationCodeInternaActivity, SetNewPwdInternaActivity::class.java)
                    .putExtra("email_address", mailAddress).putExtra("verCode", code))
                setResult(AppContanst.ACTIVITY_RESULT_CHECK_CODE, Intent())
                finish()
            }

            // Inside this callback `code` is the server's error code, which shadows the typed code
            // of the enclosing method.
            override fun onFailCallBack(code: Int, message: String) {
                hideLoading()
                ToastTool.showToast(message.ifEmpty { getString(R.string.request_response_fail) }, this@VerificationCodeInternaActivity, 1)
            }
        })
    }

    /**
     * Builds a callback that toasts the given text on success, and on failure the server's message
     * or the generic failure text when it is empty.
     */
    private fun toastCallback(success: String) = object : UserRequestCallback {
        override fun onSuccessCallBack(content: String) {
            ToastTool.showToast(success, this@VerificationCodeInternaActivity, 1)
        }

        override fun onFailCallBack(code: Int, message: String) {
            ToastTool.showToast(message.ifEmpty { getString(R.string.request_response_fail) }, this@VerificationCodeInternaActivity, 1)
        }
    }
}
