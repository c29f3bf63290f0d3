/*
 * Limits annotated fields and parameters to DocsListBean.cell or DocsListBean.empty; kept in
 * source only.
 */
package com.veldevel.net.rhettch.decompress.main.document.model

import androidx.annotation.IntDef

@IntDef(DocsListBean.cell, DocsListBean.empty)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class ItemType
