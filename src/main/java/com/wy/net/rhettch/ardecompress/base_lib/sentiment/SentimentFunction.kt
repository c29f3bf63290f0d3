/*
 * Runs an in-app review prompt and its follow-up dialogs from one singleton whose mutable fields
 * hold all shared state. The shared state is the two cached dialog instances, the market-launch
 * counter, the reward settings and the trigger code. evaluatePopLogic waits one second, then
 * checks counters and timestamps kept in AppBean; if a trigger fires and rewardValue is positive,
 * it shows the review dialog. That dialog's OK button opens an app-store page through
 * openAppInMarket, and its cancel button reports status "0" through postEvaluationStatus. The
 * report's data callback may then show a reward message through showEvaluationSuccessDialog. The
 * stored trigger code is both sent with the report and used to zero the matching AppBean counter.
 */
package com.wy.net.rhettch.ardecompress.base_lib.sentiment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.veldevel.net.rhettch.decompress.base_lib.R
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.bean.SentimentEvaluationDataBean
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.interfacer.SentimentDataRequestCallback
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.interfacer.SentimentRequestCallback
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.CustomDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.EvaluatePoPDialog
import java.util.Locale
import kotlin.math.ceil

/**
 * Suppresses the package-visibility lint warning raised because openAppInMarket lists installed
 * packages.
 */
@SuppressLint("QueryPermissionsNeeded")
object SentimentFunction {
    /**
     * Cached review dialog; it is reused while non-null and cleared only by dismissDialog.
     */
    var evaluatePoPDialog: EvaluatePoPDialog? = null
    /**
     * Cached generic dialog shared by the confirmation and reward messages; dismissCustomDialog
     * clears it.
     */
    var customDiloagView: CustomDialogFragment? = null
    /**
     * Counts successful store launches; showSecondaryConfirm's cancel lowers it without going
     * below zero, and the reward dialog buttons and every status callback reset it to 0.
     */
    var openedMarketCount = 0
    var rewardType = 0
    /**
     * Passed to the review dialog with rewardType; a value of 0 or less blocks the prompt even
     * when a trigger fires.
     */
    var rewardValue: Long = 0
    /**
     * Code of the trigger that fired last, "0" to "5"; it stays empty until a prompt fires and is
     * sent unchanged with the status report.
     */
    var triggerType = ""
    /**
     * Any nonzero value makes evaluatePopLogic return at once.
     */
    var enableComment = 0
    /**
     * Only 0 lets the delayed check continue; any other value skips the prompt.
     */
    var commentStatus = 0

