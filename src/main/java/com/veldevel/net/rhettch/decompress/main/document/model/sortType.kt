/*
 * Defines four sort keys as codes 0 to 3 (creation time, name, size, type) and a SortType
 * annotation accepting only these.
 */
package com.veldevel.net.rhettch.decompress.main.document.model

import androidx.annotation.IntDef

@IntDef(sortType.CREATE_TIME, sortType.FILE_NAME, sortType.FILE_SIZE, sortType.FILE_TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SortType 

class sortType { 
        companion object{
            /**
             * Code 0 is also DocsSortBean's default sortType, so new beans sort by creation time.
             */
            const val CREATE_TIME = 0

            //文件名
            const val FILE_NAME = 1

            //文件size
            const val FILE_SIZE = 2

            //文件类型
            const val FILE_TYPE = 3
        }

}
