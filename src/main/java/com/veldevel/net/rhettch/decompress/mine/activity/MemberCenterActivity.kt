/*
 * Runs a membership purchase screen: one RecyclerView backed by the view model's dataList shows
 * six item types, among them a cell that cycles through recent entries, selectable goods cells and
 * cells that open web pages. Loading runs as a chain of messages on mHandler: message 0 asks for
 * the product list, its answer posts message 1 to fill the lists, and message 2 re-reads the
 * cached user data to set the subscribed labels. The buy button turns the selected goods row into
 * an Alipay or WeChat order through a bottom sheet. Two handlers keep work apart: handler runs
 * only the ticker, mHandler only the numbered load and refresh messages.
 */
package com.veldevel.net.rhettch.decompress.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.databinding.ObservableArrayList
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
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.DeviceTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityMenberCenterLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.MemberItemProtocolCellBinding
import com.veldevel.net.rhettch.decompress.databinding.MemberItemSuccessCasesCellBinding
import com.veldevel.net.rhettch.decompress.databinding.MemberPayGoodsCellBinding
import com.veldevel.net.rhettch.decompress.databinding.MemberRecentlyCellBinding
import com.veldevel.net.rhettch.decompress.h5.WebViewActivity
import com.veldevel.net.rhettch.decompress.main.dialog.BottomSheetPaySelectDialog
import com.veldevel.net.rhettch.decompress.main.fragment.GroupSpacingItemDecoration
import com.veldevel.net.rhettch.decompress.mine.model.AliPayCreateBean
import com.veldevel.net.rhettch.decompress.mine.model.MemberRecentlyDataBean
import com.veldevel.net.rhettch.decompress.mine.model.UserMenberCenterListBean
import com.veldevel.net.rhettch.decompress.mine.model.WXPayCreateBean
import com.veldevel.net.rhettch.decompress.mine.model.WXProductDataBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.MemberCenterViewModel
import com.veldevel.net.rhettch.decompress.subscription.AliPayManager
import com.veldevel.net.rhettch.decompress.subscription.WXPayManager
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 会员中心页面
 */
