/*
 * Turns the trial dialog's boolean result into an action: on confirmation it runs
 * fragment.clickLogic with the stored click type, bean and item, and on refusal it does nothing.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

internal class ClickConfirmCallback(
    private val fragment: DocsAllFileFragment,
    private val clickType: Int,
    private val docsBean: DocsListBean?,
    private val item: MultiItemEntity
) : (Boolean) -> Unit {
    /**
     * docsBean!! and the cast of item throw if the stored values are null or not DocsListBean.
     */
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.clickLogic(clickType, docsBean!!, item as DocsListBean)
        }
    }
}
