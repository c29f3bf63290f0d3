/*
 * Lets a user ask for a password-recovery code to be emailed to an address. A text watcher dims
 * the send button and hides the clear icon while the field is empty. Clicks either clear the field
 * or run the send flow. That flow hides the keyboard, checks the address is non-empty and matches
 * Patterns.EMAIL_ADDRESS, shows loading, then calls UserRequestUtils.postSendMailCode. On success
 * it opens VerificationCodeInternaActivity through resultLauncher, passing the address as the
 * "email_address" extra, and finishes itself when that screen returns
 * AppContanst.ACTIVITY_RESULT_CHECK_CODE.
 */
package com.veldevel.net.rhettch.decompress.user.international

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityEmailForgetPwdLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

/**
 * @ Description  密码找回页面
 *
 */
class ForgetPwdInternaActivity : BaseActivity<ActivityEmailForgetPwdLayoutBinding>() {


    /**
     * Assigned in loadData; reading it before then, such as from the success callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    override fun getLayoutId(): Int {
        return R.layout.activity_email_forget_pwd_layout
    }

    override fun getShowToolBar(): Boolean {
        return true
    }

    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme).statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTitleContent(0, "", null)
        setEditTextListener()
    }

    override fun loadData(isRefresh: Boolean) {

        // Only the verification screen's AppContanst.ACTIVITY_RESULT_CHECK_CODE result closes this
        // page; any other result code leaves it open.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == AppContanst.ACTIVITY_RESULT_CHECK_CODE) {
                finish()
            }
        }
    }



    private fun setEditTextListener() {
        bindingView.etEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {             }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit. Empty text sets tvSendCode alpha to 0.5 and hides
            // ivAddressClean; any text sets alpha 1 and shows the icon. The alpha only dims the
            // button and does not disable it, so executeLoginLogic checks for emptiness itself.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    bindingView.tvSendCode.alpha = 0.5f
                } else {
                    bindingView.tvSendCode.alpha = 1f
                }

                if (TextUtils.isEmpty(s.toString())) {
                    bindingView.ivAddressClean.visibility = View.GONE
                } else {
                    bindingView.ivAddressClean.visibility = View.VISIBLE
                }

            }
        })
    }
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            // The clear icon empties the field, which fires the watcher above and dims the button
            // again; tv_send_code starts the send flow.
            AppTool.singleClick(v) {
                if (v.id == R.id.iv_address_clean) {
                    bindingView.etEmailAddress.text.clear()
                } else if (v.id == R.id.tv_send_code) {
                    // 执行登录逻辑
                    executeLoginLogic()
                }
            }
        }
    }
    private fun isValidEmail(email: String?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

        fun executeLoginLogic() {
            KeyboardUtils.hideKeyboard(this)
            // Empty input returns silently with no toast, before loading is shown.
            if (bindingView.etEmailAddress.getText().isEmpty()) {
                return
            }
            if (!isValidEmail(bindingView.etEmailAddress.text.toString())) {
                ToastTool.showToast(getString(R.string.email_format_fail_text), this@ForgetPwdInternaActivity, Toast.LENGTH_LONG)
                return
            }
            // Loading stays visible until one of the two callbacks below calls hideLoading.
            showLoading()

            UserRequestUtils.getInstance().postSendMailCode(
                bindingView.etEmailAddress.text.toString(),
                object : UserRequestCallback {
                    override fun onSuccessCallBack(token: String) {
                        hideLoading()
                        ToastTool.showToast(
                            getString(R.string.send_success_text),
                            this@ForgetPwdInternaActivity,
                            Toast.LENGTH_LONG
                        )

                        // The address is read again from the field when the response arrives, so
                        // any edit made while waiting is what gets passed on.
                        resultLauncher.launch(
                            Intent(
                                this@ForgetPwdInternaActivity,
                                VerificationCodeInternaActivity::class.java
                            ).putExtra(
                                "email_address",
                                bindingView.etEmailAddress.text.toString()
                            )
                        )
                    }

                    override fun onFailCallBack(code: Int, message: String) {
                        hideLoading()
                        // Falls back to the generic request_response_fail text when the message is
                        // empty; the code argument is not used.
                        if (message.isEmpty()) {
                            ToastTool.showToast(
                                getString(R.string.request_response_fail),
                                this@ForgetPwdInternaActivity,
                                Toast.LENGTH_LONG
                            )
                        } else {
                            ToastTool.showToast(message, this@ForgetPwdInternaActivity, Toast.LENGTH_LONG)
                        }
                    }
                })
        }
    }