    /**
     * 评价关键节点弹框逻辑
     */
    fun evaluatePopLogic(isShareApp: Boolean = false, isPaySuccess: Boolean = false) {
        // This is checked before the purchase counter is bumped, so a nonzero value also leaves
        // clickBuyButtonTimes untouched.
        if (enableComment != 0) return

        /*更新购买会员按钮点击次数*/
        if (isPaySuccess) AppBean.clickBuyButtonTimes++
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs one second later on the main thread; if AppBean.userAuthorization is empty,
            // nothing happens.
            if (AppBean.userAuthorization.isNotEmpty()) {
                /*得用户没给好评*/
                if (commentStatus == 0) {
                    /*检查用户激活时间*/
                    val userActivationAppTime =
                        (System.currentTimeMillis() - AppBean.userActivationAppTime) / 86400000
                    // Integer division floors the elapsed milliseconds to whole days, so 36 hours
                    // counts as 1 day and the activation check needs full days.
                    if (userActivationAppTime >= AppBean.usageStrategyMaxDays) {
                        /*检查上次弹框时间*/
                        val showPopInterval =
                            (System.currentTimeMillis() - AppBean.lastEvaluateDialogTime) / 86400000
                        // The same whole-day count, taken since the last prompt; the prompt waits
                        // until popFrequencyControlDays have fully passed.
                        if (showPopInterval >= AppBean.popFrequencyControlDays) {
                            /*检查关键节点弹框逻辑*/
                            var trigger = false
                            // The branches are tested in order and only the first match sets
                            // triggerType. For example, if function use and app opens both reach
                            // their limits, the code is "0" and only the function-use counter is
                            // reset later.
                            if (AppBean.usageFunctionTimes >= AppBean.usageFunctionMaxTimes) {
                                triggerType = "0"
                                trigger = true
                            } else if (AppBean.cancelVIPDialogTimes >= AppBean.cancelVIPDialogMaxTimes) {
                                triggerType = "1"
                                trigger = true
                            } else if (AppBean.usageAppDays >= AppBean.usageAppMaxDays) {
                                triggerType = "2"
                                trigger = true
                            } else if (AppBean.openAppTimes >= AppBean.openAppMaxTimes) {
                                triggerType = "3"
                                trigger = true
                            } else if (isPaySuccess && AppBean.clickBuyButtonTimes >= AppBean.clickBuyButtonMaxTimes) {
                                triggerType = "4"
                                trigger = true
                            } else if (isShareApp) {
                                // Sharing always triggers once the day checks pass, but code "5"
                                // has no counter, so resetTriggerTypeTimes changes nothing for it.
                                triggerType = "5"
                                trigger = true
                            }

                            /*检查配置是否合理*/
                            if (trigger && rewardValue > 0) {
                                /*记录弹框成功一次*/
                                AppBean.lastEvaluateDialogTime = System.currentTimeMillis()
                                // The timestamp is saved before showing, so the frequency interval
                                // restarts even if the dialog is already visible and this call is
                                // dropped.
                                showEvaluatePoPDialog(rewardType,
                                    rewardValue,
                                    object : DialogInterface {
                                        // OK opens the store, closes the dialog and zeroes the
                                        // firing counter; unlike cancel, it sends no status
                                        // report.
                                        override fun okClickLogic() {
                                            /*跳到市场*/
                                            openAppInMarket(ActivityMgr.context)

                                            /*关闭弹框*/
                                            dismissDialog()

                                            /*重置属性*/
                                            resetTriggerTypeTimes()
                                        }

                                        // Cancel sends status "0" with the current triggerType,
                                        // which resetTriggerTypeTimes reads but never clears.
                                        override fun cancelClickLogic() {
                                            /*关闭弹框*/
                                            dismissDialog()

                                            /*上报接口记录状态*/
                                            postEvaluationStatus("0")

                                            /*重置属性*/
                                            resetTriggerTypeTimes()
                                        }

                                        override fun callBack(content: String) {}
                                    })
                            }
                        }
                    }
                }
            }
        }, 1000)
    }

    /**
     * Zeroes only the counter that matches triggerType; "5" or an empty code matches no branch.
     */
    private fun resetTriggerTypeTimes() {
        when (triggerType) {
            "0" -> AppBean.usageFunctionTimes = 0
            "1" -> AppBean.cancelVIPDialogTimes = 0
            "2" -> AppBean.usageAppDays = 0
            "3" -> AppBean.openAppTimes = 0
            "4" -> AppBean.clickBuyButtonTimes = 0
        }
    }

    /*二次确认弹框*/
    fun showSecondaryConfirm() {
        // Uses the shared custom dialog, so if that dialog is already visible, this call does
        // nothing.
        showCustomDialog("DOUBLE_BUTTON_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                dismissCustomDialog()
                openAppInMarket(ActivityMgr.context)
            }

            override fun cancelClickLogic() {
                // Undoes one store-launch count, floored at zero.
                if (openedMarketCount >= 1) openedMarketCount--
                dismissCustomDialog()
            }

            override fun callBack(content: String) {}
        }, ActivityMgr.context.getString(R.string.not_sure_star_review_text), "#E7B000")
    }

    fun showEvaluationSuccessDialog(rewardType: Int, rewardValue: Long) {
        when (rewardType) {
            0 -> {
                val score = rewardValue.toDouble()
                // The value is divided by 86400 and rounded up. For example, 90000 gives about
                // 1.04, which is shown as 2 days.
                val day = ceil(score / 86400).toInt()
                starReviewSuccessDialog(ActivityMgr.context.getString(
                    R.string.got_vip_permission_day_text, day.toString()), "SINGLE_BUTTON_DIALOG")
            }

            // Type 1 puts the raw value into the points message; any other type shows nothing.
            1 -> {
                starReviewSuccessDialog(ActivityMgr.context.getString(
                    R.string.got_score_tip_text, rewardValue.toString()), "SINGLE_BUTTON_DIALOG")
            }

            else -> {}
        }
    }

    /*标记成五星*/
    private fun starReviewSuccessDialog(dialogContent: String, dialogTag: String) {
        // Both buttons behave the same way: reset openedMarketCount and close the shared dialog.
        showCustomDialog(
            dialogTag, object : DialogInterface {
                override fun okClickLogic() {
                    openedMarketCount = 0
                    dismissCustomDialog()
                }

                override fun cancelClickLogic() {
                    openedMarketCount = 0
                    dismissCustomDialog()
                }

                override fun callBack(content: String) {}

            }, dialogContent, "#E7B000"
        )
    }

    fun showEvaluatePoPDialog(
        rewardType: Int, rewardValue: Long, dialogInterface: DialogInterface?
    ) {
        try {
            // A dialog that is already visible is left alone, so the new reward data and callback
            // are dropped.
            if (evaluatePoPDialog?.isVisible == true) return
            if (evaluatePoPDialog == null) evaluatePoPDialog = EvaluatePoPDialog()
            evaluatePoPDialog?.setDialogData(rewardType, rewardValue)
            // The cast throws if the current activity is not a FragmentActivity; the catch below
            // only prints the stack trace, and no dialog appears.
            val supportFragmentManager =
                (ActivityMgr.currentActivity() as FragmentActivity).supportFragmentManager
            if (supportFragmentManager != null) {
                evaluatePoPDialog?.dimAmount = .5f
                evaluatePoPDialog?.isOutsideCancelAble = false
                evaluatePoPDialog?.isBackPressCancelAble = false
                evaluatePoPDialog?.show(supportFragmentManager, "evaluationDialog")
                // The button callback is attached 50 ms after show, so taps inside that window
                // reach no interface; the call must run on a thread that has a looper.
                Handler(Looper.myLooper()!!).postDelayed({
                    evaluatePoPDialog?.setDialogInterface(dialogInterface)
                }, 50)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the reference makes the next show create a fresh instance.
     */
    fun dismissDialog() {
        evaluatePoPDialog?.dismiss()
        evaluatePoPDialog?.onDestroy()
        evaluatePoPDialog = null
    }

    fun showCustomDialog(
        tag: String,
        dialogInterface: DialogInterface?,
        content: String? = "",
        color: String? = "",
        cancelText: String? = "",
        sureText: String? = ""
    ) {
        try {
            if (customDiloagView?.isVisible == true) return
            if (customDiloagView == null) customDiloagView = CustomDialogFragment()
            // color must not be null; the non-null assertion throws otherwise, and the catch
            // swallows it.
            customDiloagView?.setDialogMessage(content, color!!, cancelText, sureText)
            val supportFragmentManager =
                (ActivityMgr.currentActivity() as FragmentActivity).supportFragmentManager
            if (supportFragmentManager != null) {
                customDiloagView?.dimAmount = .5f
                customDiloagView?.isOutsideCancelAble = false
                customDiloagView?.isBackPressCancelAble = false
                customDiloagView?.show(supportFragmentManager, tag)
                // Here the callback is attached only after 500 ms, a longer gap than the review
                // dialog's 50 ms.
                Handler(Looper.myLooper()!!).postDelayed({
                    customDiloagView?.setDialogInterface(dialogInterface)
                }, 500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissCustomDialog() {
        customDiloagView?.dismiss()
        customDiloagView?.onDestroy()
        customDiloagView = null
    }

    /**
     * Maps the lowercased device brand to that brand's store package, with the chosen package
     * depending on SDK level for one brand; unknown brands give null, which lets openAppInMarket
     * accept any installed store.
     */
    fun getMarketPackageByBrand(): String? {
        val model = Build.BRAND.lowercase(Locale.ROOT)
        when (model) {
            "huawei" -> return "com.huawei.appmarket"
            "xiaomi" -> return "com.xiaomi.market"
            "oppo" -> return if (Build.VERSION.SDK_INT < 29) "com.oppo.market"
            else "com.heytap.market"

            "vivo" -> return "com.bbk.appstore"
            "meizu" -> return "com.meizu.mstore"
            "samsung" -> return "com.sec.android.app.samsungapps"
            "lenovo" -> return "com.lenovo.leos.appstore"
        }
        return null
    }

    private fun openAppInMarket(context: Context) {
        val packageName = context.packageName
        val marketPackages = mapOf(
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
        // The map is walked in insertion order, so the first installed store that qualifies wins.
        val packageList = context.packageManager.getInstalledPackages(0)
        val installedMarkets = packageList.map { it.packageName }
        val marketPackageByBrand = getMarketPackageByBrand()

        for ((marketPackage, scheme) in marketPackages) {
            // With a known brand, only an installed store whose package contains the brand's store
            // package qualifies. If that store is absent, no entry matches and the failure toast
            // appears even when other stores are installed.
            val isInstalled = marketPackageByBrand != null &&
                    marketPackage in installedMarkets && marketPackage.contains(marketPackageByBrand)
            val secondaryIsInstall = marketPackage in installedMarkets

            if (isInstalled || marketPackageByBrand == null && secondaryIsInstall) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
                    intent.setPackage(marketPackage)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    // The count rises only after startActivity returns; if the launch throws, the
                    // loop moves on to the next store.
                    openedMarketCount++
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        /*跳失败*/
        ToastTool.showToast(ActivityMgr.context.getString(R.string.open_market_failed_text),
            context,
            Toast.LENGTH_SHORT)
    }

    /**
     * Every callback resets openedMarketCount; the data callback also shows the reward dialog when
     * the response carries a data object.
     */
    fun postEvaluationStatus(status: String) {
        SentimentRequestUtils.postEvaluationStatus(
            triggerType, status, object : SentimentRequestCallback {
                override fun onSuccessCallBack(token: String) {
                    openedMarketCount = 0
                }

                override fun onFailCallBack(code: Int, message: String) {
                    openedMarketCount = 0
                }
            }, object : SentimentDataRequestCallback<SentimentEvaluationDataBean> {
                override fun onDataCallBack(data: SentimentEvaluationDataBean) {
                    try {
                        openedMarketCount = 0
                        val dataBean = data.data
                        if (dataBean != null) {
                            showEvaluationSuccessDialog(
                                dataBean.reward_type, dataBean.reward_value
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            })
    }


}
