/*
 * Shows the user's points balance and a two-column grid of products that can be exchanged for
 * points. initView hides the toolbar, makes the screen full-screen, fills the balance from
 * AppContanst.userMessageData and shows a loading indicator. loadData then asks the view model for
 * the list and hides the indicator, showing an empty-state view if nothing came back. The adapter
 * is built on viewModel.dataList, the same list checked after the fetch. A cell's confirm button
 * calls postExchangePd, which posts the exchange, shows a toast for the outcome and, on success,
 * reloads user data to redraw the balance.
 */
package com.veldevel.net.rhettch.decompress.club.activity

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.esafirm.imagepicker.view.GridSpacingItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.DeviceTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.club.model.IntegralProductListBean
import com.veldevel.net.rhettch.decompress.club.viewmodel.IntegralProductViewModel
import com.veldevel.net.rhettch.decompress.databinding.ActivityIntegralPdListLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.IntegralPdCellBinding
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import org.koin.android.viewmodel.ext.android.viewModel

class IntegralProductActivity : BaseActivity<ActivityIntegralPdListLayoutBinding>() {

    private val viewModel: IntegralProductViewModel by viewModel()

    /**
     * Cell width is the screen width minus 40dp, halved, so two cells fit per row. For example, a
     * 1080px screen at density 3 gives (1080 - 120) / 2 = 480px. It is computed once, when the
     * activity object is created, using ActivityMgr.context.
     */
    val imageWidth: Int = (AppTool.getScreenWidth() - DeviceTool.dipToPX(
        ActivityMgr.context,
        40f
    )) / 2

    /**
     * Lazy, so the adapter is built on first use in initView, after viewModel can be resolved.
     * Only view type 0 is mapped to a layout.
     */
    private val mAdapter: MultiAdapter<IntegralProductListBean> by lazy {
        MultiAdapter(
            viewModel.dataList,
            21,
            15
        ).apply {
            addTypeToLayout(0, R.layout.integral_pd_cell)
            setItemConvert(object : ItemConvert {
                override fun onBindViewHolder(
                    holder: BaseDataBindingHolder<ViewDataBinding>,
                    position: Int
                ) {
                    holder.dataBinding
                }

                override fun multiConvert(
                    holder: BaseDataBindingHolder<ViewDataBinding>?,
                    item: MultiItemEntity,
                    position: Int
                ) {
                    val mBinding = holder?.dataBinding
                    // The type checks leave any binding or item of another type untouched.
                    if (mBinding is IntegralPdCellBinding && item is IntegralProductListBean) {
                        val params =
                            mBinding.clItemLayout.layoutParams as ViewGroup.MarginLayoutParams
                        // Forces each cell to imageWidth on every bind, overriding the width set
                        // in the cell layout.
                        params.width = imageWidth
                        mBinding.clItemLayout.layoutParams = params
                        // The listener is set again on every bind, so a recycled cell always
                        // exchanges the product it currently shows.
                        mBinding.tvSure.setOnClickListener {
                            postExchangePd(item.productId)
                        }
                    }
                }

            })
        }
    }

    override fun initView() {
        toolBar?.visibility = View.GONE
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .fullScreen(true)
            .init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // The !! throws if user data has not been loaded before this screen opens.
        bindingView.tvScoreNum.text = AppContanst.userMessageData!!.integral.toString()
        bindingView.rvList.layoutManager = GridLayoutManager(this, 2)
        bindingView.rvList.adapter = mAdapter
        val marginX = DeviceTool.dipToPX(ActivityMgr.context, 10f)
        // Adds 10dp spacing for a grid with two spans, matching the layout manager above.
        bindingView.rvList.addItemDecoration(GridSpacingItemDecoration(2, marginX, false))
        // The loading overlay stays visible until the callback in loadData hides it.
        bindingView.llLoading.visibility = View.VISIBLE
        bindingView.avLoading.show()
    }

    override fun loadData(isRefresh: Boolean) {
        viewModel.launchUI {
            viewModel.getListData {
                // Empty-state views are only shown here, when the list is still empty after the
                // fetch. The loading overlay is hidden in either case.
                if (viewModel.dataList.size == 0) {
                    bindingView.ivEmpty.visibility = View.VISIBLE
                    bindingView.tvEmpty.visibility = View.VISIBLE
                }
                bindingView.llLoading.visibility = View.GONE
                bindingView.avLoading.hide()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_integral_pd_list_layout

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    // The back button is the only view this handler acts on; it closes the screen.
                    R.id.iv_back_button -> {
                        finish()
                    }
                }
            }
        }

    }

    fun postExchangePd(productId: String) {
        UserRequestUtils.getInstance().postExchangePd(
            productId,
            object : UserRequestCallback {
                override fun onSuccessCallBack(success: String) {
                    ToastTool.showToast(
                        getString(R.string.exchange_success_text),
                        ActivityMgr.context,
                        Toast.LENGTH_SHORT
                    )
                    // After a successful exchange, user data is requested again. The balance label
                    // changes only when that request reports true, so it keeps the old value if
                    // the refresh fails.
                    getUserMessageRequest {
                        if (it)
                            bindingView.tvScoreNum.text = AppContanst.userMessageData!!.integral.toString()

                    }
                }

                override fun onFailCallBack(code: Int, message: String) {
                    // Code 0 shows the generic failure text and code 1 the not-enough-points text.
                    // Any other code shows the message passed to the callback unchanged.
                    when (code) {
                        0 -> {
                            ToastTool.showToast(
                                getString(R.string.exchange_fail_text),
                                ActivityMgr.context,
                                Toast.LENGTH_SHORT
                            )
                        }
                        1 -> {
                            ToastTool.showToast(
                                getString(R.string.your_score_enough_text),
                                ActivityMgr.context,
                                Toast.LENGTH_SHORT
                            )
                        }
                        else -> {
                            ToastTool.showToast(
                                message,
                                ActivityMgr.context,
                                Toast.LENGTH_SHORT
                            )
                        }
                    }
                }
            }
        )
    }


}
