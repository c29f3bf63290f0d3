package com.veldevel.net.rhettch.decompress.user.bean

/**
 * The system state kept as UserMessageDataBean.systemState.
 */
class UserSystemStateDataBean {
    var state: Int = 1
}
