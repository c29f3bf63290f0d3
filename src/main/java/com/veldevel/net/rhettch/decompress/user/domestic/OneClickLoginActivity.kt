/*
 * Runs a phone-number one-click login screen on top of the PhoneNumberAuthHelper SDK. initView
 * shows a spinner and, after a delay, configAuthPage builds the SDK's authorization page, attaches
 * the token and click listeners, and requests a login token. A successful token goes to
 * oneClickLogin, which exchanges it with the server. SDK failures, parse errors and the
 * switch-account action all lead to gotoRegisterDomestic. mAuthHelper is shared by every path and
 * is only set once configAuthPage has run.
 */
package com.veldevel.net.rhettch.decompress.user.domestic

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.nirvana.tools.core.AppUtils
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityOneClickLoginLayoutBinding
import com.veldevel.net.rhettch.decompress.h5.WebViewActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

import org.json.JSONException
import org.json.JSONObject

//一键登录
class OneClickLoginActivity : BaseActivity<ActivityOneClickLoginLayoutBinding>() {
    /**
     * Layout whose generated binding supplies bindingView, including the avLoading spinner.
     */
    public override fun getLayoutId(): Int {
        return R.layout.activity_one_click_login_layout
    }

    /**
     * The SDK page draws its own navigation, so the base toolbar is turned off.
     */
    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme).statusBarColor(R.color.color_theme)
                .fullScreen(true).init()
        bindingView!!.presenter = this
        setTitleContent(0, "")
        bindingView!!.avLoading.show()
        val activity = this
        // The SDK is configured and the token requested only after 500 ms. avLoading stays visible
        // until onTokenSuccess or onTokenFailed hides it.
        Handler(Looper.getMainLooper()).postDelayed({ activity.configAuthPage() }, 500)
    }

    override fun loadData(isRefresh: Boolean) {}
    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Detaches both listeners and the custom views from the helper. Safe calls are used because
     * mAuthHelper is still null if the activity is destroyed within the first 500 ms.
     */
    override fun onDestroy() {
        mAuthHelper?.setAuthListener(null)
        mAuthHelper?.setUIClickListener(null)
        mAuthHelper?.removeAuthRegisterViewConfig()
        super.onDestroy()
    }

    /**
     * Null until configAuthPage assigns it; the listener callbacks and gotoRegisterDomestic rely
     * on it with !!.
     */
    var mAuthHelper: PhoneNumberAuthHelper? = null

    /**
     * Sends the carrier token to the server. On success the returned token becomes
     * AppBean.userAuthorization, the SDK page closes and this activity finishes with a result
     * code. On failure only a toast is shown and the activity stays open.
     */
    private fun oneClickLogin(accessToken: String) {
        showLoading()
        UserRequestUtils.getInstance().postOneClickLogin(accessToken, object : UserRequestCallback {
            override fun onSuccessCallBack(token: String) {
                hideLoading()
                AppBean.userAuthorization = token
                if (mAuthHelper != null) {
                    mAuthHelper!!.quitLoginPage()
                }
                ToastTool.showToast(getString(R.string.login_success_text), this@OneClickLoginActivity, Toast.LENGTH_LONG)
                // Fired with an empty callback, so finish() below does not wait for the user
                // profile.
                getUserMessageRequest {
                }
                // Tells the caller of startActivityForResult that login completed.
                setResult(AppContanst.ACTIVITY_RESULT_REGISTER_CODE, Intent())
                finish()
            }

            override fun onFailCallBack(code: Int, errorMsg: String) {
                hideLoading()
                // An empty server message falls back to the generic failure text.
                if (errorMsg.isEmpty()) {
                    ToastTool.showToast(getString(R.string.login_fail_tips_text), this@OneClickLoginActivity, Toast.LENGTH_LONG)
                } else {
                    ToastTool.showToast(errorMsg, this@OneClickLoginActivity, Toast.LENGTH_LONG)
                }
            }
        })
    }

    /**
     * Opens the registration screen first. After 500 ms it closes the SDK page and finishes this
     * activity through both ActivityMgr and finish(). Callers are the listener callbacks, so
     * mAuthHelper is already set.
     */
    private fun gotoRegisterDomestic() {
        val loginIntent = Intent(this@OneClickLoginActivity, RegisterDomesticActivity::class.java)
        startActivity(loginIntent)
        val activity = this@OneClickLoginActivity
        Handler(Looper.getMainLooper()).postDelayed({
            mAuthHelper!!.quitLoginPage()
            ActivityMgr.finishActivity(OneClickLoginActivity::class.java)
            activity.finish()
        }, 500)
    }

    /**
     * Order matters here: the helper is created with the token listener, then the click handler,
     * page flags, custom views and UI config are applied, and getLoginToken is called last. Its
     * 5000 is the timeout passed to the SDK.
     */
    fun configAuthPage() {
        val context: Context = this
        val activity = this
        val mListener = object: TokenResultListener{
            // Hides both spinners, then parses ret. For example, {"code":"600000","token":"abc"}
            // calls oneClickLogin("abc"). Any other code, or an empty ret, does nothing further.
            // Only a JSONException sends the user to registration.
            override fun onTokenSuccess(ret: String) {
                bindingView!!.avLoading.hide()
                mAuthHelper?.hideLoginLoading()
                try {
                    if (!TextUtils.isEmpty(ret)) {
                        val jsonObj = JSONObject(ret)
                        val innerCode = jsonObj.optString("code")
                        if (innerCode == "600000") {//获取token成功
                            val token = jsonObj.optString("token")
                            oneClickLogin(token)
                        }
                    }
                } catch (e: JSONException) {
                    gotoRegisterDomestic()
                }
            }

            // The raw failure payload is printed, then the user is sent to registration.
            override fun onTokenFailed(ret: String) {
                println("################# Failed Token: $ret")
                bindingView!!.avLoading.hide()
                gotoRegisterDomestic()
            }
        }
        mAuthHelper = PhoneNumberAuthHelper.getInstance(context, mListener)
        mAuthHelper?.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")
        // Parses the event payload. An empty jsonString gives null and malformed JSON gives an
        // empty object. Codes 700000, 700010 and 700011 close the page and finish, 700001 goes to
        // registration, 700004 opens a protocol page, and any other code is ignored.
        mAuthHelper!!.setUIClickListener({ code: String?, context: Context?, jsonString: String? ->
            var jsonObj: JSONObject? = try {
                if (!TextUtils.isEmpty(jsonString)) {
                    JSONObject(jsonString)
                } else {
                    null
                }
            } catch (e: JSONException) {
                JSONObject()
            }
            when (code) {
                "700000" -> {
                    mAuthHelper!!.quitLoginPage()
                    activity.finish()
                }
                "700001" -> {
                    gotoRegisterDomestic()
                }
                "700004" -> {
                    // With a null jsonObj these extras are null. With an empty object optString
                    // yields "", so WebViewActivity may receive empty title and URL.
                    val privacyName = jsonObj?.optString("name")
                    val privacyUrl = jsonObj?.optString("url")
                    val privacyCheck = Intent(activity, WebViewActivity::class.java)
                    privacyCheck.putExtra("h5title", privacyName)
                    privacyCheck.putExtra("h5url", privacyUrl)
                    activity.startActivity(privacyCheck)
                }
                "700010" -> {
                    mAuthHelper!!.quitLoginPage()
                    activity.finish()
                }
                "700011" -> {
                    mAuthHelper!!.quitLoginPage()
                    activity.finish()
                }
                else -> {
                }
            }
        })
        //授权页使用日间模式
        mAuthHelper?.setAuthPageUseDayLight(true)
        //设置授权页点击返回后是否关闭页面
        mAuthHelper?.closeAuthPageReturnBack(true)
        //设置开启横屏横竖屏固定
        mAuthHelper?.keepAuthPageLandscapeFullSreen(true)

        // 自定义授权页面布局
        //移除自定义xml布局
        mAuthHelper!!.removeAuthRegisterXmlConfig()
        //移除控件配置布局
        mAuthHelper!!.removeAuthRegisterViewConfig()
        // Registers a config with root view id 2 and a no-op click handler. No view is set on it.
        mAuthHelper!!.addAuthRegistViewConfig("number_logo", AuthRegisterViewConfig.Builder()
                .setRootViewId(2)
                .setCustomInterface { context ->
                    // 自定义界面的点击事件
                }
                .build())
        // Adds the close icon from initBackBtn. Tapping it leaves the SDK page and finishes this
        // activity, the same as code 700000.
        mAuthHelper!!.addAuthRegistViewConfig("back_btn", AuthRegisterViewConfig.Builder()
                .setView(initBackBtn())
                .setRootViewId(1)
                .setCustomInterface { context ->
                    mAuthHelper!!.quitLoginPage()
                    activity.finish()
                }
                .build())

        //配置授权页
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Only API level 26 exactly uses SCREEN_ORIENTATION_BEHIND; every other level is
            // locked to sensor portrait.
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Each of the three known carrier codes maps to a display name for the slogan. A null or
        // unknown carrier leaves "", so the slogan is formatted with an empty name.
        val operatorType = mAuthHelper?.currentCarrierName
        var operatorStr = ""
        when (operatorType) {
            "CMCC" -> operatorStr = "中国移动"
            "CUCC" -> operatorStr = "中国联通"
            "CTCC" -> operatorStr = "中国电信"
            else -> {}
        }
        // setPrivacyState(false) starts the agreement box unchecked. The dp offsets stack the
        // phone number, slogan, login button and switch link at 50, 65, 85 and 110 dp, converted
        // to pixels for the device density.
        val uiConfig = AuthUIConfig.Builder()
                .setAppPrivacyOne(getString(R.string.user_protocol_title_text), AppContanst.USER_PROTOCOL_URL)
                .setAppPrivacyTwo(getString(R.string.privacy_policy), AppContanst.PRIVACY_POLICY_URL)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setPrivacyConectTexts(arrayOf("和", "、", ""))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(context, R.mipmap.protocol_uncheck_icon))
                .setCheckedImgDrawable(ContextCompat.getDrawable(context, R.mipmap.protocol_check_icon))
                .setPrivacyState(false)
                .setSwitchAccHidden(false)
                .setNavReturnHidden(true)
                .setStatusBarHidden(false)
                .setLightColor(true)
                .setNavColor(Color.parseColor("#FFFFFF"))
                .setNavTextColor(Color.parseColor("#333333"))
                .setStatusBarColor(Color.parseColor("#FFFFFF"))
                .setWebViewStatusBarColor(Color.parseColor("#FFFFFF"))
                .setNavReturnImgDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_close_icon))
                .setDialogBottom(false)
                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setPackageName(AppTool.getPackageName(ActivityMgr.context))
                .setNavReturnImgPath("selector_selected_sort_check_btn")
                .setNavReturnImgWidth(AppUtils.dp2px(mContext, 40f))
                .setNavReturnImgHeight(AppUtils.dp2px(mContext, 40f))
                .setNavText("")
                .setLogBtnText(getString(R.string.this_device_one_click_login_text))
                .setLogBtnTextColor(Color.parseColor("#333333"))
                .setSwitchAccText(getString(R.string.other_phone_num_login_text))
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.one_click_login_btn_bg))
                .setSloganText(getString(R.string.one_click_login_intro_1_text, operatorStr))
                .setNumFieldOffsetY(AppUtils.dp2px(mContext, 50f))
                .setSloganOffsetY(AppUtils.dp2px(mContext, 65f))
                .setLogBtnOffsetY(AppUtils.dp2px(mContext, 85f))
                .setSwitchOffsetY(AppUtils.dp2px(mContext, 110f))
                .setSloganTextSizeDp(12)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation)
                .create()
        // The UI config is applied before the token request. Results come back through mListener:
        // success goes to oneClickLogin, failure to gotoRegisterDomestic.
        mAuthHelper?.setAuthUIConfig(uiConfig)
        mAuthHelper?.getLoginToken(context, 5000)
    }

    /**
     * Builds a 20×20 dp close icon, vertically centered against the left edge with a 12 dp left
     * margin. The RelativeLayout params assume the SDK places it in a RelativeLayout.
     */
    private fun initBackBtn(): ImageView {
        val imageView = ImageView(mContext)
        imageView.setImageResource(R.mipmap.ic_close_icon)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val lp = RelativeLayout.LayoutParams(AppUtils.dp2px(mContext, 20f), AppUtils.dp2px(mContext, 20f))
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE) // 左对齐
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE) // 垂直居中
        lp.setMargins(AppUtils.dp2px(mContext, 12f), 0, 0, 0)
        imageView.layoutParams = lp
        return imageView
    }
}
