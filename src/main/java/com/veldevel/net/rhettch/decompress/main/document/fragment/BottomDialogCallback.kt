/*
 * Gates the bottom-sheet confirm action behind login and membership. With no authorization token,
 * the user is sent to a login screen. Lifetime or unexpired members go straight to
 * fragment.clickLogic, and so does the file titled 示例文件.zip for any logged-in user. Other users
 * either get a trial dialog, whose confirmation runs the same clickLogic through
 * ClickConfirmCallback, or see the VIP unlock dialog.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import android.content.Intent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.main.dialog.BottomDialogInterface
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.showTrialDialog
import com.veldevel.net.rhettch.decompress.unit.showVipUnLockDialog
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity

class BottomDialogCallback(
    private val fragment: DocsAllFileFragment,
    private val item: MultiItemEntity
) : BottomDialogInterface {
    /**
     * The item given at construction is cast to DocsListBean, and docsBean is forced non-null on
     * every path that calls clickLogic, so a null docsBean throws there.
     */
    override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {
        //未授权时跳转登录
        if (AppBean.userAuthorization.isEmpty()) {
            // The international build opens LoginInternaActivity and other builds open
            // OneClickLoginActivity; either way the method returns, so no action runs before
            // login.
            if (AppBean.isInternationVersion()) {
                fragment.startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
            } else {
                fragment.startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
            }
            return
        }
        //验证用户权限
        AppContanst.userMessageData?.apply {
            //判断用户是否终身
            if (this.permanent != 0) {
                fragment.clickLogic(clickType, docsBean!!, item as DocsListBean)
                return
            }

            // For example, an expiry 1000 ms after the current time gives 1000 > 0, so the action
            // runs; an expiry at or before now falls through to the trial checks.
            if (this.vip_expiry_date.minus(System.currentTimeMillis()) > 0) {//判断用户时间是否过期
                fragment.clickLogic(clickType, docsBean!!, item as DocsListBean)
                return
            }

        }
        //判断是否为示例文件
        if (!(item as DocsListBean).title.equals("示例文件.zip")) {
            //判断是否还有试用次数
            AppContanst.userMessageData.apply {
                // A trial is offered only when systemState is nonzero and free is above zero; a
                // null userMessageData counts as 0 for both, so it leads to the unlock dialog.
                if ((this?.systemState ?: 0) != 0 && (this?.free ?: 0) > 0) {
                    showTrialDialog(
                        fragment.requireActivity(),
                        ClickConfirmCallback(fragment,clickType,docsBean, item)
                    )
                    return
                } else {
                    showVipUnLockDialog(fragment.requireActivity())
                }
            }
        } else {
            fragment.clickLogic(clickType, docsBean!!, item as DocsListBean)
        }
    }

    override fun cancelClickLogic() {

    }

    override fun okClickLogic(bean: Any?, clickType: Int) {

    }

}
