package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.IOException

/**
 * Keeps the public IP address (plain text) as AppBean.userAddress; a failure leaves it as it was.
 */
class UserAddressCallback : Callback {

    override fun onResponse(call: Call, response: Response) {
        val address = response.body?.string()?.trim() ?: ""
        if (response.isSuccessful && address.isNotEmpty()) {
            AppBean.userAddress = address
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }
}
