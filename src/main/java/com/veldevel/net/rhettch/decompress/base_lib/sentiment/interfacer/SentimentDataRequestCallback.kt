/*
 * Generic callback that hands a request's result, typed as T, to the caller.
 */
package com.veldevel.net.rhettch.decompress.base_lib.sentiment.interfacer

interface SentimentDataRequestCallback<T> {
    fun onDataCallBack(data: T)
}
