/*
 * Shows the user's "mine" page as a RecyclerView that renders the view model's fragmentList with
 * four row types. An inline ItemConvert fills the header, membership and cell rows from AppBean
 * login state and the shared AppContanst.userMessageData. Row taps come back to onItemClick, which
 * picks a destination by matching the row title against localized strings and sends logged-out
 * users to a login screen chosen by AppBean.isInternationVersion. Group spacing decorations depend
 * on userMessageData.systemState, so each time the fragment is shown it refetches user data and
 * rebuilds the list and the decorations before redrawing.
 */
package com.veldevel.net.rhettch.decompress.main.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.DeviceTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.strToCNTime
import com.veldevel.net.rhettch.decompress.club.activity.MemberClubActivity
import com.veldevel.net.rhettch.decompress.databinding.FragmentMineLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.MineCellItemBinding
import com.veldevel.net.rhettch.decompress.databinding.MineHeaderItemBinding
import com.veldevel.net.rhettch.decompress.databinding.MineMemberItemBinding
import com.veldevel.net.rhettch.decompress.h5.WebViewActivity
import com.veldevel.net.rhettch.decompress.main.interfacer.FragmentCallback
import com.veldevel.net.rhettch.decompress.main.model.MineListBean
import com.veldevel.net.rhettch.decompress.main.viewmodel.MineViewModel
import com.veldevel.net.rhettch.decompress.mine.activity.ContactUsActivity
import com.veldevel.net.rhettch.decompress.mine.activity.ContactUsDomesticActivity
import com.veldevel.net.rhettch.decompress.mine.activity.FeedbackActivity
import com.veldevel.net.rhettch.decompress.mine.activity.MemberCenterActivity
import com.veldevel.net.rhettch.decompress.mine.activity.SettingsActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.unit.shareAppContentText
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity
import org.koin.android.viewmodel.ext.android.viewModelByClass

/**
 * Acts as its own item presenter, so the adapter sends every row tap back into onItemClick.
 */
