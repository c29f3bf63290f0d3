/*
 * Passes the outcome of the app version check to two callbacks. On success the status callback
 * fires first, then the UpdateVersionBean held by the shared UpdateVersionModel goes to the data
 * callback. On failure the error message is used as a key into NetConfig.NetRequestCodeMap to
 * choose the text to report. A localized generic failure text is the fallback.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.UpdateVersionBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.UpdateVersionModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

/**
 * describe: 检查App版本更新
 */

class UpdateVersionListener(
    private val callBack: UserRequestCallback,
    private val dataCallback: UserDataRequestCallback<UpdateVersionBean>,
    private val updateVersionModel: UpdateVersionModel
) : ApiListener {

    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
        dataCallback.onDataCallBack(updateVersionModel.updateVersionBean)
    }

    /**
     * The code reported is always 0, whatever the server sent. A null apiUtil or errorMsg makes
     * this line throw.
     */
    override fun failrure(apiUtil: ApiUtil?) {
        if (apiUtil?.errorMsg!!.isEmpty()) {
            callBack.onFailCallBack(
                0,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        } else {
            // If errorMsg is a key in the map, its mapped text is sent. An unknown non-empty
            // message gets the same generic text as an empty one.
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
