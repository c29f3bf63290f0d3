package com.veldevel.net.rhettch.decompress.filemanager

/**
 * The DOC_* and FILE_TYPE_* codes share one range, 0 to 24, with no gaps or repeats, so a single
 * Int names either kind; a new code needs a value not yet taken, such as 25.
 */
object FileContants {

    /**
     * Only the string value matters to code that reads the stored entry, so renaming the constant
     * is harmless but changing the string is not.
     */
    const val HANDLE_DOC_PATH = "handler_doc_path"
    const val PUT_DOC_TYPE = "selectDocType"

    /**文件类过滤*/
    const val DOC_ALL = 0

    /** PDF 转 WORD */
    const val DOC_PDF_TO_WORD = 1

    /** PDF 转 EXCEL */
    const val DOC_PDF_TO_EXCEL = 2

    /** PDF 转 PPT */
    const val DOC_PDF_TO_PPT = 3

    /** PDF 转 图片 */
    const val DOC_PDF_TO_PIC = 4

    /** PDF 转 TXT */
    const val DOC_PDF_TO_TXT = 5

    /** PDF 转 WEB */
    const val DOC_PDF_TO_WEB = 6

    /** WORD 转 PDF */
    const val DOC_WORD_TO_PDF = 7

    /** EXCEL 转 PDF */
    const val DOC_EXCEL_TO_PDF = 8

    /** PPT 转 PDF */
    const val DOC_PPT_TO_PDF = 9

    /** 图片 转 PDF */
    const val DOC_PIC_TO_PDF = 10

    /** CAD 转 PDF */
    const val DOC_CAD_TO_PDF = 11

    /** PDF 压缩 */
    const val DOC_PDF_COMPRESS = 12

    /** PDF 合并 */
    const val DOC_PDF_MERGE = 13

    /** PDF 拆分 */
    const val DOC_PDF_SPLIT = 14

    /** PDF 提取 */
    const val DOC_PDF_PICKUP = 15

    /** PDF 加密 */
    const val DOC_PDF_PROTECTED = 16

    /** PDF 解密 */
    const val DOC_PDF_DECRYPT = 17

    /** PDF 批量旋转 */
    const val DOC_PDF_ROTATE = 18

    /** zip文件 */
    const val FILE_TYPE_ZIP = 19

    /** doc文件 */
    const val FILE_TYPE_DOC = 20

    /** picture文件 */
    const val FILE_TYPE_PIC = 21

    /** video文件 */
    const val FILE_TYPE_VIDEO = 22

    /** audio文件 */
    const val FILE_TYPE_AUDIO = 23

    /** 磁盘 */
    const val FILE_TYPE_DISK = 24


    /**
     * These are plain vals, not const, so they are read through a getter and cannot appear as
     * annotation arguments.
     */
    val FILE_PDF_MEDIATYPE = "application/pdf"
    val FILE_TXT_MEDIATYPE = "text/plain"
    val FILE_HTML_MEDIATYPE = "text/html"

    val FILE_JPEG_MEDIATYPE = "image/jpeg"
    val FILE_PNG_MEDIATYPE = "image/png"
    val FILE_GIF_MEDIATYPE = "image/gif"
    val FILE_BMP_MEDIATYPE = "image/bmp"
    val FILE_WEBP_MEDIATYPE = "image/webp"

    val FILE_DWG_MEDIATYPE = "application/acad"
    val FILE_DXF_MEDIATYPE = "image/vnd.dxf"

    val FILE_WORD_MEDIATYPE = "application/msword"
    val FILE_EXCEL_MEDIATYPE = "application/vnd.ms-excel"
    val FILE_PPT_MEDIATYPE = "application/vnd.ms-powerpoint"
    /**
     * Legacy Office files and Open XML files carry different media types, so a Word, Excel or
     * PowerPoint check must match both.
     */
    val FILE_XLSX_MEDIATYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    val FILE_DOCX_MEDIATYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val FILE_PPTX_MEDIATYPE = "application/vnd.openxmlformats-officedocument.presentationml.presentation"

}
