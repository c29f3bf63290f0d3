/*
 * Shows a web page in a WebView on a screen themed with color_theme. initView sets the toolbar
 * title from the "h5title" intent extra and configures the web view's settings. loadData then
 * takes the URL from the "h5url" extra, unless h5url is already set, and loads it. isPause is set
 * in onPause and cleared in onResume.
 */
package com.veldevel.net.rhettch.decompress.h5

import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.databinding.H5ActivityBinding

/**
 * 网页浏览Activity
 * */
class WebViewActivity : BaseActivity<H5ActivityBinding>() {

    private var isPause = false

    /**
     * A preset value wins, because loadData reads the "h5url" extra only while this is empty. A
     * missing extra leaves it empty.
     */
    var h5url = ""
    var h5title = ""
    override fun getLayoutId(): Int {
        return R.layout.h5_activity
    }

    override fun initView() {
        toolBar?.setToolbarColor(R.color.color_theme)
        var h5Title: String? = intent.getStringExtra("h5title")
        // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank extra gets the
        // default title.
        if (TextUtils.isEmpty(h5Title)) {
            h5Title = "Web browsing"
        }
        setTitleContent(title = h5Title)
        ImmersionBar.with(this).statusBarColor(R.color.color_theme).init()
        bindingView.lifecycleOwner = this
        val webSetting = bindingView.x5WebView.settings
        //支持javascript
        webSetting.setJavaScriptEnabled(true)
        // 允许JS自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true)
        // 设置可以支持缩放
        webSetting.setSupportZoom(true)
        //隐藏缩放控件
        webSetting.displayZoomControls = false
        //设置允许访问内容提供者数据
        webSetting.allowContentAccess = true
        // Lets pages use localStorage and sessionStorage.
        webSetting.domStorageEnabled = true
        //媒体播放需要用户手势触发
        webSetting.setMediaPlaybackRequiresUserGesture(true)
        //设置webView自动加载图片
        webSetting.loadsImagesAutomatically = true
    }

    override fun loadData(isRefresh: Boolean) {
        if (h5url.isEmpty()) {
            h5url = intent?.getStringExtra("h5url") ?: ""
        }
        bindingView.x5WebView.loadUrl(h5url)
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag set in onPause; no other work happens on resume.
        if (isPause) {
            isPause = false

        }
    }
}
