/*
 * On success, passes the signinHistoryDataBean that SignInHistoryRequestModel holds at that moment
 * to the data callback. The ApiUtil argument is not read, and failure produces no callback to the
 * caller.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.club.model.SignInHistoryDataBean
import com.veldevel.net.rhettch.decompress.club.viewmodel.SignInHistoryRequestModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback

class GetSignInHistoryListener constructor(private val dataCallback: UserDataRequestCallback<SignInHistoryDataBean>, private val signinHistoryRequestModel: SignInHistoryRequestModel) : ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        dataCallback.onDataCallBack(signinHistoryRequestModel.signinHistoryDataBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {

    }

}
