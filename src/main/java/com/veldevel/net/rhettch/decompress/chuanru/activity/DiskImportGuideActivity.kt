/*
 * Shows a step-by-step import guide whose texts and images are picked by the "title" extra of the
 * launching Intent. initView colours the system bars, puts the title in the toolbar, and then
 * compares the title with localized string resources to choose one of five guides. The baidu,
 * aliyun and quark guides fill three steps, and quark also reveals a fourth. The wx guide fills
 * two steps, and any other title falls to the qq guide. No data is loaded, because everything
 * comes from resources.
 */
package com.veldevel.net.rhettch.decompress.chuanru.activity

import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.databinding.ActivityDiskImportGuideLayoutBinding

class DiskImportGuideActivity : BaseActivity<ActivityDiskImportGuideLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_disk_import_guide_layout

    override fun getShowToolBar(): Boolean = true

    override fun initView() {
        // Sets the status and navigation bars to the theme colour and lays the content out full
        // screen before the binding is set up.
        ImmersionBar.with(this@DiskImportGuideActivity)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        bindingView.lifecycleOwner = this@DiskImportGuideActivity
        // The same extra drives both the toolbar text and the branch below; a missing extra gives
        // null, which matches no branch and falls into else.
        val title = intent.getStringExtra("title")
        setTitleContent(title = title)
        // The branches compare resolved strings by equality, so the caller must pass exactly the
        // string these resources resolve to in the current locale; any other text shows the qq
        // guide.
        when (title) {
            getString(R.string.baidu_disk_import_text) -> {
                bindingView.tvStepOne.text = getString(R.string.baidu_import_step_one_text)
                bindingView.tvStepTwo.text = getString(R.string.baidu_import_step_two_text)
                bindingView.tvStepThree.text = getString(R.string.baidu_import_step_three_text)
                bindingView.ivStepImgOne.setImageResource(R.mipmap.baidu_import_step_one_img)
                bindingView.ivStepImgTwo.setImageResource(R.mipmap.baidu_import_step_two_img)
                bindingView.ivStepImgThree.setImageResource(R.mipmap.baidu_import_step_three_img)
            }
            getString(R.string.aliyun_disk_import_text) -> {
                bindingView.tvStepOne.text = getString(R.string.aliyun_import_step_one_text)
                bindingView.tvStepTwo.text = getString(R.string.aliyun_import_step_two_text)
                bindingView.tvStepThree.text = getString(R.string.aliyun_import_step_three_text)
                bindingView.ivStepImgOne.setImageResource(R.mipmap.aliyun_import_step_one_img)
                bindingView.ivStepImgTwo.setImageResource(R.mipmap.aliyun_import_step_two_img)
                bindingView.ivStepImgThree.setImageResource(R.mipmap.aliyun_import_step_three_img)
            }
            getString(R.string.quark_disk_import_text) -> {
                bindingView.tvStepOne.text = getString(R.string.quark_import_step_one_text)
                bindingView.tvStepTwo.text = getString(R.string.quark_import_step_two_text)
                bindingView.tvStepThree.text = getString(R.string.quark_import_step_three_text)
                bindingView.ivStepImgOne.setImageResource(R.mipmap.quark_import_step_one_img)
                bindingView.ivStepImgTwo.setImageResource(R.mipmap.quark_import_step_two_img)
                bindingView.ivStepImgThree.setImageResource(R.mipmap.quark_import_step_three_img)
                // Only the quark guide shows the fourth step views; their text and image are not
                // set here, so they keep whatever the layout gives them.
                bindingView.tvStepFour.visibility = View.VISIBLE
                bindingView.ivStepImgFour.visibility = View.VISIBLE
            }
            // Two-step guides set only the first two steps and leave the third step's views as the
            // layout defines them.
            getString(R.string.wx_import_text) -> {
                bindingView.tvStepOne.text = getString(R.string.wx_import_step_one_text)
                bindingView.tvStepTwo.text = getString(R.string.wx_import_step_two_text)
                bindingView.ivStepImgOne.setImageResource(R.mipmap.wx_import_step_one_img)
                bindingView.ivStepImgTwo.setImageResource(R.mipmap.wx_import_step_two_img)
            }
            else -> {
                bindingView.tvStepOne.text = getString(R.string.qq_import_step_one_text)
                bindingView.tvStepTwo.text = getString(R.string.qq_import_step_two_text)
                bindingView.ivStepImgOne.setImageResource(R.mipmap.qq_import_step_one_img)
                bindingView.ivStepImgTwo.setImageResource(R.mipmap.qq_import_step_two_img)
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
