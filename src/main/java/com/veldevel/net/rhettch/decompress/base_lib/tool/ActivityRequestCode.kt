/*
 * Integer request codes for activities started for a result, so the result handler can tell which
 * launch has returned.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

class ActivityRequestCode {
    /**
     * Each value here is distinct; a new code must not reuse an existing one such as 0x2010.
     */
    companion object {
        /** 图片选择 */
        const val PIC_CHOOSE = 0x2010

        /** 图片裁剪 */
        const val PIC_CROP = 0x2020

        /**  个人信息-使用相机 */
        const val USE_CAMERA = 0x1010

        /** 新增地址 */
        const val ADD_ADDRESS = 0x2030

        /**  绑定电子身份 */
        const val BINDING_ACCOUNT = 0x2040

        /** 订单确认-添加地址*/
        const val ORDER_CHOOSE_ADDRESS = 0x3010
    }
}
