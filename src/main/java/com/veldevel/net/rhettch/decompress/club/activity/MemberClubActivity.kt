/*
 * Runs the member club screen, a full-screen layout without a toolbar. Its clickable views lead
 * through onClick to going back, a hidden invitation-code panel, and the five-star, share-friend
 * and sign-in screens. Confirming a non-empty code hides the keyboard and sends the code through
 * UserRequestUtils. That request reports back through a failure callback and a data callback, and
 * both close and clear the panel in the cases they handle. Results are shown through
 * showTipsDialog, whose confirm button opens IntegralScoreDetailActivity. The isPause flag is set
 * in onPause and cleared in onResume.
 */
package com.veldevel.net.rhettch.decompress.club.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.databinding.ActivityMemberClubLayoutBinding
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewDataBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

/**
 *
 *
 * 会员俱乐部
 *
 *
 */
class MemberClubActivity : BaseActivity<ActivityMemberClubLayoutBinding>() {

    // 是否处于暂停状态
    private var isPause = false

    override fun getLayoutId(): Int {
        return R.layout.activity_member_club_layout
    }

    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun initView() {
        // The toolbar is hidden here as well as by getShowToolBar returning false; the safe call
        // allows toolBar to be null.
        toolBar?.visibility = View.GONE
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .fullScreen(true)
            .init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onPause() {
        super.onPause()
        // Marks the screen as paused; onResume clears the flag when the screen comes back.
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        if (isPause) {
            isPause = false
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            // Each click goes through AppTool.singleClick and is then matched on the view id; an
            // id not listed below leads to no action.
            AppTool.singleClick(it) {
                when (it.id) {
                    R.id.iv_back_btn -> {
                        finish()
                    }
                    // 邀请码
                    R.id.tv_exchange_code -> {
                        bindingView.clInvitation.visibility = View.VISIBLE
                    }
                    // 关闭按钮
                    R.id.iv_close_btn -> {
                        // Closing hides the panel, empties the field so the next opening starts
                        // blank, and hides the keyboard.
                        bindingView.clInvitation.visibility = View.GONE
                        bindingView.etCode.setText("")
                        // 隐藏键盘
                        KeyboardUtils.hideKeyboard(this)
                    }
                    // 确定
                    R.id.tv_sure -> {
                        // The text is checked without trimming, so a code made only of spaces
                        // counts as non-empty and is sent; an empty field only shows a toast.
                        if (!TextUtils.isEmpty(bindingView.etCode.text.toString())) {
                            // 隐藏键盘
                            KeyboardUtils.hideKeyboard(this)
                            postInvitationCode()
                        } else {
                            ToastTool.showToast(
                                getString(R.string.please_input_invite_code),
                                ActivityMgr.context,
                                Toast.LENGTH_SHORT
                            )
                        }
                    }
                    // 5星好评
                    R.id.rl_five_star_rating -> {
                        // Each of these rows starts its screen on top of this one without
                        // finishing it, so going back from there returns here.
                        startActivity(Intent(this, FiveStarRatingActivity::class.java))
                    }
                    // 分享好友
                    R.id.rl_share_friend -> {
                        startActivity(Intent(this, ShareFriendActivity::class.java))
                    }
                    // 签到
                    R.id.rl_sign -> {
                        startActivity(Intent(this, SignInActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * 被邀请人写邀请码
     */
    private fun postInvitationCode() {
        // The field's text is read again at send time. The request reports through two callbacks:
        // failures go to the first and parsed data goes to the second.
        UserRequestUtils.getInstance().postInvitationCode(
            bindingView.etCode.text.toString(), object : UserRequestCallback {
                override fun onFailCallBack(code: Int, message: String) {
                    // Failure code 1 closes the panel, clears the field and shows the
                    // user_had_invite_code string in a single-button dialog; any other code shows
                    // the returned message as a short toast.
                    if (code == 1) {
                        bindingView.clInvitation.visibility = View.GONE
                        bindingView.etCode.setText("")
                        showTipsDialog(
                            getString(R.string.user_had_invite_code),
                            "SINGLE_BUTTON_DIALOG"
                        )
                    } else {
                        ToastTool.showToast(message, ActivityMgr.context, Toast.LENGTH_SHORT)
                    }
                }

                override fun onSuccessCallBack(token: String) {

                }
            }, object : UserDataRequestCallback<User5StarReviewDataBean> {
                override fun onDataCallBack(data: User5StarReviewDataBean) {
                    // The panel closes and the field clears as soon as data arrives, before value
                    // and type are checked.
                    bindingView.clInvitation.visibility = View.GONE
                    bindingView.etCode.setText("")
                    // Nothing is shown when value is 0 or less. For value 7, type 0 shows
                    // get_vip_day_text with 7 in a single-button dialog, type 1 shows
                    // get_score_tip_text with 7 in a double-button dialog, and any other type
                    // shows nothing.
                    if (data.value > 0) {
                        when (data.type) {
                            0 -> {
                                showTipsDialog(
                                    getString(
                                        R.string.get_vip_day_text,
                                        data.value.toString()
                                    ),
                                    "SINGLE_BUTTON_DIALOG"
                                )
                            }
                            1 -> {
                                showTipsDialog(
                                    getString(
                                        R.string.get_score_tip_text,
                                        data.value.toString()
                                    ),
                                    "DOUBLE_BUTTON_DIALOG"
                                )
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Both dialogs share the same listener, so confirming either one opens the score detail
     * screen; dialogTag is passed on as the dialog's style choice.
     */
    private fun showTipsDialog(dialogContent: String, dialogTag: String) {
        // Dialog样式
        showCustomDialog(
            false,
            false,
            dialogTag,
            object : DialogInterface {
                override fun okClickLogic() {
                    // The dialog is dismissed before the score detail screen is started.
                    dismissCustomDialog()
                    // 跳转积分明细界面
                    startActivity(Intent(this@MemberClubActivity, IntegralScoreDetailActivity::class.java))
                }

                override fun cancelClickLogic() {
                    dismissCustomDialog()
                }

                override fun callBack(content: String) {

                }
            },
            dialogContent,
            cancelText = getString(R.string.cancel_text),
            sureText = getString(R.string.sure_text)
        )
    }

    override fun loadData(isRefresh: Boolean) {

    }
}
