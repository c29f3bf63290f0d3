/*
 * Result codes sent back to a caller. Most are the matching request code plus one: PIC_CHOOSE
 * 0x2010 gives PIC_CHOOSE_RESULT 0x2011.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

class ActivityResultCode {
    companion object {

        /** 去除小红点（消息已读：清点状态） */
        const val REMOVE_RED_DOTS = 0x4011
        /**
         * Follows REMOVE_RED_DOTS at 0x4012; neither has a matching request code.
         */
        const val FEED_BACK_RED_DOT = 0x4012

        /** 图片选择 */
        const val PIC_CHOOSE_RESULT = 0x2011

        /** 图片裁剪 */
        const val PIC_CROP_RESULT = 0x2021

        /** 添加地址 */
        const val ADD_ADDRESS_RESULT = 0x2031

        /** 绑定电子身份 */
        const val BINDING_ACCOUNT_RESULT = 0x2041

        /** 订单确认-添加地址结果 */
        const val ORDER_CHOOSE_ADDRESS_RESULT = 0x3011

    }
}
