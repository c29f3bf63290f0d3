/*
 * Relays the outcome of an Alipay query request. On success it signals success with an empty
 * string and then passes the model's aliPayQueryBean to the data callback. On failure it forwards
 * the ApiUtil's errorCode with its errorMsg, or with the request_response_fail string when that
 * message is empty.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.AliPayQueryBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.AliPayQueryModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

class GetAliPayQueryListener constructor(private val callBack: UserRequestCallback, private val dataCallback: UserDataRequestCallback<AliPayQueryBean>,private val payQueryModel: AliPayQueryModel) : ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        // This runs before the data callback, so success handlers fire first and the bean follows.
        callBack.onSuccessCallBack("")
        dataCallback.onDataCallBack(payQueryModel.aliPayQueryBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        run {
            // Unlike the map-based listeners, the server's errorCode is kept, and a non-empty
            // errorMsg is passed on as is without translation.
            if (apiUtil?.errorMsg?.isEmpty()!!) {
                callBack.onFailCallBack(apiUtil!!.errorCode, ActivityMgr.getContext().getString(R.string.request_response_fail))
                return
            }else{
                callBack.onFailCallBack(apiUtil!!.errorCode, apiUtil.errorMsg!!)
            }
        }
    }

}
