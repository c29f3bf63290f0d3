/*
 * Shows the import guide and returns to the calling screen when the user taps tv_next, setting
 * ACTIVITY_RESULT_IMPORT_GUIDE_CODE as the result and finishing. The hardware back key is
 * swallowed, so tapping tv_next is the path that reports this result. The lifecycle overrides only
 * call the base class.
 */
package com.veldevel.net.rhettch.decompress.main.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityDocsGuideLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.AppContanst

/**
 * 文档引导说明页面
 */
class DocsGuidePageActivity : BaseActivity<ActivityDocsGuideLayoutBinding>() {


    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true).init()
        bindingView.presenter = this
        setTitleContent(0, getString(R.string.import_guide_text))
    }

    /**
     * 点击事件处理
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.run {
            // The id switch runs inside AppTool.singleClick, so a tap on tv_next reaches setResult
            // only through that helper.
            AppTool.singleClick(this) {
                when (v.id) {
                    R.id.tv_next -> {
                        // The caller recognises completion by this result code; the empty Intent
                        // carries no extras.
                        setResult(AppContanst.ACTIVITY_RESULT_IMPORT_GUIDE_CODE, Intent())
                        finish()
                    }

                    else -> {}
                }

            }
        }
    }

    override fun back() {
        super.back()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_docs_guide_layout
    }

    override fun getShowToolBar(): Boolean {
        return true
    }

    /**
     * Returning true for KEYCODE_BACK consumes the back key. Every other key returns false without
     * calling super.onKeyDown, so the activity's default key handling never runs here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }
}
