/*
 * Declares a one-method, no-argument callback that implementers fill in.
 */
package com.veldevel.net.rhettch.decompress.main.callback

interface DocumentAddCallback {
    fun onCallBack()
}
