/*
 * Lets a user leave a store review and then claims a reward for it. loadData fetches the review
 * state, and the OK button then either opens an app market or says a review was already left. Each
 * successful market launch bumps opennedMarketCount. The onPause/onResume pair then acts when the
 * user comes back: after the first launch it asks for confirmation, and after the second it
 * requests the reward and shows it in a dialog.
 */
package com.veldevel.net.rhettch.decompress.club.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.databinding.ActivityFiveStarLayoutBinding
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewDataBean
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewStateDataBean
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewWelfareDataBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import com.veldevel.net.rhettch.decompress.weight_lib.toolbar.CommonToolBar
import java.util.Locale

class FiveStarRatingActivity: BaseActivity<ActivityFiveStarLayoutBinding>() {

    override fun getLayoutId(): Int {

        return R.layout.activity_five_star_layout

    }

    override fun getShowToolBar(): Boolean {

        return false

    }


    override fun initView() {

        // The full-screen immersive bar replaces the shared toolbar, so the toolbar is hidden here
        // and getShowToolBar returns false.
        val toolBar: CommonToolBar? = toolBar
        toolBar?.visibility = View.GONE
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .statusBarDarkFont(false)
            .fullScreen(true)
            .init()

        // Data binding routes layout clicks to onClick through presenter, and lifecycleOwner lets
        // bound live data update the views.
        bindingView.lifecycleOwner = this
        bindingView.presenter = this

    }

    override fun loadData(isFresh: Boolean) {

        get5StarReviewState()

    }

    /**
     * Counts successful market launches in this flow. It is raised only in openAppInMarket,
     * lowered by the dialog's cancel, and reset to 0 after the reward request or on destroy.
     */
    private var opennedMarketCount: Int = 0

    override fun onPause() {

        super.onPause()
        isPause = true

    }

    /**
     * Set on every pause so onResume reacts only when the user returns, for example from the
     * market, and not on the first resume after creation.
     */
    private var isPause: Boolean = false

    override fun onResume() {

        super.onResume()
        if(isPause) {
            isPause = false
            // A count of 1 means the market was opened once, so the user is asked to confirm.
            // Confirming opens it again and makes the count 2, so the next return requests the
            // reward.
            if(opennedMarketCount == 1) {
                starReviewDialog(getString(R.string.non_sure_star_review_text), "DOUBLE_BUTTON_DIALOG")
            } else if(opennedMarketCount == 2) {
                opennedMarketCount = 0
                get5StarReviewWelfare()
            }
        }

    }

    override fun onDestroy() {

        super.onDestroy()
        opennedMarketCount = 0

    }

    override fun onClick(view: View?) {

        super.onClick(view)
        view?.let { v ->
            AppTool.singleClick(v) {
                when(v.id) {
                    R.id.iv_back_btn -> {finish()}
                    R.id.tv_ok_btn -> {
                        // starReviewState stays 0 until the state request or post5StarReview sets
                        // it; any nonzero value shows the already-reviewed dialog instead.
                        if(starReviewState == 0) {
                            openAppInMarket(ActivityMgr.getContext())
                        } else {
                            starReviewDialog(getString(R.string.user_had_star_review_text), "SINGLE_BUTTON_DIALOG")
                        }
                    }
                }
            }
        }

    }

    /**
     * 根据手机品牌返回对应的应用市场包名
     */
    fun getMarketPackageByBrand(): String? {

        // Build.BRAND is lowercased so that, for example, "Xiaomi" matches "xiaomi". Unlisted
        // brands give null, which makes openAppInMarket accept any installed market.
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        return when (brand) {
            "huawei" -> "com.huawei.appmarket"
            "xiaomi" -> "com.xiaomi.market"
            "oppo" -> if (Build.VERSION.SDK_INT < 29) {
                "com.oppo.market"
            } else {
                "com.heytap.market"
            }
            "vivo" -> "com.bbk.appstore"
            "meizu" -> "com.meizu.mstore"
            "samsung" -> "com.sec.android.app.samsungapps"
            "lenovo" -> "com.lenovo.leos.appstore"
            else -> null
        }

    }

