/*
 * Shows a guide screen listing three cloud-disk import options under a toolbar tinted to match the
 * system bars. It has no data to load. Each row opens DiskImportGuideActivity with its own "title"
 * string, so that one guide screen serves all three options.
 */
package com.veldevel.net.rhettch.decompress.document.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.chuanru.activity.DiskImportGuideActivity
import com.veldevel.net.rhettch.decompress.databinding.ActivityDiskTitleLayoutBinding

class NetDiskGuideTitleActivity : BaseActivity<ActivityDiskTitleLayoutBinding>() {
    override fun getLayoutId() = R.layout.activity_disk_title_layout

    override fun initView() {

        // The bar color matches the toolbar background set below, so the status bar, navigation
        // bar and toolbar read as one surface.
        ImmersionBar.with(this).navigationBarColor(R.color.color_F6F7F8)
            .statusBarColor(R.color.color_F6F7F8)
            .fullScreen(true).init()

        // Setting the presenter routes the layout's click bindings to onClick below.
        bindingView.presenter = this

        setToolBarBackground(Color.parseColor("#F6F7F8"))
        setTitleContent(title = getString(R.string.disk_guide_text))

    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun getShowToolBar(): Boolean {
        return true
    }

    override fun onClick(clickView: View?) {
        super.onClick(clickView)
        if (clickView != null) {
            // singleClick wraps the handling so repeated taps on a view are filtered before a
            // guide screen is started.
            AppTool.singleClick(clickView) {
                // Only the three disk rows are handled. Any other clicked id does nothing here
                // beyond the base class handling.
                when (clickView.id) {
                    R.id.rl_baidu_disk -> {
                        val intent = Intent(ActivityMgr.context, DiskImportGuideActivity::class.java)
                            .apply {
                                putExtra("title", getString(R.string.baidu_disk_import_text))
                            }
                        startActivity(intent)
                    }
                    R.id.rl_aliyun_disk -> {
                        val intent = Intent(ActivityMgr.context, DiskImportGuideActivity::class.java)
                            .apply {
                                putExtra("title", getString(R.string.aliyun_disk_import_text))
                            }
                        startActivity(intent)
                    }
                    R.id.rl_quark_disk -> {
                        val intent = Intent(ActivityMgr.context, DiskImportGuideActivity::class.java)
                            .apply {
                                putExtra("title", getString(R.string.quark_disk_import_text))
                            }
                        startActivity(intent)
                    }
                }
            }
        }

    }
}
