/*
 * Defines integer codes for document kinds and a DocsType annotation that limits annotated Int
 * values to a subset of them. Here PDF is code 2 and OTHER_ZIP is code 15.
 */
package com.veldevel.net.rhettch.decompress.main.document.model

import androidx.annotation.IntDef

/**
 * Only codes 0 through 15 are listed, so AUDIO, VIDEO and UNKNOWN are outside this list, and lint
 * would flag them on a DocsType value.
 */
@IntDef(
    docsType.ALL, docsType.FLODER, docsType.PDF,
    docsType.PDF_ENCRYPTION, docsType.WORD, docsType.EXCEL,
    docsType.PPT, docsType.PIC, docsType.TXT, docsType.WEB,
    docsType.CAD, docsType.ZIP, docsType.Z7Z, docsType.RAR,
    docsType.APK, docsType.OTHER_ZIP
)
/**
 * SOURCE retention keeps the annotation for lint and the compiler only, not at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DocsType {
}

/**
 * Constants sit in a companion object as const vals, so they are compile-time constants that the
 * IntDef list can reference.
 */
class docsType {


    companion object {
        //列表的所有内容
        const val ALL = 0

        //文件夹
        const val FLODER = 1

        //PDF文档
        const val PDF = 2

        //加密的PDF文档
        const val PDF_ENCRYPTION = 3

        //WORD文档
        const val WORD = 4

        //excel文档
        const val EXCEL = 5

        //PPT文档
        const val PPT = 6

        //图片类型
        const val PIC = 7

        //TXT文档
        const val TXT = 8

        //网页文档
        const val WEB = 9

        //CAD文档
        const val CAD = 10

        //ZIP 文档类型
        const val ZIP = 11

        //7z压缩包
        const val Z7Z = 12

        //RAR压缩包
        const val RAR = 13

        //apk文件
        const val APK = 14

        /**
         * 其他压缩类型
         */
        const val OTHER_ZIP = 15

        /**
         * 音频
         */
        const val AUDIO = 16

        /**
         * 视频
         */
        const val VIDEO = 17

        /**
         * 未知的文档类型
         */
        const val UNKNOWN = 20
    }
}
