package com.veldevel.net.rhettch.decompress.user.bean

/**
 * The session token returned by registration and the logins (Gson fills it by name).
 */
class RegisterLoginDataBean {
    var token: String? = null
}
