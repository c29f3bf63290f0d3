package com.veldevel.net.rhettch.decompress.user.interfacer

/**
 * @ Description 实现Activity 和Fragment接口回调
 *
 *
 */
interface UserDataRequestCallback<T> {

    /**
     * The payload is nullable, so every implementation must handle a null value.
     */
    fun onDataCallBack(data: T?)
}
