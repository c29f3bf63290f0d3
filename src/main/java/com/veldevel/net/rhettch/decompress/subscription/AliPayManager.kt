/*
 * Launches an Alipay payment and turns the SDK's result status into a toast, a boolean callback
 * and, on success, an order query. payV2 runs the SDK call on a new thread and passes the returned
 * map to handlePayResult on that same thread. Toasts and the query are posted to the main looper.
 * The shared outTradeNo must already hold an order number when a payment succeeds, otherwise no
 * query is sent. getAliPayCreateRequest clears it after sending.
 */
package com.veldevel.net.rhettch.decompress.subscription

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.alipay.sdk.app.PayTask
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.mine.model.AliPayQueryBean
import com.veldevel.net.rhettch.decompress.subscription.alipay.PayResult
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class AliPayManager {
    companion object {
        /**
         * Created eagerly with the companion object; getInstance always returns this one object.
         */
        private val instance = AliPayManager()

        fun getInstance(): AliPayManager = instance
    }

    private val APPID = "YOUR_ALIPAY_APP_ID"

    // 私钥 pkcs8格式的
    private val RSA2_PRIVATE =
        "YOUR_RSA2_PRIVATE_KEY"

    /**
     * payV2 passes this tag so that handlePayResult processes the result.
     */
    private val SDK_PAY_FLAG = 1


    // 订单号
    var outTradeNo: String? = ""


    /**
     * 处理支付结果
     */
    private fun handlePayResult(
        activity: Activity,
        payStatus: Int,
        result: Map<String, String>,
        callBack: (isSuccess: Boolean) -> Unit
    ) {
        // Any other payStatus is ignored, and callBack is then never invoked.
        if (payStatus == SDK_PAY_FLAG) {
            val payResult = PayResult(result)
            val resultInfo = payResult.result // 同步返回需要验证的信息
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            when {
                // "9000" means success and "6001" means the user cancelled. Every other status,
                // including one missing from the map, falls to the failure branch.
                TextUtils.equals(resultStatus, "9000") -> {
                    Handler(Looper.getMainLooper()).post {
                        ToastTool.showToast(activity.getString(R.string.pay_success), activity, 0)
                    }
                    // This runs on the payment worker thread rather than the main thread, so a
                    // callback that touches views must switch threads itself.
                    callBack.invoke(true)
                    // 查询支付订单
                    Handler(Looper.getMainLooper()).post {
                        getAliPayCreateRequest()
                    }
                }
                TextUtils.equals(resultStatus, "6001") -> {
                    Handler(Looper.getMainLooper()).post {
                        ToastTool.showToast(activity.getString(R.string.pay_cancel), activity, 0)
                    }
                    callBack.invoke(false)
                }
                else -> {
                    Handler(Looper.getMainLooper()).post {
                        ToastTool.showToast(activity.getString(R.string.pay_failed), activity, 0)
                    }
                    callBack.invoke(false)
                }
            }
        }
    }


    /**
     * 唤起支付宝支付
     */
    fun payV2(activity: Activity, orderInfo: String, callBack: (isSuccess: Boolean) -> Unit) {
        println("################## orderInfo: $orderInfo")
        // PayTask.payV2 waits until the payment finishes, so it runs on a separate thread instead
        // of the caller's.
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true) // 支付宝返回此次支付结果及加签
            Log.i("msp", result.toString()) // 打印支付结果
            handlePayResult(activity, SDK_PAY_FLAG, result, callBack)
        }
        Thread(payRunnable).start() // 启动支付宝支付
    }


    /**
     * 查询支付宝订单
     */
    private fun getAliPayCreateRequest() {
        // Without an order number there is nothing to query.
        if (TextUtils.isEmpty(outTradeNo)) return
        UserRequestUtils.getInstance().getAliPayQuery(
            outTradeNo!!, object : UserRequestCallback {
                override fun onFailCallBack(code: Int, message: String) {}

                override fun onSuccessCallBack(token: String) {}
            }, object : UserDataRequestCallback<AliPayQueryBean> {
                override fun onDataCallBack(data: AliPayQueryBean) {
                }
            })
        // Cleared as soon as the request is sent, not when it answers, so each payment needs its
        // own order number set again.
        outTradeNo = ""
    }

}
