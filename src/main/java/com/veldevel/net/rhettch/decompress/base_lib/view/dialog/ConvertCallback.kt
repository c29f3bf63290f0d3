/*
 * Declares a one-method callback that receives a single string.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

interface ConvertCallback {
    fun callBack(content:String)
}
