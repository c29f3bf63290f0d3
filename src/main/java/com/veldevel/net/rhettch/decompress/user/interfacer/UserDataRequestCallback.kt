package com.veldevel.net.rhettch.decompress.user.interfacer

/**
 * @ Description 实现Activity 和Fragment接口回调
 *
 *
 */
interface UserDataRequestCallback<T> {

    /**
     * The payload as the request model parsed it.
     */
    fun onDataCallBack(data: T)
}
