/*
 * When the system state request succeeds, copies the state from UserSystemStateModel into the
 * shared user message data and then mirrors it into SentimentFunction.enableComment.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.model.UserSystemStateModel
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction

class GetSystemStateListener constructor(private val userSettingModel: UserSystemStateModel) : ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        // Order matters because enableComment reads systemState back from the user data, so
        // systemState must be set first. The !! requires getUserMessageData to return non-null
        // here.
        AppContanst.getUserMessageData()!!.systemState = userSettingModel.systemStateDataBean.state
        SentimentFunction.enableComment = AppContanst.getUserMessageData()!!.systemState
    }

    override fun failrure(apiUtil: ApiUtil?) {
    }

}
