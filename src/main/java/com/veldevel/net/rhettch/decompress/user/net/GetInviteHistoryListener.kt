/*
 * On success, passes the inviteHistoryDataBean that InviteHistoryRequestModel holds at that moment
 * to the data callback. The ApiUtil argument is not read, and failure produces no callback to the
 * caller.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.club.model.InviteHistoryDataBean
import com.veldevel.net.rhettch.decompress.club.viewmodel.InviteHistoryRequestModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback

class GetInviteHistoryListener constructor(private val dataCallback: UserDataRequestCallback<InviteHistoryDataBean>,private val inviteHistoryRequestModel: InviteHistoryRequestModel) : ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        dataCallback.onDataCallBack(inviteHistoryRequestModel.inviteHistoryDataBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {

    }

}
