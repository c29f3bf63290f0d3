/*
 * Collects free-text feedback together with the phone field's text and sends them with
 * postMailFeedback. initView opens the keyboard on the content field and attaches a watcher that
 * dims the submit button while the field is empty. onClick sends only non-empty content, shows a
 * loading state around the request, and reports the result with a delayed long toast. A successful
 * send also closes the screen, while a failure leaves it open so the user can try again.
 */
package com.veldevel.net.rhettch.decompress.mine.activity

import android.content.Context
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
import com.veldevel.net.rhettch.decompress.databinding.ActivityFeedbackLayoutBinding
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class FeedbackActivity : BaseActivity<ActivityFeedbackLayoutBinding>() {
    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        bindingView.apply {
            lifecycleOwner = this@FeedbackActivity
            presenter = this@FeedbackActivity
        }
        setTitleContent(title = getString(R.string.feedback_text))
        // Focus is given to etContent first, so the showSoftInput call below targets the field
        // that already holds focus.
        bindingView.etContent.requestFocus()
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(bindingView.etContent, InputMethodManager.SHOW_IMPLICIT)
        // The watcher changes the alpha only from here on; until the first edit, the button keeps
        // the alpha the layout gives it.
        setEditTextListener()
    }

    private fun setEditTextListener(){
        bindingView.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                println("beforeTextChanged ========= $s")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                println("onTextChanged ========= $s")
            }

            // Alpha is only a visual cue: 0.5 when the text is empty and 1 otherwise. The button
            // stays clickable, and onClick checks the text on its own.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())){
                    bindingView.tvSubmit.alpha = 0.5f
                }else{
                    bindingView.tvSubmit.alpha = 1f
                }
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(it) {
                when(it.id){
                    R.id.tv_submit -> {
                        val text = bindingView.etContent.text
                        // Empty content is ignored without any message: there is no toast,
                        // keyboard change or request.
                        if (text.isNotEmpty()){
                            KeyboardUtils.hideKeyboard(this)
                            showLoading()
                            // The content and phone fields are read as strings at send time, and
                            // the phone text is sent even when it is empty.
                            UserRequestUtils.instance.postMailFeedback(bindingView.etContent.text.toString(),
                                bindingView.etPhone.text.toString(),
                                object : UserRequestCallback {
                                    override fun onSuccessCallBack(token: String) {
                                        hideLoading()
                                        // The toast is posted to the main looper 100 ms later
                                        // while finish() runs at once, so the message appears as
                                        // the screen closes. It uses the context from ActivityMgr
                                        // rather than this activity.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            ToastTool.showToast(
                                                getString(R.string.feedback_sucess_tips_text),
                                                ActivityMgr.getContext(),
                                                Toast.LENGTH_LONG
                                            )
                                        }, 100)
                                        finish()
                                    }

                                    override fun onFailCallBack(code: Int, message: String) {
                                        hideLoading()
                                        // An empty server message falls back to the generic
                                        // request_response_fail string; otherwise the server's
                                        // text is shown as given.
                                        if (message.isEmpty()){
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                ToastTool.showToast(
                                                    getString(R.string.request_response_fail),
                                                    ActivityMgr.getContext(),
                                                    Toast.LENGTH_LONG
                                                )
                                            }, 100)
                                        }else{
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                ToastTool.showToast(
                                                    message,
                                                    ActivityMgr.getContext(),
                                                    Toast.LENGTH_LONG
                                                )
                                            }, 100)
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback_layout

    override fun getShowToolBar(): Boolean =true
    /**
     * Nothing is fetched for this screen; all work starts from initView and the submit click.
     */
    override fun loadData(isRefresh: Boolean) {}
}
