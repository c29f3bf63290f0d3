/*
 * Passes the result of a WXPay order creation request to the user callbacks. On success both
 * callbacks are told, on failure only the plain one.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.WXPayCreateBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.WXPayCreateModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

/**
 * describe: 创建微信支付订单
 */
class WXPayCreateListener(
    private val callBack: UserRequestCallback,
    private val dataCallback: UserDataRequestCallback<WXPayCreateBean>,
    private val payCreateModel: WXPayCreateModel
) : ApiListener {

    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
        // Reads the bean from the model at the moment success fires, after the plain callback has
        // already been given "".
        dataCallback.onDataCallBack(payCreateModel.wxPayCreateBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        // An empty server message is replaced by the generic request-failure string from the app
        // context; the error code is passed on unchanged.
        if (apiUtil?.errorMsg!!.isEmpty()) {
            callBack.onFailCallBack(apiUtil.errorCode, ActivityMgr.getContext().getString(R.string.request_response_fail))
        } else {
            callBack.onFailCallBack(apiUtil.errorCode, apiUtil.errorMsg!!)
        }
    }
}