class MainMineFragment : BaseFragment<FragmentMineLayoutBinding>(), ItemClickPresenter<MineListBean> {
    /**
     * Injected through Koin; the adapter renders its fragmentList, and getListData is called
     * before each redraw.
     */
    private val docsViewModel: MineViewModel by viewModelByClass(MineViewModel::class)
    private var callback: FragmentCallback? = null
    /**
     * Assigned in onAttach; read only by the membership row's click handler, which can run only
     * once the fragment is attached and its list is bound.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Built lazily on first access in initView, by which point docsViewModel is resolved. View
     * types 0 to 3 must match the item types the list entries report, or a row is inflated with
     * the wrong layout.
     */
    private val mAdapter: MultiAdapter<MineListBean> by lazy {
        val adapter = MultiAdapter<MineListBean>(docsViewModel.fragmentList, 21, 15)
        adapter.addTypeToLayout(0, R.layout.mine_header_item)
        adapter.addTypeToLayout(1, R.layout.mine_member_item)
        adapter.addTypeToLayout(2, R.layout.mine_club_item)
        adapter.addTypeToLayout(3, R.layout.mine_cell_item)
        // Without this presenter, taps on rows would never reach onItemClick.
        adapter.setItemPresenter(this)
        adapter.setItemConvert(object : ItemConvert {
                override fun onBindViewHolder(holder: BaseDataBindingHolder<ViewDataBinding>, position: Int) {
                    holder.dataBinding
                }

                // Binds a row by checking which generated binding class its layout produced, since
                // the layout was picked from the item's type. The club layout has no branch here.
                override fun multiConvert(
                    holder: BaseDataBindingHolder<ViewDataBinding>?,
                    item: MultiItemEntity,
                    position: Int
                ) {
                    val dataBinding = holder?.dataBinding
                    if (dataBinding is MineHeaderItemBinding) {
                        val binding = dataBinding
                        // 未登录默认显示内容
                        if (AppBean.userAuthorization.isEmpty()) {
                            // Both branches set the avatar and the title on every bind, because a
                            // recycled holder keeps whatever the previous bind left.
                            binding.ivItemImg.setImageResource(R.mipmap.mine_unlogin_user_avatar_icon)
                            binding.tvItemTitle.setText(getString(R.string.login_register_text))
                        } else {
                            //更新用户信息
                            binding.ivItemImg.setImageResource(R.mipmap.mine_login_user_avatar_icon)
                            // International builds show the full user name. Domestic builds mask
                            // the middle of any name with at least 10 characters.
                            if (AppBean.isInternationVersion()) {
                                var str = AppBean.userName
                                binding.tvItemTitle.setText(str)
                            } else {
                                var str = AppBean.userName
                                if (str.length >= 10) {
                                    // replaceRange(3..6) swaps the four characters at indexes 3
                                    // through 6 for four stars, so "abcdefghijk" becomes
                                    // "abc****hijk" and the length is unchanged.
                                    str = str.replaceRange(3..6, "****").toString()
                                }
                                binding.tvItemTitle.setText(str)
                            }
                            // The plain logged-in avatar set above is replaced with the VIP one
                            // when membership is permanent or when the expiry value is still ahead
                            // of System.currentTimeMillis. With no user data, the plain avatar
                            // stays.
                            if (AppContanst.userMessageData != null) {
                                if(AppContanst.userMessageData!!.permanent == 1){//永久会员
                                    binding.ivItemImg.setImageResource(R.mipmap.mine_login_vip_user_avatar_icon)
                                }else{//非永久会员
                                    if(AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() > 0){//vip会员
                                        binding.ivItemImg.setImageResource(R.mipmap.mine_login_vip_user_avatar_icon)
                                    }
                                }
                            }
                        }
                        //item点击事件
                        binding.clItemLayout.setOnClickListener {
                            //未登录，跳登录页
                            if (AppBean.userAuthorization.isEmpty()) {
                                // A header tap navigates only when the user is logged out; a
                                // logged-in tap does nothing. The login screen depends on the
                                // build region.
                                if (AppBean.isInternationVersion()) {
                                    startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                                } else {
                                    startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                                }
                            }
                        }
                    } else if (dataBinding is MineMemberItemBinding) {
                        val binding = dataBinding
                        // Starts from the open-VIP texts on every bind and overwrites them below,
                        // so free or expired members keep the open-VIP title.
                        binding.tvMemberTitle.setText(getString(R.string.open_vip_text))
                        binding.tvMemberIntro.setText(getString(R.string.open_vip_intro_text))
                        if (AppContanst.userMessageData != null) {
                            if(AppContanst.userMessageData!!.permanent == 1){//永久会员

                                binding.tvMemberTitle.setText(getString(R.string.vip_time_until_text))
                                binding.tvMemberIntro.setText(getString(R.string.lifetime_user_text))
                            }else{//非永久会员
                                // An expiry at or before now gives a non-positive difference and
                                // falls through. A free value above 0 then swaps only the intro
                                // line for the trial text, and the title stays as open-VIP.
                                if(AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() > 0){//vip会员
                                    binding.tvMemberTitle.setText(getString(R.string.vip_time_until_text))
                                    binding.tvMemberIntro.setText(strToCNTime(AppContanst.userMessageData!!.vip_expiry_date))
                                }else{
                                    if(AppContanst.userMessageData!!.free > 0){
                                        binding.tvMemberIntro.setText(getString(R.string.on_trial_intro_text))
                                    }
                                }
                            }
                        }

                        binding.clItemLayout.setOnClickListener {
                            //未登录，跳登录页
                            if (AppBean.userAuthorization.isEmpty()) {
                                if (AppBean.isInternationVersion()) {
                                    startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                                } else {
                                    startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                                }
                            } else {
                                // Logged-in users open the member center through resultLauncher,
                                // so its result comes back to the callback registered in onAttach.
                                resultLauncher.launch(Intent(ActivityMgr.context, MemberCenterActivity::class.java))
                            }
                        }
                    } else if (dataBinding is MineCellItemBinding) {
                        if (item is MineListBean) {
                            val binding = dataBinding
                            // The background is chosen by title: settings and user-protocol rows
                            // get rounded top corners, contact-us and subscribe-protocol rows get
                            // rounded bottom corners, and every other row gets a plain white fill.
                            // Each branch sets the background, so a recycled row never keeps the
                            // shape of its previous item.
                            if (item.title == ActivityMgr.context.getString(R.string.setting_text) ||
                                item.title == ActivityMgr.context.getString(R.string.user_protocol_text)){
                                binding.clItemLayout.setBackgroundResource(R.drawable.shape_cell_rounded_top_white_bg)
                            }else{
                                if(item.title == ActivityMgr.context.getString(R.string.contact_us_text) ||
                                    item.title == ActivityMgr.context.getString(R.string.subscribe_protocol_text)){
                                    binding.clItemLayout.setBackgroundResource(R.drawable.shape_cell_rounded_bottom_white_bg)
                                }else{
                                    binding.clItemLayout.setBackgroundColor(Color.WHITE)
                                }
                            }
                        }
                    }
                }

            })

        adapter
    }