class MemberCenterActivity : BaseActivity<ActivityMenberCenterLayoutBinding>(),
    ItemClickPresenter<UserMenberCenterListBean> {

    /**
     * Resolved lazily through Koin's viewModel delegate; its dataList backs the adapter and its
     * memberRecentlyList feeds the ticker cell.
     */
    private val memberCenterViewModel by viewModel<MemberCenterViewModel>()

    //支付item选中索引
    private var selectedPosition: Int = -1
    /**
     * Index into memberRecentlyList of the entry the ticker cell shows; the first bind reads it
     * and each tick advances it modulo the list size, so with 3 entries it runs 0, 1, 2, 0.
     */
    private var currentIndex: Int = 0
    /**
     * Main-looper handler used only for the ticker chain, so removeCallbacksAndMessages(null) on
     * it clears pending ticks without touching the messages queued on mHandler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Gate checked at the start of startAutoScroll; stopAutoScroll sets it false and nothing in
     * this class sets it back, so after a stop no new tick is queued even if the cell is bound
     * again.
     */
    private var isScrolling: Boolean = true

    /**
     * Created on the first bind of the success-cases cell and kept for the activity's life so that
     * stopAutoScroll can cancel its task.
     */
    private var memberSuccessCasesView: MemberSuccessCasesView? = null

    // 创建 MultiAdapter 实例
    private val mAdapter by lazy {
        // Adapter over the view model's dataList; each addTypeToLayout call pairs an item type
        // number with a layout, and this activity serves both as the item presenter and as the
        // converter that fills bound cells.
        MultiAdapter<UserMenberCenterListBean>(memberCenterViewModel.dataList, 21, 15)
            .apply {
                addTypeToLayout(1, R.layout.member_recently_cell)
                addTypeToLayout(2, R.layout.member_pay_goods_cell)
                addTypeToLayout(3, R.layout.member_user_rights_cell)
                addTypeToLayout(5, R.layout.member_item_title_cell)
                addTypeToLayout(4, R.layout.member_item_success_cases_cell)
                addTypeToLayout(6, R.layout.member_item_protocol_cell)
                setItemPresenter(this@MemberCenterActivity)
                // onBindViewHolder handles the ticker, goods and success-cases cells by their
                // binding class; multiConvert wires the links of the protocol cell.
                setItemConvert(object : ItemConvert {
                    @SuppressLint("SetTextI18n")
                    override fun onBindViewHolder(
                        holder: BaseDataBindingHolder<ViewDataBinding>,
                        position: Int
                    ) {
                        // The branch is chosen by the generated binding class of the holder, so a
                        // cell whose binding matches none of these is left untouched by this
                        // method.
                        when (val bind = holder.dataBinding) {
                            is MemberRecentlyCellBinding -> {
                                // Shows the entry at currentIndex, so a rebind after some ticks
                                // resumes at the entry last shown rather than at the first one.
                                val data =
                                    memberCenterViewModel.memberRecentlyList[currentIndex] as MemberRecentlyDataBean
                                bind.tvItemTitle.text = data.title
                                bind.tvItemTime.text = data.time

                                // Every bind of this cell drops the pending chain on handler and
                                // posts a new one for this binding.
                                handler.removeCallbacksAndMessages(null)
                                startAutoScroll(bind)
                            }

                            is MemberPayGoodsCellBinding -> {
                                // The first goods cell to be bound becomes the selection, so the
                                // buy button has a row before the user taps one; with goods at
                                // positions 2 and 3, position 2 is picked.
                                if (selectedPosition == -1)
                                    selectedPosition = position
                                // The currency symbol depends only on
                                // AppBean.isInternationVersion(), not on the bound item.
                                if (AppBean.isInternationVersion()) {
                                    bind.tvItemSymbol.text = "$"
                                } else {
                                    bind.tvItemSymbol.text = "¥"
                                }
                                // Only the selected position gets the selected background; every
                                // other goods cell is drawn unselected on each bind.
                                val drawableId =
                                    if (selectedPosition == position) R.drawable.shape_goods_selected_cell_bg else R.drawable.shape_goods_unselected_cell_bg
                                bind.clPayGoods.setBackgroundResource(drawableId)
                                // A tap redraws both the old and the new selection: with 2
                                // selected, a tap on 3 notifies 2, sets 3, then notifies 3.
                                // Notifying before the assignment is what clears the old
                                // highlight.
                                bind.clPayGoods.setOnClickListener{
                                    notifyItemChanged(selectedPosition)
                                    selectedPosition = position
                                    notifyItemChanged(selectedPosition)
                                }
                            }

                            is MemberItemSuccessCasesCellBinding -> {
                                // Only the first bind loads the pager and indicator; later binds
                                // of this cell leave the existing view object as it is.
                                if (memberSuccessCasesView == null) {
                                    memberSuccessCasesView = MemberSuccessCasesView()
                                    memberSuccessCasesView?.loadData(
                                        bind.guideViewPager,
                                        bind.indicatorLayout
                                    )
                                }
                            }
                        }

                    }

                    // Each of the three links opens WebViewActivity with a title string under
                    // "h5title" and a URL constant from AppContanst under "h5url".
                    override fun multiConvert(
                        holder: BaseDataBindingHolder<ViewDataBinding>?,
                        item: MultiItemEntity,
                        position: Int
                    ) {
                        // holder may be null here; the safe call then yields null and no branch
                        // runs.
                        when (val bind = holder?.dataBinding) {
                            is MemberItemProtocolCellBinding -> {
                                bind.tvUserProtocol.setOnClickListener {
                                    startActivity(
                                        Intent(
                                            this@MemberCenterActivity,
                                            WebViewActivity::class.java
                                        ).also {
                                            it.putExtra(
                                                "h5title",
                                                getString(R.string.user_protocol_text)
                                            )
                                            it.putExtra(
                                                "h5url", AppContanst.USER_PROTOCOL_URL
                                            )
                                        })
                                }
                                bind.tvPrivacyPolicy.setOnClickListener {
                                    startActivity(
                                        Intent(
                                            this@MemberCenterActivity,
                                            WebViewActivity::class.java
                                        ).also {
                                            it.putExtra(
                                                "h5title",
                                                getString(R.string.privacy_policy_text)
                                            )
                                            it.putExtra(
                                                "h5url", AppContanst.PRIVACY_POLICY_URL
                                            )
                                        })
                                }
                                bind.tvSubscribeProtocol.setOnClickListener {
                                    startActivity(
                                        Intent(
                                            this@MemberCenterActivity,
                                            WebViewActivity::class.java
                                        ).also {
                                            it.putExtra(
                                                "h5title",
                                                getString(R.string.subscribe_protocol_text)
                                            )
                                            it.putExtra(
                                                "h5url", AppContanst.MENBER_PROTOCOL_URL
                                            )
                                        })
                                }
                            }
                        }
                    }

                })
            }
    }

    /**
     * Stops both animated parts: turns the ticker gate off, drops any tick already queued on
     * handler, and cancels the success-cases task if that view was created. Called from onDestroy.
     */
    fun stopAutoScroll() {
        isScrolling = false
        handler.removeCallbacksAndMessages(null)
        memberSuccessCasesView?.cancelTask()
    }

    /**
     * Queues one tick 4000 ms out; each tick advances currentIndex, animates the cell out and back
     * in with the new entry, and queues the next tick. Only one chain runs as long as callers
     * clear handler before starting another, as the ticker bind does.
     */
    private fun startAutoScroll(bindView: MemberRecentlyCellBinding) {
        if (!isScrolling) return
        handler.postDelayed({
            currentIndex =
                (currentIndex + 1) % memberCenterViewModel.memberRecentlyList.size // 循环索引
            val data = memberCenterViewModel.memberRecentlyList[currentIndex] as MemberRecentlyDataBean
            // 向上滑出动画
            val distanceToAdd = DeviceTool.dipToPX(ActivityMgr.getContext(), 15f)
            // The cell moves up by its height plus 15 dp over 500 ms, then in the end action jumps
            // the same distance below and slides back to 0 over 500 ms: with a 40 px cell and a 45
            // px offset it goes 0 to -85, jumps to +85, then returns to 0. The text changes while
            // the cell sits outside its own bounds.
            bindView.clItemLayout.animate()
                .translationY(-bindView.clItemLayout.height.toFloat() - distanceToAdd)
                .setDuration(500)
                .withEndAction {
                    // 从下方滑入并更新文本
                    bindView.clItemLayout.translationY =
                        (bindView.clItemLayout.height.toFloat() + distanceToAdd)
                    bindView.tvItemTitle.text = data.title
                    bindView.tvItemTime.text = data.time
                    bindView.clItemLayout.animate().translationY(0f).setDuration(500).start()
                }.start()
            // The next tick is queued as soon as this one starts its animation, not after it ends;
            // the 4000 ms delay leaves time for both 500 ms halves before the next tick fires.
            startAutoScroll(bindView) // 递归继续播放
        }, 4000)
    }

    override fun getLayoutId(): Int = R.layout.activity_menber_center_layout

    override fun getShowToolBar(): Boolean = false

    /**
     * Set by onPause so that onResume can tell a return from the background apart from the first
     * resume after creation.
     */
    private var isPause = false
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        if (isPause) {
            isPause = false
            // Only on a return from a pause: message 2 after 1500 ms hides the loading view and
            // re-reads the cached user data to refresh the subscribed labels.
            mHandler.sendMessageDelayed(
                Message().also { it.what = 2 },
                1500
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAutoScroll()
    }

    override fun initView() {
        toolBar?.visibility = View.GONE
        // Sets a transparent navigation bar, light status bar text and full-screen mode through
        // ImmersionBar.
        ImmersionBar.with(this).transparentNavigationBar()
            .statusBarDarkFont(false)
            .fullScreen(true)
            .init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this@MemberCenterActivity
        bindingView.rvList.let {
            it.layoutManager = LinearLayoutManager(ActivityMgr.getContext())
            it.adapter = mAdapter
            // Twelve decorations are added, one for each second argument from 1 to 12, each with
            // its own spacing given in dp and turned into pixels by DeviceTool.dipToPX.
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        15f
                    ), 1
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        10f
                    ), 2
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        10f
                    ), 3
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        10f
                    ), 4
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        25f
                    ), 5
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        30f
                    ), 6
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        20f
                    ), 7
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        20f
                    ), 8
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        20f
                    ), 9
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        20f
                    ), 10
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        35f
                    ), 11
                )
            )
            it.addItemDecoration(
                GroupSpacingItemDecoration(
                    DeviceTool.dipToPX(
                        ActivityMgr.getContext(),
                        20f
                    ), 12
                )
            )
        }
        // The labels start as not subscribed and switch only when the cached user data shows
        // permanent == 1 or an expiry later than now; if userMessageData is null the defaults
        // stay.
        bindingView.tvSubscribedState.text = getString(R.string.user_not_subscribed)
        bindingView.tvSubscribedInfor.text = getString(R.string.user_not_subscribed_infor)
        AppContanst.userMessageData?.let { data ->
            System.out.println("################## vip_expiry_date: " + data.vip_expiry_date)
            if (data.permanent == 1) {
                bindingView.tvSubscribedState.text = getString(R.string.user_have_subscribed)
                bindingView.tvSubscribedInfor.text = getString(R.string.user_have_subscribed_infor)
            } else if (data.vip_expiry_date - System.currentTimeMillis() > 0) {
                bindingView.tvSubscribedState.text = getString(R.string.user_have_subscribed)
                bindingView.tvSubscribedInfor.text = getString(R.string.user_have_subscribed_infor)
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        bindingView.avLoading.visibility = View.VISIBLE
        bindingView.avLoading.show()
        // Message 0 at 300 ms requests the product list. Message 1, sent once the product request
        // has answered, loads the recently and list data and hides the loading view.
        mHandler.sendMessageDelayed(Message().also { it.what = 0 }, 300)
    }

    /**
     * Each click passes through AppTool.singleClick before its id is checked; a null view is
     * ignored.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.iv_back_btn -> {
                        finish()
                    }

                    R.id.btn_buy_now -> {
                        // selectedPosition stays -1 until a goods cell has been bound, so a tap on
                        // buy before that does nothing. The value is an adapter position and is
                        // read back as an index into dataList.
                        if (selectedPosition >= 0) {
                            val item =
                                memberCenterViewModel.dataList.get(selectedPosition) as UserMenberCenterListBean
                            val sheetDialog: BottomSheetPaySelectDialog = BottomSheetPaySelectDialog()
                            sheetDialog.setSheetDialogData(item)
                            sheetDialog.show(supportFragmentManager, "pay_dialog")
                            // The listener is set after show(); only the strings ALI_PAY and
                            // WX_PAY act, each showing the loading view before sending its order
                            // request. Alipay uses the item's aliProductId, WeChat its productId.
                            sheetDialog.setDialogInterface { type ->
                                if (type == "ALI_PAY") {
                                    bindingView.avLoading.visibility = View.VISIBLE
                                    bindingView.avLoading.show()
                                    postAliPayCreateRequest(item.aliProductId)
                                } else if (type == "WX_PAY") {
                                    bindingView.avLoading.visibility = View.VISIBLE
                                    bindingView.avLoading.show()
                                    getWXPayCreateRequest(item.productId)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only logs the item's title; a row tap does nothing more here.
     */
    override fun onItemClick(v: View?, item: UserMenberCenterListBean) {
        println("title: ${item.title}")
    }

    /**
     * Main-looper handler for the load and refresh steps, keyed by msg.what: 0 requests products,
     * 1 fills the lists, 2 refreshes the subscribed labels. Messages with any other value are
     * ignored.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    getWXProductListRequest()
                }

                1 -> {
                    // Both loads run inside the view model's launchUI block, while the loading
                    // view is hidden here on the handler right after launchUI is called.
                    memberCenterViewModel.launchUI {
                        memberCenterViewModel.getMemberRecentlyData()
                        memberCenterViewModel.getListData(this@MemberCenterActivity)
                    }
                    bindingView.avLoading.hide()
                    bindingView.avLoading.visibility = View.GONE
                }

                // Same check as initView, but this path only switches the labels to subscribed and
                // never back, so labels already showing subscribed keep that text.
                2 -> {
                    bindingView.avLoading.hide()
                    bindingView.avLoading.visibility = View.GONE
                    AppContanst.userMessageData?.let { userMessageData ->
                        if (userMessageData.permanent == 1) {
                            bindingView.tvSubscribedState.text =
                                getString(R.string.user_have_subscribed)
                            bindingView.tvSubscribedInfor.text =
                                getString(R.string.user_have_subscribed_infor)
                        } else if (userMessageData.vip_expiry_date - System.currentTimeMillis() > 0) {
                            bindingView.tvSubscribedState.text =
                                getString(R.string.user_have_subscribed)
                            bindingView.tvSubscribedInfor.text =
                                getString(R.string.user_have_subscribed_infor)
                        }
                    }
                }
            }
        }
    }

    private fun getWXProductListRequest() {
        // The data callback hands the list to the view model; it and the failure callback then
        // build the rows (message 1), so the goods rows come from the answer.
        UserRequestUtils.getInstance().getWXProductList(
            "0",
            object : UserRequestCallback {
                // Sending message 1 here as well means the loading view still goes away when the
                // product request fails.
                override fun onFailCallBack(code: Int, message: String) {
                    mHandler.sendMessage(Message().also { it.what = 1 })
                }

                override fun onSuccessCallBack(token: String) {
                }
            }, object : UserDataRequestCallback<ObservableArrayList<WXProductDataBean>> {
                override fun onDataCallBack(data: ObservableArrayList<WXProductDataBean>) {
                    // Stored before message 1 is queued, so the view model holds the products by
                    // the time message 1 runs.
                    memberCenterViewModel.productList = data
                    mHandler.sendMessage(Message().also { it.what = 1 })
                }
            })
    }

    // 发起微信支付创建请求
    private fun getWXPayCreateRequest(productId: String) {
        // Both plain callbacks only hide the loading view; the data callback records out_trade_no
        // on WXPayManager and starts payment with prepay_id.
        UserRequestUtils.getInstance().postWXPayCreate(
            productId,
            object : UserRequestCallback {
                override fun onFailCallBack(code: Int, message: String) {
                    // 处理失败回调
                    bindingView.avLoading.hide()
                    bindingView.avLoading.visibility = View.GONE
                }

                override fun onSuccessCallBack(token: String) {
                    bindingView.avLoading.hide()
                    bindingView.avLoading.visibility = View.GONE
                }
            },
            object : UserDataRequestCallback<WXPayCreateBean> {
                override fun onDataCallBack(data: WXPayCreateBean) {
                    // outTradeNo is set before startWXPay, so the manager already holds the order
                    // number when payment starts.
                    WXPayManager.getInstance().outTradeNo = data.out_trade_no
                    WXPayManager.getInstance().startWXPay(data.prepay_id)
                }
            }
        )
    }

    // 发起支付宝支付创建请求
    private fun postAliPayCreateRequest(productId: String) {
        // The fail and success callbacks hide the loading view; the data callback stores
        // out_trade_no on AliPayManager and calls payV2 with the order string, whose result
        // callback hides the loading view again.
        UserRequestUtils.getInstance().postAliPayCreate(
            productId,
            object : UserRequestCallback {
                override fun onFailCallBack(code: Int, message: String) {
                    // 处理失败回调
                    bindingView.avLoading.hide()
                    bindingView.avLoading.visibility = View.GONE
                }

                override fun onSuccessCallBack(token: String) {
                    bindingView.avLoading.hide()
                    bindingView.avLoading.visibility = View.GONE
                }
            },
            object : UserDataRequestCallback<AliPayCreateBean> {
                override fun onDataCallBack(data: AliPayCreateBean) {
                    AliPayManager.getInstance().outTradeNo = data.out_trade_no
                    AliPayManager.getInstance()
                        .payV2(
                            this@MemberCenterActivity,
                            data.order_str
                        ) { isSuccess ->
                            bindingView.avLoading.visibility = View.GONE
                            bindingView.avLoading.hide()
                            if (isSuccess) {
                                // After a successful payment, waits 1500 ms, then asks for fresh
                                // user data and posts message 2 once that request answers, so the
                                // labels are set from the new data.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    getUserMessageRequest { _ ->
                                        mHandler.sendMessage(Message().also { it.what = 2 })
                                    }
                                    // Called right after the user-data request is sent, without
                                    // waiting for its answer.
                                    SentimentFunction.evaluatePopLogic(false, true)
                                }, 1500)
                            }
                        }
                }
            }
        )
    }
}
