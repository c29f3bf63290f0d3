/*
 * Callback pair: failure reports a code and message, success delivers string content.
 */
package com.veldevel.net.rhettch.decompress.base_lib.sentiment.interfacer

/**
 * 舆论请求回调接口
 * */
interface SentimentRequestCallback {
    fun onFailCallBack(code: Int, message: String)
    fun onSuccessCallBack(content: String)
}
