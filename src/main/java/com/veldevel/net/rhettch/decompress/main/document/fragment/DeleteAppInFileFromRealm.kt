/*
 * Removes the stored records for one document by passing its filePath to AppInDataRealmUtils;
 * being suspending, it must be called from a coroutine.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

suspend fun deleteAppInFileFromRealm(docsBean: DocsListBean) {
    AppInDataRealmUtils.appInRealmDeleteFormPath(docsBean.filePath)
}
