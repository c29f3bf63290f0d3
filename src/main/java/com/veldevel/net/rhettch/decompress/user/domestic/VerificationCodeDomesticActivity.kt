/*
 * Finishes a phone login. It shows the number passed as the "phone" extra, can ask for the code
 * again, and posts the typed code with that number. On success it stores the returned token in
 * AppBean.userAuthorization, starts a user-message request, closes RegisterDomesticActivity and
 * returns ACTIVITY_RESULT_REGISTER_CODE. On failure it shows the server's message, or a local text
 * when that message is empty.
 */
package com.veldevel.net.rhettch.decompress.user.domestic

import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityEmailVerificationCodeLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

/**
 * 短信验证码登录: logs in with the code sent to "phone" and closes the phone screen with it.
 */
class VerificationCodeDomesticActivity : BaseActivity<ActivityEmailVerificationCodeLayoutBinding>() {

    /**
     * Set once in initView from the intent, then used by both the resend request and the login
     * request.
     */
    private var phone = ""

    override fun getLayoutId(): Int = R.layout.activity_email_verification_code_layout

    override fun getShowToolBar(): Boolean = true

    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme).statusBarColor(R.color.color_theme)
            .fullScreen(true).init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTitleContent(0, "", null)
        // The starter must put a "phone" extra; without it the `!!` throws while the screen is
        // opening.
        phone = intent.getStringExtra("phone")!!
        // The layout is shared with the email code screen, so its email label shows the phone
        // number here.
        bindingView.tvSendedEmail.text = getString(R.string.sended_to_text, phone)
    }

    override fun loadData(isRefresh: Boolean) {}

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(it) {
                when (it.id) {
                    // The screen stays open whatever the outcome; only a toast reports it.
                    R.id.tv_resend_code -> UserRequestUtils.getInstance().postSendPhoneCode(phone, "0", object : UserRequestCallback {
                        override fun onSuccessCallBack(content: String) {
                            ToastTool.showToast(getString(R.string.vericode_send_success_text), this@VerificationCodeDomesticActivity, 1)
                        }

                        override fun onFailCallBack(code: Int, message: String) {
                            ToastTool.showToast(message.ifEmpty { getString(R.string.vericode_send_fail_text) }, this@VerificationCodeDomesticActivity, 1)
                        }
                    })
                    R.id.tv_next -> login()
                }
            }
        }
    }

    /**
     * Hides the keyboard first, then stops quietly on an empty code: no toast, no request, no
     * loading indicator.
     */
    private fun login() {
        KeyboardUtils.hideKeyboard(this)
        val code = bindingView.etCode.text.toString()
        if (code.isEmpty()) {
            return
        }
        // Both callbacks hide the indicator again, so either outcome clears it.
        showLoading()
        UserRequestUtils.getInstance().postLoginByPhone(phone, code, object : UserRequestCallback {
            // For this request the success content is the session token.
            override fun onSuccessCallBack(token: String) {
                hideLoading()
                // Stored before getUserMessageRequest is called, so that request starts only once
                // the new token is in place.
                AppBean.userAuthorization = token
                ToastTool.showToast(getString(R.string.login_success_text), this@VerificationCodeDomesticActivity, 1)
                // Its result isn't awaited; the screen finishes on the next lines either way.
                getUserMessageRequest {
                }
                ActivityMgr.finishActivity(RegisterDomesticActivity::class.java)
                // Set before finish so the caller receives this code with the result.
                setResult(AppContanst.ACTIVITY_RESULT_REGISTER_CODE, Intent())
                finish()
            }

            override fun onFailCallBack(code: Int, message: String) {
                hideLoading()
                ToastTool.showToast(message.ifEmpty { getString(R.string.login_fail_tips_text) }, this@VerificationCodeDomesticActivity, 1)
            }
        })
    }
}
