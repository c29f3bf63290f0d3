/*
 * Reports an item's selection toggle, and a number for a tab position, back to a listener.
 */
package com.veldevel.net.rhettch.decompress.document.interfacer

import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

interface FileSelectCallback {
    fun onCallBack(data: DocsListBean, isAdd: Boolean);
    fun onUpdateTabCallBack(postion:Int, number:Int);
}
