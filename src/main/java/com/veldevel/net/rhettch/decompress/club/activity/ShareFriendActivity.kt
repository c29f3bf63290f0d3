/*
 * Shows an invite-friends screen as a list whose rows use either a header or a bottom layout, both
 * filled from ShareFriendViewModel. loadData asks the view model for list data. Both adapters are
 * built lazily over the view model's dataList and userList, and the bottom row hosts the nested
 * user list. Scrolling the outer list fades in a navigation background. The share button opens a
 * bottom-sheet dialog whose callback sets a flag, and onResume consumes that flag once.
 */
package com.veldevel.net.rhettch.decompress.club.activity

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.club.dialog.BottomSheetInviteFriendDialog
import com.veldevel.net.rhettch.decompress.club.model.InviteUserListBean
import com.veldevel.net.rhettch.decompress.club.model.ShareFriendListBean
import com.veldevel.net.rhettch.decompress.club.viewmodel.ShareFriendViewModel
import com.veldevel.net.rhettch.decompress.databinding.CommonListLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.ShareFriendBottomCellBinding
import com.veldevel.net.rhettch.decompress.databinding.ShareFriendHeaderCellBinding
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import org.koin.android.viewmodel.ext.android.viewModel

class ShareFriendActivity : BaseActivity<CommonListLayoutBinding>() {

    private val detailViewModel: ShareFriendViewModel by viewModel()

    /**
     * Set by the invite dialog's callback and cleared in onResume, so
     * SentimentFunction.evaluatePopLogic runs at most once for each share click when the screen
     * comes back.
     */
    private var isClickShareBtn  = false

    /**
     * Created on first access, which is the adapter assignment in initView; view type 0 maps to
     * the header cell and type 1 to the bottom cell.
     */
    private val mAdapter: MultiAdapter<ShareFriendListBean> by lazy {

        // data-binding variable ids for the cell layouts
        val adapter = MultiAdapter(
            detailViewModel.dataList,
            21,
            15
        )
        adapter.addTypeToLayout(0, R.layout.share_friend_header_cell)
        adapter.addTypeToLayout(1, R.layout.share_friend_bottom_cell)
        adapter.setItemConvert(object : ItemConvert {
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
                when (val binding = holder?.dataBinding) {
                    is ShareFriendHeaderCellBinding -> {
                        if (item is ShareFriendListBean) {
                            // The inviter and invitee welfare values are read from
                            // inviteHistoryDataBean at bind time, so the text shows whatever that
                            // bean holds when the row is bound.
                            binding.tvContentFour.text = getString(
                                R.string.invite_process_four_text,
                                "${detailViewModel.inviteHistoryDataBean.welfare.inviter.value}",
                                "${detailViewModel.inviteHistoryDataBean.welfare.invitee.value}"
                            )
                            binding.tvActivityDetail.setOnClickListener {
                                // This panel stays visible until the tv_ok_btn click in onClick
                                // sets it back to GONE.
                                bindingView.clActivityDetail.visibility = View.VISIBLE
                            }
                        }
                    }

                    is ShareFriendBottomCellBinding -> {
                        if (item is ShareFriendListBean) {
                            // People count and VIP days are also read at bind time from the same
                            // history bean as the header text.
                            binding.tvPeopleNum.text = "${detailViewModel.inviteHistoryDataBean.people_count}"
                            binding.tvVipDayNum.text = "${detailViewModel.inviteHistoryDataBean.vip_days}"
                            // These lines run on every bind of a bottom row but always attach the
                            // same lazily created userListAdapter instance.
                            binding.userList.layoutManager = LinearLayoutManager(ActivityMgr.getContext())
                            binding.userList.adapter = userListAdapter
                            // Nested scrolling is turned off so the inner user list moves with the
                            // outer list rather than scrolling on its own.
                            binding.userList.isNestedScrollingEnabled = false
                        }
                    }
                }
            }
        })
        adapter
    }

    /**
     * Backs the nested list in the bottom row; type 0 uses the invited-user cell and type 1 the
     * empty cell, and its converters set no views themselves.
     */
    private val userListAdapter: MultiAdapter<InviteUserListBean>  by lazy {
        val adapter = MultiAdapter(
            detailViewModel.userList,
            21,
            15
        )
        adapter.addTypeToLayout(0, R.layout.invite_user_cell_item)
        adapter.addTypeToLayout(1, R.layout.item_empty_cell)
        adapter.setItemConvert(object : ItemConvert {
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

                holder?.dataBinding
            }
        })
        adapter
    }

    override fun initView() {
        toolBar?.visibility = View.GONE
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .statusBarDarkFont( false)
        . fullScreen(true).init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        bindingView.ivBackButton.visibility = View.VISIBLE
        bindingView.rlSureBg.visibility = View.VISIBLE

        bindingView.clMain.setBackgroundColor(Color.parseColor("#FFCE00"))

        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.getContext())
        bindingView.rvList.adapter = mAdapter

        bindingView.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Alpha is the scroll offset divided by the scrollable distance, clamped to 0..1;
                // for example, an offset of 300 with a range of 1500 and a height of 900 gives 300
                // / 600 = 0.5.
                val offsetY: Float = recyclerView.computeVerticalScrollOffset().toFloat()
                val range: Float = (recyclerView.computeVerticalScrollRange() - recyclerView.getHeight()).toFloat()
                val alpha: Float = (offsetY / range).coerceIn(0f, 1f)
                bindingView.viewNavBg.alpha = alpha
            }
        })

    }

    override fun loadData(isRefresh: Boolean) {
        // The list data is requested inside the view model's launchUI with an empty completion
        // callback.
        detailViewModel.launchUI {
            detailViewModel.getListData { }

        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the share flow lands here, so the flag is reset before evaluatePopLogic
        // is called to keep it from firing again on a later resume.
        if(isClickShareBtn){
            isClickShareBtn = false
            SentimentFunction.evaluatePopLogic(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.common_list_layout
    }

    override fun back() {
        finish()
    }


    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                // Back closes the screen, the confirm button opens the invite sheet, and the OK
                // button hides the activity detail panel.
                when (v.id) {
                    R.id.iv_back_button   -> finish()
                    R.id.tv_sure_btn -> {
                        var dialog = BottomSheetInviteFriendDialog()
                        dialog.show(supportFragmentManager,"invite_dialog")
                        // The callback is registered after show and stores the dialog's boolean
                        // result in isClickShareBtn for onResume to check.
                        dialog.setDialogInterface {
                            //点击分享
                            isClickShareBtn = it
                        }
                    }
                    R.id.tv_ok_btn -> {
                        //活动说明隐藏
                        bindingView.clActivityDetail.visibility = View.GONE
                    }
                }
            }
        }
    }
}
