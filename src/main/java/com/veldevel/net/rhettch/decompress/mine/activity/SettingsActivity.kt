/*
 * Shows the settings screen as a list backed by SettingViewModel's observable data, and handles
 * two account actions: cancelling the account through LogoutActivity and signing out through a
 * confirmation dialog. initView binds the layout, attaches the lazily built adapter and registers
 * the result launcher, and loadData then asks the view model to fill the list inside launchUI. Row
 * taps arrive in onItemClick, and view taps arrive in onClick. resultLauncher is lateinit and is
 * only assigned in initView, so onItemClick depends on initView having run first.
 */
package com.veldevel.net.rhettch.decompress.mine.activity

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableList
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
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.databinding.ActivityListLayoutBinding
import com.veldevel.net.rhettch.decompress.mine.model.SettingListBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.SettingViewModel
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import org.koin.android.viewmodel.ext.android.viewModel

class SettingsActivity : BaseActivity<ActivityListLayoutBinding>(),
    ItemClickPresenter<SettingListBean> {

    private val settingViewModel: SettingViewModel by viewModel()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Built on first access, which is the adapter assignment in initView. The view model's
     * dataList is cast to ObservableList so the adapter can follow changes to it. Every row is
     * registered as view type 0 and inflated from common_no_icon_cell_item.
     */
    private val mAdapter: MultiAdapter<SettingListBean> by lazy {
        // 21 and 15 are the binding variable ids for presenter and item
        MultiAdapter(
            settingViewModel.dataList as ObservableList<SettingListBean>, 21,
            15
        ).apply {
            addTypeToLayout(
                0,
                R.layout.common_no_icon_cell_item
            )
            // Row clicks are routed back to this activity's onItemClick.
            setItemPresenter(this@SettingsActivity)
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

                    holder?.dataBinding
                }

            })
        }
    }


    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme).fullScreen(true).init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTitleContent(title = getString(R.string.setting_text))

        // An empty authorization token means no user is logged in, so the sign-out button is
        // hidden.
        if (AppBean.userAuthorization.isEmpty()){
            bindingView.tvSignOut.visibility = View.GONE
        }

        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.getContext())
        bindingView.rvList.adapter = mAdapter

        // Only the logout result code closes this screen as well, so settings does not stay open
        // for an account that has just been cancelled. Any other result code, including a plain
        // back press, leaves it open.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == AppContanst.ACTIVITY_RESULT_LOGOUT_CODE) {
                    finish()
                }
            }

    }

    override fun loadData(isRefresh: Boolean) {
        settingViewModel.launchUI { settingViewModel.getListData() }

    }

    override fun getShowToolBar(): Boolean =
        true
    override fun getLayoutId(): Int =
        R.layout.activity_list_layout

    /**
     * Rows are told apart by comparing their localized title with the cancel-account string. If
     * the title text in the view model's data changes, that row stops matching.
     */
    override fun onItemClick(v: View?, item: SettingListBean) {
        println("title: ${item.title}")

        if (item.title == getString(R.string.cancel_account_text)) {

            // A user who is not logged in has no account to cancel, so they get a toast and
            // LogoutActivity is never launched.
            if (AppBean.userAuthorization.isEmpty()) {
                ToastTool.showToast(getString(R.string.logout_before_login_text), this, Toast.LENGTH_SHORT)
                return
            }

            resultLauncher.launch(Intent(this, LogoutActivity::class.java))
        }


    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            // The id check runs inside singleClick, so the sign-out dialog opens under the same
            // guard as every other click on this screen.
            AppTool.singleClick(it) {
                if (it.id == R.id.tv_sign_out){
                    signOutDialog()
                }
            }
        }
    }

    /**
     * Cancel only dismisses the dialog. OK clears the stored user data through AppContanst, resets
     * the in-memory token and name in AppBean, dismisses the dialog and then closes the screen.
     * Because AppBean.userAuthorization becomes empty, other screens that check it treat the user
     * as logged out.
     */
    fun signOutDialog() {
        showCustomDialog(true,
            true, "SIGN_OUT_DIALOG", object : DialogInterface {
                override fun cancelClickLogic() {
                    dismissCustomDialog()
                }

                override fun okClickLogic() {
                    AppContanst.setUserMessageData(null)

                    AppBean.userAuthorization = ""
                    AppBean.userName = ""

                    dismissCustomDialog()

                    finish()

                }

                override fun callBack(content: String) {
                }

            })
    }

}
