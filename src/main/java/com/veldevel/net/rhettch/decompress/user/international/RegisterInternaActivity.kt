/*
 * Email registration screen. setRegisterEnter builds an agreement sentence whose two link labels
 * open WebViewActivity. The two text watchers dim or light the register button and show or hide
 * each field's clear icon. onClick routes taps to the agreement checkbox, the clear icons, the
 * password eye toggle and executeLoginLogic. executeLoginLogic validates the input, asks for
 * agreement through userRegisterDialog when the checkbox is unset, then posts the registration. On
 * success it stores the token and email in AppBean, sets a result for the caller and finishes.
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

import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityEmailRegisterLayoutBinding
import com.veldevel.net.rhettch.decompress.h5.WebViewActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class RegisterInternaActivity : BaseActivity<ActivityEmailRegisterLayoutBinding>() {

    /**
     * True while the password is shown in plain text; it is flipped only after the toggle branch
     * in onClick has switched the input type, so both stay in step.
     */
    private var isPasswordVisible = false
    /**
     * Binds this activity to the layout as lifecycle owner and presenter, then wires the field
     * watchers and the clickable agreement text.
     */
    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme).fullScreen(true)
            .init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTitleContent(title = "")
        setEditTextListener()
        setRegisterEnter()
    }

    private fun setRegisterEnter() {
        val userTermFullText = getString(R.string.user_term);
        val privacyPolicyFullText = getString(R.string.privacy_policy);
        // The agreement sentence is formatted from register_message_text with both link labels as
        // arguments, so each label appears inside fullText and can be found by indexOf below.
        val fullText = getString(
            R.string.register_message_text,
            userTermFullText,
            privacyPolicyFullText
        );
        val spannableString = SpannableString(fullText)
        // Both intents are built once here with the h5title and h5url extras, so a tap on a span
        // only has to launch the prepared intent.
        val userTermIntent = Intent(this, WebViewActivity::class.java)
        userTermIntent.putExtra("h5title", userTermFullText)
        userTermIntent.putExtra("h5url", AppContanst.USER_PROTOCOL_URL)
        val privacyPolicyIntent = Intent(this, WebViewActivity::class.java)
        privacyPolicyIntent.putExtra("h5title", privacyPolicyFullText)
        privacyPolicyIntent.putExtra("h5url", AppContanst.PRIVACY_POLICY_URL)
        // Draws its span without underline in a fixed colour and opens the user-terms page on tap;
        // the privacy span below works the same way.
        val userTermsClickable: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#F96262")
            }

            override fun onClick(widget: View) {
                startActivity(userTermIntent)
            }
        }
        val privacyPolicyClickable: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#F96262")
            }

            override fun onClick(widget: View) {
                startActivity(privacyPolicyIntent)
            }
        }
        // Each span runs from the first occurrence of its label for the label's length; for a
        // label found at index 9 with length 5, the span covers 9 to 14, end exclusive.
        var userPrivacyIndex = fullText.indexOf(userTermFullText)
        spannableString.setSpan(
            userTermsClickable,
            userPrivacyIndex,
            userPrivacyIndex + userTermFullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The index variable is reused for the second label, so the two spans are set one after
        // the other in this order.
        userPrivacyIndex = fullText.indexOf(privacyPolicyFullText)
        spannableString.setSpan(
            privacyPolicyClickable,
            userPrivacyIndex,
            userPrivacyIndex + privacyPolicyFullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bindingView.tvRegisterMessage.setText(spannableString)
        // LinkMovementMethod is what passes taps inside the TextView on to the ClickableSpan
        // onClick handlers; without it the spans would only be coloured.
        bindingView.tvRegisterMessage.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun setEditTextListener() {
        // The button is drawn at full opacity only when both fields hold text, otherwise at half;
        // this is visual only, since executeLoginLogic checks for empty fields again on its own.
        bindingView.etEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val addressText = s.toString()
                val passwordText = bindingView.etEmailPwd.text.toString()
                if (!TextUtils.isEmpty(addressText) && !TextUtils.isEmpty(passwordText)) {
                    bindingView.tvRegister.alpha = 1f
                } else {
                    bindingView.tvRegister.alpha = 0.5f
                }
                // The email clear icon is shown only while the field has text.
                if (TextUtils.isEmpty(addressText)) {
                    bindingView.ivAddressClean.visibility = View.GONE
                } else {
                    bindingView.ivAddressClean.visibility = View.VISIBLE
                }
            }

        })
        // Mirrors the email watcher: it reads its own text from the Editable and the email from
        // the other field, so whichever field changes, the button state reflects both.
        bindingView.etEmailPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val passwordText = s.toString()
                val addressText = bindingView.etEmailAddress.text.toString()
                if (!TextUtils.isEmpty(addressText) && !TextUtils.isEmpty(passwordText)) {
                    bindingView.tvRegister.alpha = 1f
                } else {
                    bindingView.tvRegister.alpha = 0.5f
                }
                if (TextUtils.isEmpty(passwordText)) {
                    bindingView.ivPwdClean.visibility = View.GONE
                } else {
                    bindingView.ivPwdClean.visibility = View.VISIBLE
                }
            }

        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_email_register_layout
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun getShowToolBar(): Boolean {
        return true
    }

    /**
     * The base class handles the click first; the dispatch on view id then runs inside the block
     * given to AppTool.singleClick.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(v) {
                when (v.id) {
                    // The agreement checkbox keeps its state in isSelected, which
                    // executeLoginLogic reads before sending the request.
                    R.id.iv_protocol_check_btn -> bindingView.ivProtocolCheckBtn.isSelected =
                        !bindingView.ivProtocolCheckBtn.isSelected

                    R.id.iv_address_clean -> bindingView.etEmailAddress.text.clear()
                    R.id.iv_pwd_clean -> bindingView.etEmailPwd.text.clear()
                    // If the password is shown it switches back to a masked password input with
                    // the closed eye, otherwise to a visible password input with the open eye.
                    R.id.iv_toggle_pwd -> {
                        if (isPasswordVisible) {
                            bindingView.etEmailPwd.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            bindingView.ivTogglePwd.setImageResource(R.mipmap.pwd_close_eye_icon)
                        } else {
                            bindingView.etEmailPwd.inputType =
                                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                            bindingView.ivTogglePwd.setImageResource(R.mipmap.pwd_open_eye_icon)
                        }
                        // Moves the cursor to the end of the text after the input type has been
                        // changed.
                        bindingView.etEmailPwd.setSelection(bindingView.etEmailPwd.getText().length)
                        isPasswordVisible = !isPasswordVisible
                    }

                    // The register tap always runs the checks, whatever the button's alpha.
                    R.id.tv_register -> executeLoginLogic()
                }
            }
        }
    }


    /**
     * Requires the whole string to match Android's EMAIL_ADDRESS pattern, not just a part of it.
     */
    private fun isValidEmail(email: String): Boolean {
        val emailPattern = Patterns.EMAIL_ADDRESS
        return emailPattern.matcher(email).matches()
    }

    /**
     * Checks run in this order: an empty field returns with no message; a malformed email shows a
     * format toast; a password outside 6 to 20 characters shows a length toast, so 5 and 21 fail
     * while 6 and 20 pass; an unset checkbox opens the agreement dialog; only then is the request
     * sent.
     */
    private fun executeLoginLogic() {
        KeyboardUtils.hideKeyboard(this)
        if (bindingView.etEmailAddress.text.isEmpty()) {
            return
        }
        if (bindingView.etEmailPwd.text.isEmpty()) {
            return
        }
        if (!isValidEmail(bindingView.etEmailAddress.text.toString())) {
            ToastTool.showToast(getString(R.string.email_format_fail_text), this, 1);
            return
        }
        if (bindingView.etEmailPwd.text.length < 6 || bindingView.etEmailPwd.text.length > 20) {
            ToastTool.showToast(getString(R.string.pwd_input_error_text), this, 1);
            return
        }
        if (!bindingView.ivProtocolCheckBtn.isSelected) {
            userRegisterDialog()
            return
        }
        // Loading is shown before the request, and both callbacks hide it again.
        showLoading()
        UserRequestUtils.getInstance()
            .postRegisterByMail(
                bindingView.etEmailAddress.text.toString(),
                bindingView.etEmailPwd.text.toString(),
                object : UserRequestCallback {
                    override fun onSuccessCallBack(token: String) {
                        hideLoading()
                        // The token and the email typed in the field become the signed-in user in
                        // AppBean.
                        AppBean.userAuthorization = token
                        AppBean.userName = bindingView.etEmailAddress.text.toString()
                        ToastTool.showToast(getString(R.string.register_success_text), this@RegisterInternaActivity, 1);
                        // Returns ACTIVITY_RESULT_REGISTER_CODE with an empty intent so the
                        // calling screen can tell that registration succeeded.
                        setResult(AppContanst.ACTIVITY_RESULT_REGISTER_CODE, Intent())
                        finish()
                    }

                    override fun onFailCallBack(code: Int, message: String) {
                        hideLoading()
                        // Uses the local failure text when the server message is empty, otherwise
                        // shows the server message.
                        if (TextUtils.isEmpty(message)) {
                            ToastTool.showToast(getString(R.string.register_fail_tips_text), this@RegisterInternaActivity, 1);
                        } else {
                            ToastTool.showToast(message, this@RegisterInternaActivity, 1);
                        }
                    }
                })
    }

    /**
     * The dialog is opened only when the checkbox is unset. okClickLogic just dismisses it.
     * cancelClickLogic flips the checkbox, which sets it, then calls executeLoginLogic again, so
     * that run passes the agreement check and sends the request before the dialog is dismissed.
     */
    private fun userRegisterDialog() {
        showCustomDialog(
            false,
            false,
            "USER_REGISTER_PROTOCOL",
            object : com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface {
                override fun okClickLogic() {
                    dismissCustomDialog()
                }

                override fun cancelClickLogic() {
                    bindingView.ivProtocolCheckBtn.isSelected =
                        !bindingView.ivProtocolCheckBtn.isSelected
                    executeLoginLogic()
                    dismissCustomDialog()
                }

                override fun callBack(content: String) {

                }
            })
    }

}
