/*
 * Email login screen. Two text watchers keep the login button's opacity and each field's clear
 * icon in step with what has been typed. onClick sends taps through AppTool.singleClick to clear a
 * field, toggle password visibility, open the forgot-password screen, log in, or open
 * registration. Login checks the email format and a password length of 6 to 20 before calling
 * postLoginByMail. On success it stores the token and email in AppBean, returns
 * ACTIVITY_RESULT_REGISTER_CODE and finishes. loadData must have assigned resultLauncher before
 * the register tap launches it.
 */
package com.veldevel.net.rhettch.decompress.user.international

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityEmailLoginLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

/**
 * 国际版邮箱登录界面
 */
class LoginInternaActivity : BaseActivity<ActivityEmailLoginLayoutBinding>() {

    /**
     * Assigned only in loadData; reading it before that throws
     * UninitializedPropertyAccessException, so the tv_register branch of onClick relies on
     * loadData having run.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the password field's current visibility; it starts false, so the first toggle tap
     * reveals the text.
     */
    private var isPasswordVisible = false

    override fun getLayoutId(): Int {
        return R.layout.activity_email_login_layout
    }

    override fun getShowToolBar(): Boolean {
        return true
    }

    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        //绑定生命周期
        bindingView.lifecycleOwner = this
        // Exposes this activity to the layout's data-binding expressions under the name presenter.
        bindingView.presenter = this
        setTitleContent(title = "")
        setEditTextListener()
        setRegisterEnter()
    }

    /**
     * A register screen that returns ACTIVITY_RESULT_REGISTER_CODE closes this screen too; that is
     * the same code a successful login here sets, so both paths end the same way for whoever
     * opened this screen.
     */
    override fun loadData(isRefresh: Boolean) {
        //页面回调
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == AppContanst.ACTIVITY_RESULT_REGISTER_CODE) {
                    finish()
                }
            }
    }

    private fun setRegisterEnter() {
        //设置富文本可以点击
        val register: String = getString(R.string.register_text)
        // The register word is inserted into the format string, and its position is then searched
        // for so that only that word gets the span.
        val tipString: String = getString(R.string.no_account_text, register)
        val spannableString = SpannableString(tipString)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // Runs on every draw of the span; removing the underline and forcing the colour
                // makes the word look like highlighted text rather than a default link.
                ds.color = Color.parseColor("#F96262")
            }

            override fun onClick(widget: View) {
                // Navigation for this word happens in the activity's onClick under tv_register.
                // This override has to exist because onClick is abstract in ClickableSpan.
                println("此处点击事件不做处理，也不要删除，否则会报错")
            }
        }
        // indexOf returns the first occurrence. For example, "No account? %s" with "Register"
        // gives a start of 12 and an end of 20.
        val startIndex: Int = tipString.indexOf(register)
        spannableString.setSpan(
            clickableSpan, startIndex,
            startIndex + register.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bindingView.tvRegister.text = spannableString
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan.
        bindingView.tvRegister.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 监听事件
     */
    private fun setEditTextListener() {
        //邮箱地址
        bindingView.etEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads both fields because either watcher can fire first. Login stays dimmed at 0.5
            // while either field is empty. The alpha is only visual, so executeLoginLogic repeats
            // the emptiness check.
            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                val passwordText = bindingView.etEmailPwd.text.toString()
                if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(passwordText)) {
                    bindingView.tvLogin.alpha = 0.5f
                } else {
                    bindingView.tvLogin.alpha = 1f
                }
                //清空
                if (TextUtils.isEmpty(inputText)) {
                    bindingView.ivAddressClean.visibility = View.GONE
                } else {
                    bindingView.ivAddressClean.visibility = View.VISIBLE
                }
            }
        })

        //邮箱密码
        bindingView.etEmailPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirror of the email watcher with the roles swapped: this edit supplies the password,
            // and the email is read from its field.
            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                val addressString: String = bindingView.etEmailAddress.text.toString()
                if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(addressString)) {
                    bindingView.tvLogin.alpha = 0.5f
                } else {
                    bindingView.tvLogin.alpha = 1f
                }
                //密码清空
                if (TextUtils.isEmpty(inputText)) {
                    bindingView.ivPwdClean.visibility = View.GONE
                } else {
                    bindingView.ivPwdClean.visibility = View.VISIBLE
                }
            }
        })

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    //清空输入内容
                    R.id.iv_address_clean -> {
                        // Clearing fires the field's afterTextChanged, which hides this icon again
                        // and dims the login button.
                        bindingView.etEmailAddress.text.clear()
                    }
                    R.id.iv_pwd_clean -> {
                        bindingView.etEmailPwd.text.clear()
                    }
                    R.id.iv_toggle_pwd -> {
                        // The flag is flipped only after the branch, so here it still holds the
                        // old state; false means the password is hidden now and should be shown.
                        // Changing inputType can move the cursor, which is why the selection is
                        // reset afterwards.
                        if (isPasswordVisible) {
                            // 隐藏密码
                            bindingView.etEmailPwd.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            bindingView.ivTogglePwd.setImageResource(R.mipmap.pwd_close_eye_icon)
                        } else {
                            // 显示密码
                            bindingView.etEmailPwd.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            bindingView.ivTogglePwd.setImageResource(R.mipmap.pwd_open_eye_icon)
                        }
                        // 移动光标到文本末尾
                        bindingView.etEmailPwd.setSelection(bindingView.etEmailPwd.text.length)
                        // 切换密码可见性状态
                        isPasswordVisible = !isPasswordVisible
                    }
                    //忘记密码
                    R.id.tv_forget_pwd -> {
                        val intent = Intent(this, ForgetPwdInternaActivity::class.java)
                        startActivity(intent)
                    }
                    //进入登录
                    R.id.tv_login -> {
                        //登录
                        executeLoginLogic()
                    }
                    //进入注册
                    R.id.tv_register -> {
                        //跳转
                        val intent = Intent(this, RegisterInternaActivity::class.java)
                        // Started through resultLauncher rather than startActivity so that the
                        // callback registered in loadData sees the register screen's result code.
                        resultLauncher.launch(intent)
                    }
                    else -> {}
                }
            }
        }
    }



    /**
     * 验证邮箱格式是否正确
     */
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * 执行登录逻辑
     */
    fun executeLoginLogic() {
        //隐藏软键盘
        KeyboardUtils.hideKeyboard(this)
        // The keyboard is hidden before validation, so it closes even when the checks stop here.
        // Empty fields return silently with no toast, matching the dimmed button.
        if (bindingView.etEmailAddress.text.isEmpty() || bindingView.etEmailPwd.text.isEmpty()) {
            return
        }
        //邮箱地址
        if (!isValidEmail(bindingView.etEmailAddress.text.toString())) {
            ToastTool.showToast(getString(R.string.email_format_fail_text), this, 1)
            return
        }

        //密码
        if (bindingView.etEmailPwd.text.length < 6 || bindingView.etEmailPwd.text.length > 20) {
            ToastTool.showToast(getString(R.string.pwd_input_error_text), this, 1)
            return
        }

        //登录
        showLoading()
        // showLoading comes first, and each callback calls hideLoading, so the indicator ends on
        // either outcome.
        UserRequestUtils.getInstance().postLoginByMail(
            bindingView.etEmailAddress.text.toString(),
            bindingView.etEmailPwd.text.toString(),
            object : UserRequestCallback {
                override fun onSuccessCallBack(token: String) {
                    hideLoading()
                    //保存token
                    AppBean.userAuthorization = token
                    //保存用户名
                    AppBean.userName = bindingView.etEmailAddress.text.toString()
                    ToastTool.showToast(getString(R.string.login_success_text), this@LoginInternaActivity, 1)
                    //回调
                    setResult(AppContanst.ACTIVITY_RESULT_REGISTER_CODE, Intent())
                    finish()
                }

                override fun onFailCallBack(code: Int, message: String) {
                    hideLoading()
                    // An empty server message falls back to the localised failure text; the code
                    // parameter is not used.
                    if (message.isEmpty()) {
                        ToastTool.showToast(getString(R.string.login_fail_tips_text), this@LoginInternaActivity, 1)
                    } else {
                        ToastTool.showToast(message, this@LoginInternaActivity, 1)
                    }
                }
            })
    }
}
