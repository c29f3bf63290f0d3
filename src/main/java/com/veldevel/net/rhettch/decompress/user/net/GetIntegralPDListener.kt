/*
 * Reports the result of the request whose data lands in IntegralPDRequestModel. Success hands
 * integralPdDataLists to the data callback. Failure goes to the separate UserRequestCallback with
 * the ApiUtil's errorCode, so onSuccessCallBack is never called here.
 */
package com.veldevel.net.rhettch.decompress.user.net

import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.club.model.IntegralPdDataBean
import com.veldevel.net.rhettch.decompress.club.viewmodel.IntegralPDRequestModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

class GetIntegralPDListener constructor(private val dataCallback: UserDataRequestCallback<ObservableArrayList<IntegralPdDataBean>>, private val integralPDRequestModel: IntegralPDRequestModel, private val callBack: UserRequestCallback) :ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        // The list object itself is passed, so later changes to the model's list show up in what
        // the caller holds.
        dataCallback.onDataCallBack(integralPDRequestModel.integralPdDataLists)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        run {
            // A non-empty errorMsg is forwarded unchanged. Only an empty one is replaced by the
            // request_response_fail string, and errorCode is kept in both cases.
            if (apiUtil?.errorMsg?.isEmpty()!!) {
                callBack.onFailCallBack(apiUtil!!.errorCode, ActivityMgr.getContext().getString(R.string.request_response_fail))
                return
            }else{
                callBack.onFailCallBack(apiUtil!!.errorCode, apiUtil.errorMsg!!)
            }
        }
    }

}
