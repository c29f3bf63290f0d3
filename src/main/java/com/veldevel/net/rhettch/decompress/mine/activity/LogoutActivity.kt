/*
 * Lets the signed-in user delete their account. A tap on the logout view opens a confirmation
 * dialog, and confirming sends the delete request through UserRequestUtils. On success the
 * callback clears the stored login state, returns a logout result code to the caller and closes
 * the screen; on failure it shows a toast and the screen stays open. A loading indicator is shown
 * before the request and hidden in both callbacks.
 */
package com.veldevel.net.rhettch.decompress.mine.activity

import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.databinding.ActivityLogoutLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class LogoutActivity : BaseActivity<ActivityLogoutLayoutBinding>() {

    /**
     * Sets the bar colours, then gives the layout this activity as its lifecycle owner and its
     * presenter variable before setting the toolbar title.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme).fullScreen(true).init()

        bindingView.lifecycleOwner = this
        bindingView.presenter = this

        setTitleContent(title = getString(R.string.cancel_account_text))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logout_layout
    }

    override fun getShowToolBar(): Boolean =
        true

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.run {
            // The click is handled only inside the AppTool.singleClick callback, and only
            // R.id.tv_logout does anything; other ids fall through the when with no effect.
            AppTool.singleClick(v) {
                when(v.id){
                    R.id.tv_logout->{
                        //注销当前用户
                        logOutDialog()

                    }
                }
            }
        }

    }

    fun logOutDialog(){
        // Opens the dialog keyed "CANCEL_ACCOUNT_DIALOG": confirm starts the delete request and
        // then dismisses, cancel only dismisses, and callBack ignores its content.
        showCustomDialog(true, true, "CANCEL_ACCOUNT_DIALOG", object : DialogInterface {
            override fun callBack(content: String) {
            }

            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun okClickLogic() {
                logoutAccountRequest()
                dismissCustomDialog()
            }
        })
    }

    private fun logOutFailDialog(){
        showCustomDialog(true, true, "CANCEL_ACCOUNT_FAIL_DIALOG", object : DialogInterface {
            override fun callBack(content: String) {
            }

            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun okClickLogic() {
                dismissCustomDialog()
            }
        })
    }

    //注销账号
    private fun logoutAccountRequest(){
        showLoading()
        UserRequestUtils.getInstance().deleteLogoutMailAccount(object : UserRequestCallback {
            // The token argument is not used. The cached user data, authorization and user name
            // are emptied before setResult and finish, so the caller receives
            // ACTIVITY_RESULT_LOGOUT_CODE with an empty Intent after the login state is already
            // cleared.
            override fun onSuccessCallBack(token: String) {
                hideLoading()
                ToastTool.showToast(getString(R.string.logout_success_text), this@LogoutActivity, 1)
                AppContanst.userMessageData = null
                AppBean.userAuthorization = ""
                AppBean.userName = ""
                setResult(AppContanst.ACTIVITY_RESULT_LOGOUT_CODE, Intent())
                finish()

            }

            // The error code is ignored. The server message is shown if it has text, and the
            // generic request-failure string is shown if it is empty.
            override fun onFailCallBack(code: Int, message: String) {
                hideLoading()
                if (message.isEmpty()){
                    ToastTool.showToast(getString(R.string.request_response_fail), this@LogoutActivity, 1)
                }else{
                    ToastTool.showToast(message, this@LogoutActivity, 1)
                }
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {

    }
}
