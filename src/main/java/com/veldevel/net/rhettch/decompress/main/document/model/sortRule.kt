/*
 * Defines the two sort directions, 0 for descending and 1 for ascending, plus a SortRule
 * annotation for them.
 */
package com.veldevel.net.rhettch.decompress.main.document.model

import androidx.annotation.IntDef

@IntDef(sortRule.DESESCENDING, sortRule.SEQUENCE)
@Retention(AnnotationRetention.SOURCE)
annotation class SortRule 

class sortRule {
    companion object {
        // 从大到小;
        const val DESESCENDING = 0

        // 从小到大
        const val SEQUENCE = 1
    }
}
