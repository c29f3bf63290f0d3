/*
 * Declares the listener that bottom sheets call: a cancel hook, plus okClickLogic overloads that
 * pass an optional item and a click type.
 */
package com.veldevel.net.rhettch.decompress.main.dialog

import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

interface BottomDialogInterface {
    fun cancelClickLogic()
    fun okClickLogic(bean: Any? = null, clickType: Int) {}
    fun okClickLogic(docsBean: DocsListBean? = null, clickType: Int)
}
