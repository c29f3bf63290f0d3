/*
 * Callback contract that reports a request's failure with a code and message, or its success with
 * string content.
 */
package com.veldevel.net.rhettch.decompress.user.interfacer

/**
 * @ Description 实现Activity 和Fragment接口回调
 *
 *
 */
interface UserRequestCallback {

    fun onFailCallBack(code: Int, message: String)

    fun onSuccessCallBack(content: String)
}
