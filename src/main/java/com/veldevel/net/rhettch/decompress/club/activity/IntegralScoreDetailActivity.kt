/*
 * Shows a list of score records. initView sets up the system bars, the title and a vertical
 * RecyclerView that uses a lazily built MultiAdapter over the view model's dataList. loadData
 * shows a loading overlay, asks the view model for the list, then shows or hides the empty-state
 * views according to the result. The adapter and loadData read the same detailViewModel.dataList,
 * so the rows show whatever the view model puts there. Each row is bound to the score_detail_cell
 * layout, and its score text is colored by the row's state.
 */
package com.veldevel.net.rhettch.decompress.club.activity

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.club.model.ScoreDetailListBean
import com.veldevel.net.rhettch.decompress.club.viewmodel.ScoreDetailViewModel
import com.veldevel.net.rhettch.decompress.databinding.CommonListLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.ScoreDetailCellBinding
import org.koin.android.viewmodel.ext.android.viewModel

/**
 *
 *
 * 积分价明细
 *
 *
 */
class IntegralScoreDetailActivity : BaseActivity<CommonListLayoutBinding>(),
    ItemClickPresenter<ScoreDetailListBean> {

    /**
     * Injected through Koin; it holds dataList and the request that fills it, which both the
     * adapter and loadData use.
     */
    private val detailViewModel: ScoreDetailViewModel by viewModel()

    /**
     * Built on first access, which happens in initView when the RecyclerView is given its adapter.
     */
    private val mAdapter: MultiAdapter<ScoreDetailListBean> by lazy {
        // data binding variable ids for the item and the item presenter
        val multiAdapter =
            MultiAdapter(detailViewModel.dataList, 21, 15)
        // Only item type 0 is mapped, so every row of type 0 is inflated from score_detail_cell.
        multiAdapter.addTypeToLayout(0, R.layout.score_detail_cell)
        multiAdapter.setItemPresenter(this)
        multiAdapter.setItemConvert(object :
            ItemConvert {
            override fun onBindViewHolder(
                holder: BaseDataBindingHolder<ViewDataBinding>,
                position: Int
            ) {
                when (val binding = holder.dataBinding) {

                }
            }

            override fun multiConvert(
                holder: BaseDataBindingHolder<ViewDataBinding>?,
                item: MultiItemEntity,
                position: Int
            ) {
                // A row is colored only when its holder carries a ScoreDetailCellBinding and the
                // item is a ScoreDetailListBean; any other binding or item is left as it is.
                val binding = holder?.dataBinding
                when (binding) {
                    is ScoreDetailCellBinding -> {
                        // 处理multi条目布局
                        when (item) {
                            is ScoreDetailListBean -> {
                                // State 0 takes the first color and any other state, for example 1
                                // or -1, takes the second. The color is set on every bind, so a
                                // recycled row does not keep the previous row's color.
                                when (item.state) {
                                    0 -> {
                                        binding.tvScore.setTextColor(
                                            Color.parseColor("#E76C3C")
                                        )
                                    }
                                    else -> {
                                        binding.tvScore.setTextColor(
                                            Color.parseColor("#50BF9D")
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        multiAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.common_list_layout
    }

    override fun getShowToolBar(): Boolean {
        return true
    }

    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        // Gives the binding this activity as its lifecycle owner, so observable values in the
        // layout follow the activity's lifecycle.
        bindingView.lifecycleOwner = this
        setTitleContent(title = getString(R.string.score_detail_text))
        bindingView.rvList.let {
            // One vertical column; the layout manager is built with ActivityMgr.context rather
            // than with the activity itself.
            it.layoutManager = LinearLayoutManager(ActivityMgr.context)
            it.adapter = mAdapter
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // The loading overlay is shown before the request starts and is hidden again in its
        // callback.
        bindingView.tvEmpty.text = getString(R.string.empty_data_tip_text)
        bindingView.llLoading.visibility = View.VISIBLE
        bindingView.avLoading.show()

        detailViewModel.launchUI {
            detailViewModel.getListData {
                // With a true flag, the empty views appear only when dataList holds 0 items, so 0
                // rows shows them and 3 rows hides them; with a false flag they are shown whatever
                // the list holds.
                if (it) {
                    if (detailViewModel.dataList.size == 0) {
                        bindingView.ivEmpty.visibility = View.VISIBLE
                        bindingView.tvEmpty.visibility = View.VISIBLE
                    } else {
                        bindingView.ivEmpty.visibility = View.GONE
                        bindingView.tvEmpty.visibility = View.GONE
                    }
                } else {
                    bindingView.ivEmpty.visibility = View.VISIBLE
                    bindingView.tvEmpty.visibility = View.VISIBLE
                }
                // Runs after both branches, so the spinner is hidden whether the flag was true or
                // false.
                bindingView.llLoading.visibility = View.GONE
                bindingView.avLoading.hide()
            }
        }
    }

    override fun back() {
        finish()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Clicks go through AppTool.singleClick with an empty action, so no view on this screen
        // does anything here.
        v?.let { AppTool.singleClick(it) { } }
    }

    override fun onItemClick(v: View?, item: ScoreDetailListBean) {

    }
}
