/*
 * Shows the splash screen, starts app setup and routes the user onward once the protocol question
 * is settled. loadData records the startup type, starts early requests and components, then posts
 * a delayed message. When that message arrives, the handler either fades in the protocol panel or,
 * if the user already agreed, continues at once. Both the agree button and the handler end in
 * executeNextStep, which may register the device identifier and then opens the guide or
 * MainActivity, finishing this activity. Refusing just closes it, and flags are shared through
 * AppBean.
 */
package com.veldevel.net.rhettch.decompress.splash.launch

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.setVisibilityAnimation
import com.veldevel.net.rhettch.decompress.databinding.ActivitySplashBinding
import com.veldevel.net.rhettch.decompress.guide.activity.ARCompressGuideActivity
import com.veldevel.net.rhettch.decompress.h5.WebViewActivity
import com.veldevel.net.rhettch.decompress.main.activity.MainActivity
import com.veldevel.net.rhettch.decompress.splash.viewmodel.SplashViewModel
import com.veldevel.net.rhettch.decompress.startup.AppStartupManager
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 应用入口
 */
class ARLaunchActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Obtained lazily from Koin; its launchUI runs both the startup work and executeNextStep.
     */
    private val splashViewModel by viewModel<SplashViewModel>()


    /**
     * Bound to the main looper so handleMessage can touch views; only what == 0 is acted on.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // The user has not agreed yet, so the panel fades in over 500 ms and the flow
                    // waits for a button press in onClick.
                    if (!AppBean.userAgreeProtocol) {
                        bindingView.rlProtocol.setVisibilityAnimation(View.VISIBLE, 500)
                    } else {
                        bindingView.rlProtocol.visibility = View.GONE
                        executeNextStep()
                    }
                }

                else -> {}
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun initView() {
        bindingView.vm = splashViewModel
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // Exposes the AppBean object to the layout for data binding.
        bindingView.ab = AppBean
        AppTool.initScreen()
    }

    override fun loadData(isRefresh: Boolean) {
        splashViewModel.launchUI {
            // A missing extra counts as "coldBoot", which initComponent treats the same as
            // "FirstColdBoot".
            AppBean.appStartUpType = intent.getStringExtra("appStartUp") ?: "coldBoot"
            AppTool.getChannel()                            //初始化渠道
            UserRequestUtils.getInstance().requestUserAddress()  //获取归属地
            initComponent()                                    //初始化需提前加载的组件
            initSplashLogic()
            getUserMessageRequest { }
        }
    }

    //设置协议内容并延迟检查是否已同意协议
    private fun initSplashLogic() {
        setProtocolContent()
        //设置延迟消息 1.5秒
        val message = Message()
        message.what = 0
        // The 1500 ms delay keeps the splash visible; userAgreeProtocol is read when the message
        // is handled, not when it is posted.
        mHandler.sendMessageDelayed(message, 1500)
    }


    private fun setProtocolContent() {
        val title = getString(R.string.user_protocol_title_text)
        val privacy = getString(R.string.privacy_policy)
        val content = getString(R.string.user_protocol_content_user, title, privacy)
        val spannableString = SpannableString(content)

        // Both intents open WebViewActivity, passing a title and a URL under the keys "h5title"
        // and "h5url".
        val intentUserPro = Intent(this@ARLaunchActivity, WebViewActivity::class.java)
        intentUserPro.putExtra("h5title", title)
        intentUserPro.putExtra("h5url", AppContanst.USER_PROTOCOL_URL)
        val intentPrivacy = Intent(this@ARLaunchActivity, WebViewActivity::class.java)
        intentPrivacy.putExtra("h5title", privacy)
        intentPrivacy.putExtra("h5url", AppContanst.PRIVACY_POLICY_URL)

        val userClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(intentUserPro)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false     //去除下划线
                ds.color = Color.parseColor("#FFC300")
            }
        }

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(intentPrivacy)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false     //去除下划线
                ds.color = Color.parseColor("#FFC300")
            }
        }
        // Each span covers the first occurrence of its string, so the formatted content must
        // contain both strings; an index of -1 would give setSpan an invalid range.
        var index = content.indexOf(title)
        spannableString.setSpan(userClickSpan, index, index + title.length, 33)

        index = content.indexOf(privacy)
        spannableString.setSpan(privacySpan, index, index + privacy.length, 33)

        bindingView.tvProtocolContent3.text = spannableString
        // Without LinkMovementMethod the spans would be drawn but would not respond to taps.
        bindingView.tvProtocolContent3.movementMethod = LinkMovementMethod.getInstance()
    }

    //初始化需提前加载的组件
    private fun initComponent() {
        // Any other startup type skips AppStartupManager.init, so it runs only on the two
        // cold-start values.
        if (AppBean.appStartUpType == "FirstColdBoot" ||
            AppBean.appStartUpType == "coldBoot"
        ) {
            AppStartupManager.init(application)
        }
    }

    private suspend fun startHomeActivity() {
        startNextActivity()
    }

    //跳转下一个页面
    private fun startNextActivity() {
        // Marks that the first start has passed before leaving the splash.
        AppBean.firstStartApp = false
        jumpMainActivity()
    }

    private fun jumpMainActivity() {
        val intent = Intent(this@ARLaunchActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btn_agree -> {
                // The flag is set after executeNextStep is launched; that is harmless because its
                // coroutine reads userIsActivite and userShowGuidePage, not userAgreeProtocol.
                executeNextStep()
                if (!AppBean.userAgreeProtocol) {
                    AppBean.userAgreeProtocol = true
                }
            }

            R.id.btn_refuse -> {
                bindingView.rlProtocol.visibility = View.GONE
                finish()
            }

            else -> {}
        }
    }

    private fun executeNextStep() {
        splashViewModel.launchUI {
            // Only users not yet marked active register with DeviceIdentifier. A failure is logged
            // and does not stop navigation.
            if (!AppBean.userIsActivite) {
                try {
                    DeviceIdentifier.register(application)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // When userShowGuidePage is true, the flow goes through startHomeActivity to
            // MainActivity. Otherwise it opens the guide, and both branches finish this activity.
            if (AppBean.userShowGuidePage) {
                startHomeActivity()
            } else {
                val intentGuide = Intent(this@ARLaunchActivity, ARCompressGuideActivity::class.java)
                startActivity(intentGuide)
                this@ARLaunchActivity.finish()
            }
        }
    }

}
