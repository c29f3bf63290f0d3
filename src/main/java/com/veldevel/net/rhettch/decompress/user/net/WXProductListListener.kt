/*
 * Handles the WeChat product-list request. On success the status callback is told, then the
 * WXProductRequestModel's productList, an ObservableArrayList of WXProductDataBean, is handed to
 * the data callback. On failure the error message is mapped to display text through
 * NetConfig.NetRequestCodeMap, with code 0 and a localized generic failure text as the fallback.
 * Both callbacks and the model come in through the constructor and are shared with the caller.
 */
package com.veldevel.net.rhettch.decompress.user.net

import androidx.databinding.ObservableArrayList

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.WXProductDataBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.WXProductRequestModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

/**
 * describe: 获取微信商品列表
 */

class WXProductListListener(
    private val callBack: UserRequestCallback,
    private val dataCallback: UserDataRequestCallback<ObservableArrayList<WXProductDataBean>>,
    private val productModel: WXProductRequestModel
) : ApiListener {

    /**
     * The status callback gets an empty string before the list is delivered. The list is read from
     * the model only at this point.
     */
    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
        //此处需要传递参数
        dataCallback.onDataCallBack(productModel.productList)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        // A null apiUtil or errorMsg throws here. An empty message reports the generic text
        // without a lookup.
        if (apiUtil?.errorMsg!!.isEmpty()) {
            callBack.onFailCallBack(
                0,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        } else {
            // A message that is a map key yields that key's mapped text. Any other non-empty
            // message falls through to the generic text.
            if (NetConfig.NetRequestCodeMap.containsKey(apiUtil.errorMsg)) {
                callBack.onFailCallBack(0, NetConfig.NetRequestCodeMap[apiUtil.errorMsg]!!)
            } else {
                callBack.onFailCallBack(
                    0,
                    ActivityMgr.getContext().getString(R.string.request_response_fail)
                )
            }
        }
    }
}
