package com.veldevel.net.rhettch.decompress.user.bean

/**
 * state 0: the user has not reviewed the app yet.
 */
class User5StarReviewStateDataBean {
    var state: Int = 0
}
