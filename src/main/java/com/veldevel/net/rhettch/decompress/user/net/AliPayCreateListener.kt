/*
 * Passes the result of the Alipay order-creation request to two callbacks. On success the status
 * callback is told first, then the AliPayCreateBean held by the shared AliPayCreateModel goes to
 * the data callback. On failure the server's own error code is forwarded with its message, or with
 * a generic localized failure text.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.AliPayCreateBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.AliPayCreateModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

/**
 * describe: 创建支付宝支付订单
 */

class AliPayCreateListener(
    private val callBack: UserRequestCallback,
    private val dataCallback: UserDataRequestCallback<AliPayCreateBean>,
    private val payCreateModel: AliPayCreateModel
) : ApiListener {

    /**
     * The status callback gets an empty string. The bean is read from the model at this moment, so
     * the model must already hold the result.
     */
    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
        dataCallback.onDataCallBack(payCreateModel.aliPayCreateBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        // apiUtil and its errorMsg must both be non-null, or the double-bang throws. Only an empty
        // message is swapped for the generic text.
        if (apiUtil?.errorMsg!!.isEmpty()) {
            callBack.onFailCallBack(
                apiUtil.errorCode,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        } else {
            callBack.onFailCallBack(apiUtil.errorCode, apiUtil.errorMsg!!)
        }
    }
}