    /**
     * 打开应用市场
     */
    private fun openAppInMarket(context: Context) {

        val packageName = context.packageName

        // mapOf keeps insertion order, so when several markets qualify, the first one listed here
        // is tried first.
        val marketDeepLinks = mapOf(
            "com.xiaomi.market" to "market://details?id=$packageName#comment",
            "com.huawei.appmarket" to "appmarket://details?id=$packageName#Comment",
            "com.hihonor.appmarket" to "appmarket://details?id=$packageName",
            "com.oppo.market" to "market://details?id=$packageName",
            "com.heytap.market" to "market://details?id=$packageName",
            "com.bbk.appstore" to "market://details?id=$packageName",
            "com.meizu.mstore" to "market://details?id=$packageName",
            "com.baidu.appsearch" to "market://details?id=$packageName",
            "com.qihoo.appstore" to "market://details?id=$packageName",
            "com.aliyun.wireless.vos.appstore" to "market://details?id=$packageName",
            "com.lenovo.leos.appstore" to "market://details?id=$packageName",
            "com.tencent.android.qqdownloader" to "market://details?id=$packageName#comment",
            "com.wandoujia.phoenix2" to "wandoujia://details?id=$packageName",
            "com.sogou.androidtool" to "market://details?id=$packageName",
            "com.transsion.appstore" to "market://details?id=$packageName",
            "com.sec.android.app.samsungapps" to "samsungapps://ProductDetail/$packageName",
            "com.android.vending" to "market://details?id=$packageName"
        )

        val installedMarkets = context.packageManager.getInstalledPackages(0).map { it.packageName }

        val preferredPackage = getMarketPackageByBrand()

        for ((marketPackage, deepLink) in marketDeepLinks) {
            // With a brand match, only installed entries whose package contains the preferred name
            // as a substring qualify. Without one, every installed entry qualifies, in map order.
            if ((preferredPackage != null && installedMarkets.contains(marketPackage) && marketPackage.contains(preferredPackage)) ||
                (preferredPackage == null && installedMarkets.contains(marketPackage))) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    intent.setPackage(marketPackage)
                    // Needed because the context comes from ActivityMgr and may not be an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    // The count is raised only after startActivity returns, and the return skips
                    // the failure toast. A thrown launch falls through to the next qualifying
                    // entry.
                    opennedMarketCount++
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Reached only when no qualifying market could be launched.
        ToastTool.showToast(getString(R.string.open_market_fail_text), context, Toast.LENGTH_SHORT)

    }

    private var starReviewState: Int = 0

    fun starReviewDialog(dialogContent: String, dialogTag: String) {

        showCustomDialog(false, false, dialogTag, object :
            DialogInterface {
            override fun cancelClickLogic() {

                // Undoing one launch keeps the count from reaching 2, so declining a confirmation
                // never triggers the reward request.
                if(opennedMarketCount >= 1) {opennedMarketCount -= 1}
                dismissCustomDialog()

            }

            override fun okClickLogic() {

                dismissCustomDialog()
                // Opening the market again, with a successful launch, moves the count from 1 to 2.
                // post5StarReview then reports the review whether or not the launch succeeded.
                openAppInMarket(ActivityMgr.getContext())
                post5StarReview()

            }

            override fun callBack(content: String) {

            }

        }, dialogContent, "#0084FF")
    }

    /**
     * 获取是否 5星好评的信息
     */
    private fun get5StarReviewState() {
        // The request is asynchronous, so a click before the reply arrives still sees state 0 and
        // opens the market.
        UserRequestUtils.getInstance().get5StarReviewState(object : UserDataRequestCallback<User5StarReviewStateDataBean> {
            override fun onDataCallBack(data: User5StarReviewStateDataBean) {
                starReviewState = data.state
            }
        })
    }

    private fun post5StarReview() {
        UserRequestUtils.getInstance().post5StarReview(object : UserDataRequestCallback<User5StarReviewDataBean> {
            override fun onDataCallBack(data: User5StarReviewDataBean) {
                // Marks the review as done only when the reply has type 0 and a positive value.
                if(data.type == 0) {
                    if(data.value > 0) {
                        starReviewState = 1
                    }
                }
            }
        })
    }

    private fun get5StarReviewWelfare() {
        UserRequestUtils.getInstance().get5StarReviewWelfare(object : UserDataRequestCallback<User5StarReviewWelfareDataBean> {
            override fun onDataCallBack(data: User5StarReviewWelfareDataBean) {
                    // A positive value is the reward amount put into the message. Type 0 and type
                    // 1 choose different message texts, and any other type or a value of 0 or less
                    // shows nothing.
                    if(data.value > 0) {
                        val hotReviewTime: Int = data.value
                        if(data.type == 0) {
                            starReviewDialog(getString(R.string.get_vip_permission_day_text, hotReviewTime.toString()), "SINGLE_BUTTON_DIALOG")
                        } else if(data.type == 1) {
                            starReviewDialog(getString(R.string.get_score_tip_text, data.value.toString()), "SINGLE_BUTTON_DIALOG")
                        }
                    }
            }
        })
    }

}
