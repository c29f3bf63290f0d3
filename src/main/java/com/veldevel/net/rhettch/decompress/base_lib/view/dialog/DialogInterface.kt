/*
 * Callbacks a dialog fires: confirm with text, plain confirm, cancel.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

interface DialogInterface {
    /**
     * 确认回调
     */
    fun callBack(content:String)

    fun okClickLogic()

    fun cancelClickLogic()
}
