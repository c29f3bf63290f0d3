/*
 * Integer action codes from 1 to 15. Codes 1 to 11 open gift, sign-in and feed-task items, 12 to
 * 14 start chicken animations, and 15 opens the friends entry.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

class BoonOperation {
    companion object {
        const val OPEN_EXCHANGE_GIFT = 1
        const val OPEN_GET_FEED_TASK = 2
        const val OPEN_GIFT_FOR_READING = 3
        const val OPEN_GIFT_FOR_FEEDING = 4
        const val OPEN_ACCOUNT_SIGN = 5
        const val OPEN_GIFT_FOR_BINDING = 6
        const val OPEN_GIFT_FOR_COLLECTING = 7
        const val OPEN_GIFT_FOR_INVITE_FRIEND = 8
        const val OPEN_FEED_TASK_FOR_CLEAR_SHIT = 9
        const val OPEN_FEED_TASK_FOR_DRINK_WATER = 10
        const val OPEN_FEED_TASK_FOR_PLAY_WITH_CHICKEN = 11

        /**
         * The animation codes continue the same numbering, so no two codes in this object share a
         * value.
         */
        const val START_CLEAR_SHIT_ANIMATION = 12
        const val START_CHICK_DRINK_WATER_ANIMATION = 13
        const val START_INTERACTIVE_ANIMATION_WITH_CHICKEN = 14

        const val START_OPEN_MY_FRIEND = 15


    }
}
