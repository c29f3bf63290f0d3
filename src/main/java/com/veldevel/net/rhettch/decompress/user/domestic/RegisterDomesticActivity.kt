/*
 * Runs the phone-number entry screen that starts domestic registration: the user types a number,
 * accepts the agreement and requests a phone code. initView focuses the field, opens the keyboard,
 * attaches a text watcher and builds the agreement line with two tappable links to
 * WebViewActivity. Taps reach onClick, which sends the register button to executeLoginLogic; that
 * method checks emptiness, format and the agreement checkbox in turn before sendPhoneVeriCode
 * calls UserRequestUtils. The checkbox's selected state is the only record of consent and is
 * shared by the click handler and the agreement dialog.
 */
package com.veldevel.net.rhettch.decompress.user.domestic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.databinding.ActivityPhoneRegisterLayoutBinding
import com.veldevel.net.rhettch.decompress.h5.WebViewActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class RegisterDomesticActivity : BaseActivity<ActivityPhoneRegisterLayoutBinding>(){

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_register_layout
    }

    /**
     * Nothing is fetched here; the screen's state comes only from user input.
     */
    override fun loadData(isRefresh: Boolean) {
    }

    override fun getShowToolBar(): Boolean {
        return true
    }

    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme).statusBarColor(R.color.color_theme).fullScreen(true).init()
        bindingView.lifecycleOwner = this
        // Hands this activity to the layout's data binding; onClick below handles the view ids it
        // dispatches.
        bindingView.presenter = this
        setTitleContent(title = "")
        // The field is focused first because showSoftInput works on that view.
        bindingView.etPhoneAddress.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(bindingView.etPhoneAddress, InputMethodManager.SHOW_IMPLICIT)
        // The watcher fires only on later edits, so the button's alpha and the clear icon start
        // from the layout's own values.
        setEditTextListener()
        setRegisterEnter()
    }

    private fun setRegisterEnter(){
        val userProtocolStr = getString(R.string.user_protocol_title_text)
        val privacyPolicyStr = getString(R.string.privacy_policy)
        // Both titles are inserted into the format string, and the spans below find them again by
        // text search.
        val msgContent = getString(R.string.register_phone_protocol_message_text,userProtocolStr,privacyPolicyStr)
        val style = SpannableString(msgContent)
        // Both intents are built once and reused on every tap.
        val userProtocolIntent = Intent(this, WebViewActivity::class.java)
        userProtocolIntent.putExtra("h5title",userProtocolStr)
        userProtocolIntent.putExtra("h5url", AppContanst.USER_PROTOCOL_URL)
        val privacyPolicyIntent = Intent(this, WebViewActivity::class.java)
        privacyPolicyIntent.putExtra("h5title",privacyPolicyStr)
        privacyPolicyIntent.putExtra("h5url", AppContanst.PRIVACY_POLICY_URL)
        // This span is placed over the user-protocol title and opens the user-protocol page.
        val privacy_cs: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 去掉下划线
                ds.isUnderlineText=false
                //设置文字颜色
                ds.color = Color.parseColor("#333333")
            }

            override fun onClick(widget: View) {
                startActivity(userProtocolIntent)
            }

        }
        // This span is placed over the privacy-policy title and opens the privacy-policy page.
        val user_cs: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(privacyPolicyIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 去掉下划线
                ds.isUnderlineText=false
                //设置文字颜色
                ds.color = Color.parseColor("#333333")
            }
        }
        // Each span covers the first occurrence of its title, from its index to index plus length;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside it.
        style.setSpan(privacy_cs, msgContent.indexOf(userProtocolStr), msgContent.indexOf(userProtocolStr)+userProtocolStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(user_cs, msgContent.indexOf(privacyPolicyStr), msgContent.indexOf(privacyPolicyStr)+privacyPolicyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bindingView.tvRegisterMessage.text = style
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
        bindingView.tvRegisterMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setEditTextListener(){
        bindingView.etPhoneAddress.addTextChangedListener(object: TextWatcher {
            // The change is only visual: empty text fades the button to 0.5 alpha and hides the
            // clear icon, but the button still takes clicks and executeLoginLogic rejects empty
            // input.
            override fun afterTextChanged(s: Editable?) {
                val phone = s.toString()
                if(TextUtils.isEmpty(phone)){
                    bindingView.tvRegister.alpha = 0.5f
                }else{
                    bindingView.tvRegister.alpha = 1.0f
                }
                if(TextUtils.isEmpty(phone)){
                    bindingView.ivAddressClean.visibility = View.GONE
                }else{
                    bindingView.ivAddressClean.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            // Dispatch runs inside AppTool.singleClick.
            AppTool.singleClick(v){
                when(v.id){
                    R.id.tv_register->{//登录
                        executeLoginLogic()
                    }
                    R.id.iv_protocol_check_btn->{//协议选中状态
                        // The selected state is the consent flag that executeLoginLogic reads.
                        bindingView.ivProtocolCheckBtn.isSelected = !bindingView.ivProtocolCheckBtn.isSelected
                    }
                    R.id.iv_address_clean->{
                        // Clearing the text fires afterTextChanged, which hides this icon and
                        // fades the button again.
                        bindingView.etPhoneAddress.getText().clear()
                    }
                }
            }
        }
    }

    /**
     * Only the first character and the length are checked: an 11-character string starting with
     * "1" passes, while a 10-character one fails; null or the default "" return false.
     */
    private fun isValidPhone(phone: String?=""):Boolean{
        if(phone!=null){
            if(phone.startsWith("1")){
                if(phone.length == 11){
                    return true
                }
            }
        }
        return false
    }

    /**
     * The checks stop at the first failure, each with its own toast: empty, then format, then
     * consent.
     */
    fun executeLoginLogic(){
        //隐藏键盘
        KeyboardUtils.hideKeyboard(this)
        val phone = bindingView.etPhoneAddress.text
        if(phone.isEmpty()){
            ToastTool.showToast(getString(R.string.please_input_your_phone_text),this,1)
            return
        }
        if(!isValidPhone(bindingView.etPhoneAddress.text.toString())){
            ToastTool.showToast(getString(R.string.phone_num_format_fail_text),this,1)
            return
        }
        // If the agreement is unchecked, the dialog is shown and no code is sent.
        if(!bindingView.ivProtocolCheckBtn.isSelected){
            userRegisterDialog()
            return
        }
        sendPhoneVeriCode()
    }

    private fun sendPhoneVeriCode(){
        // showLoading is paired with hideLoading in both callbacks.
        showLoading()
        // The number is read again from the field at send time; "0" is passed as it stands.
        UserRequestUtils.getInstance().postSendPhoneCode(bindingView.etPhoneAddress.text.toString(), "0",object:
            UserRequestCallback {
            override fun onSuccessCallBack(token: String) {
                hideLoading()
                ToastTool.showToast(getString(R.string.vericode_send_success_text),this@RegisterDomesticActivity,1)
                startActivity(Intent(this@RegisterDomesticActivity, VerificationCodeDomesticActivity::class.java).apply {
                    // The phone extra is read when the callback runs, so it holds whatever the
                    // field contains at that moment.
                    putExtra("phone",bindingView.etPhoneAddress.text.toString())
                })
            }
            override fun onFailCallBack(code: Int, message: String) {
                hideLoading()
                // An empty server message falls back to the localized failure text.
                if(message.isEmpty()){
                    ToastTool.showToast(getString(R.string.vericode_send_fail_text),this@RegisterDomesticActivity,1)
                }else{
                    ToastTool.showToast(message,this@RegisterDomesticActivity,1)
                }
            }
        })
    }

    private fun userRegisterDialog(){
        showCustomDialog(false,false,"USER_REGISTER_PROTOCOL",object : DialogInterface {
            override fun callBack(content: String) {

            }
            // OK only dismisses the dialog, leaving the box unchecked, so no code is sent.
            override fun okClickLogic() {
                dismissCustomDialog()
            }

            override fun cancelClickLogic() {
                // The dialog opens only while the box is unchecked, so this toggle checks it; the
                // rerun repeats every check and then reaches sendPhoneVeriCode.
                bindingView.ivProtocolCheckBtn.isSelected = !bindingView.ivProtocolCheckBtn.isSelected
                executeLoginLogic()
                dismissCustomDialog()
            }
        })
    }
}