      override fun getLayoutId() = R.layout.fragment_mine_layout

    override fun initView() {
        // Lets the data-bound views in this layout observe LiveData against the fragment's
        // lifecycle.
        bindingView.lifecycleOwner = this
        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.context)
        bindingView.rvList.adapter = mAdapter
        //---item间距
        bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 20f), 1))
        // Sizes are given in dp and converted to pixels. When systemState is 0, three more
        // spacings are added; otherwise two are added. Missing user data takes the same path as a
        // nonzero systemState. updateItemDecoration rebuilds this exact set, so both places must
        // change together.
        if (AppContanst.userMessageData != null) {
            if (AppContanst.userMessageData!!.systemState == 0) {
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 15f), 2))
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 10f), 3))
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 10f), 6))
            } else {
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 15f), 2))
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 10f), 5))
            }
        } else {
            bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 15f), 2))
            bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 10f), 5))
        }
    }

    /**
     * isRefresh is ignored: every load runs getListData inside the view model's launchUI.
     */
    override fun loadData(isRefresh: Boolean) {
        docsViewModel.launchUI {
            docsViewModel.getListData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // registerForActivityResult must run before the fragment is created, so registering in
        // onAttach keeps resultLauncher ready before any membership row can be tapped.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppContanst.ACTIVITY_RESULT_MEMBER_CENTER_CODE) {
            } else {

            }
        }
    }

    /**
     * Each time the page becomes visible, the user data is refetched and the callback rebuilds the
     * list and the decorations before redrawing.
     */
    override fun onFragmentShow(show: Boolean) {
        super.onFragmentShow(show)
        if (show) {
            //更新用户信息
            getUserMessageRequest(callBack = {
                updateItemDecoration()
                mAdapter.notifyDataSetChanged()
            })
            // A second refresh runs after 300 ms whether or not the request has returned, so the
            // page redraws from the data held at that moment without waiting for the response.
            Handler(Looper.getMainLooper()).postDelayed({
                updateItemDecoration()
                mAdapter?.notifyDataSetChanged()
            }, 300)

        }
    }

    /**
     * Rebuilds the list data and then replaces every decoration so that spacing follows the
     * current systemState. Redrawing is left to the caller's notifyDataSetChanged.
     */
    private fun updateItemDecoration() {
        docsViewModel.getListData()
        // The count is read once and index 0 is removed on each pass, because every removal shifts
        // the rest down. With 4 decorations, the loop removes index 0 four times and leaves none,
        // so no spacing is applied twice.
        val itemDecorationCount = bindingView.rvList.itemDecorationCount
        for (i in 0 until itemDecorationCount) {
            val itemDecorationAt = bindingView.rvList.getItemDecorationAt(0)
            bindingView.rvList.removeItemDecoration(itemDecorationAt)
        }
        // Re-adds the same sizes in the same order as initView: the 20 dp spacing first, then two
        // or three more depending on systemState.
        bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 20f), 1))
        if (AppContanst.userMessageData != null) {
            if (AppContanst.userMessageData!!.systemState == 0) {
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 15f), 2))
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 10f), 3))
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 10f), 6))
            } else {
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 15f), 2))
                bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 10f), 5))
            }
        } else {
            bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 15f), 2))
            bindingView.rvList.addItemDecoration(GroupSpacingItemDecoration(DeviceTool.dipToPX(ActivityMgr.context, 10f), 5))
        }
    }

    /**
     * Picks the destination by matching the tapped row's title against localized strings. A title
     * with no match does nothing.
     */
    override fun onItemClick(v: View?, item: MineListBean) {
        val title = item.title
        // Club, settings, feedback and contact-us rows require login. When userAuthorization is
        // empty, they open the region's login screen instead.
        if (title == getString(R.string.club_text)) {
            if (AppBean.userAuthorization.isEmpty()) {
                if (AppBean.isInternationVersion()) {
                    startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                } else {
                    startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                }
            } else {
                startActivity(Intent(ActivityMgr.context, MemberClubActivity::class.java))
            }
        } else if (title == getString(R.string.setting_text)) {
            if (AppBean.userAuthorization.isEmpty()) {
                if (AppBean.isInternationVersion()) {
                    startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                } else {
                    startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                }
            } else {
                startActivity(Intent(ActivityMgr.context, SettingsActivity::class.java))
            }
        } else if (title == getString(R.string.feedback_text)) {
            if (AppBean.userAuthorization.isEmpty()) {
                if (AppBean.isInternationVersion()) {
                    startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                } else {
                    startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                }
            } else {
                startActivity(Intent(ActivityMgr.context, FeedbackActivity::class.java))
            }
        } else if (title == getString(R.string.contact_us_text)) {
            if (AppBean.userAuthorization.isEmpty()) {
                if (AppBean.isInternationVersion()) {
                    startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                } else {
                    startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                }
            } else {
                // After login, contact-us opens a separate screen for each region.
                if (AppBean.isInternationVersion()) {
                    startActivity(Intent(ActivityMgr.context, ContactUsActivity::class.java))
                } else {
                    startActivity(Intent(ActivityMgr.context, ContactUsDomesticActivity::class.java))
                }
            }
        } else if (title == getString(R.string.share_friend_text)) {
            // Sharing and the three protocol pages open without a login check.
            val shareStr = requireActivity().getString(R.string.share_app_content_text)
            shareAppContentText(requireActivity(), shareStr)
        } else if (title == getString(R.string.user_protocol_text)) {
            // Each protocol page opens WebViewActivity with its title and address passed as the
            // h5title and h5url extras.
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("h5title", getString(R.string.user_protocol_text))
            intent.putExtra("h5url", AppContanst.USER_PROTOCOL_URL)
            startActivity(intent)
        } else if (title == getString(R.string.privacy_policy_text)) {
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("h5title", getString(R.string.privacy_policy_text))
            intent.putExtra("h5url", AppContanst.PRIVACY_POLICY_URL)
            startActivity(intent)
        } else if (title == getString(R.string.subscribe_protocol_text)) {
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("h5title", getString(R.string.subscribe_protocol_text))
            intent.putExtra("h5url", AppContanst.MENBER_PROTOCOL_URL)
            startActivity(intent)
        }
    }


    /**
     * Drops the callback reference when the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        callback = null
    }
}
