/*
 * Integer modes for the address page: choosing is 0, editing is 1.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

class AddressPageType {
    companion object {
        const val CHOOSE = 0
        const val EDIT = 1
    }
}
