/*
 * Records app activation: a successful response sets the global AppBean.userIsActivite flag to
 * true. A failure only prints to standard output and leaves the flag unchanged.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean

class PostMarketingActivateListener : ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        println("################ APP激活成功")
        AppBean.userIsActivite = true
    }

    override fun failrure(apiUtil: ApiUtil?) {
        println("################ APP激活失败")
    }
}
