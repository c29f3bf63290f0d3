/*
 * Declares a listener whose one method takes two untyped arguments, both defaulting to null.
 */
package com.veldevel.net.rhettch.decompress.main.dialog

interface BottomCompressDialogInterface {
    fun onStartCompress(entity: Any? = null, nickName: Any? = null)
}
