/*
 * Shows a three-page swipeable guide with a row of indicator dots and sends the user on to
 * MainActivity from the last page. initView builds an inline adapter whose view type equals the
 * position, so each page inflates its own layout. A page-change callback restyles the dots. Only
 * the third page's continue button is wired; it goes through onClick, which records that the guide
 * was seen before leaving.
 */
package com.veldevel.net.rhettch.decompress.guide.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.databinding.ActivityGuidePageBinding
import com.veldevel.net.rhettch.decompress.databinding.GuideBLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.GuideCLayoutBinding
import com.veldevel.net.rhettch.decompress.guide.viewmodel.GuidePageViewModel
import com.veldevel.net.rhettch.decompress.main.activity.MainActivity
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 新手引导页：三页滑动，最后一页的继续按钮进入首页
 */
class ARCompressGuideActivity : BaseActivity<ActivityGuidePageBinding>() {

    private val guideViewModel by viewModel<GuidePageViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_page
    }

    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun initView() {
        bindingView.vm = guideViewModel
        // Lets the binding observe LiveData in the layout for as long as this activity's lifecycle
        // allows.
        bindingView.lifecycleOwner = this
        bindingView.guideViewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = 3

            // With the position as the view type, onCreateViewHolder picks page 0, 1 or 2
            // directly; any type above 1 falls to the else branch.
            override fun getItemViewType(position: Int): Int = position

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val page = when (viewType) {
                    0 -> inflater.inflate(R.layout.guide_a_layout, parent, false)
                    1 -> GuideBLayoutBinding.inflate(inflater, parent, false).root
                    else -> GuideCLayoutBinding.inflate(inflater, parent, false).apply {
                        btnContinue.setOnClickListener { onClick(it) }
                    }.root
                }
                return object : RecyclerView.ViewHolder(page) {}
            }

            // The pages carry no per-position data, so there is nothing to bind.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // 指示器跟随当前页
        bindingView.guideViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each dot's child index is compared with the selected page, so the dots must be
                // laid out in page order.
                bindingView.indicatorLayout.children.forEachIndexed { index, dot ->
                    dot.setBackgroundResource(
                        if (index == position) R.drawable.guide_indicator_selected else R.drawable.guide_indicator_dot
                    )
                }
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.btn_continue) {
            // 引导只显示一次
            AppBean.userShowGuidePage = true
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the guide from the back stack, so Back from the main screen does
            // not return here.
            finish()
        }
    }
}
