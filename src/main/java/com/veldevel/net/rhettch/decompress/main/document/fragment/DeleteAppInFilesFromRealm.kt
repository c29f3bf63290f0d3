/*
 * Suspending bulk delete of stored records by path; toList hands the helper a copy of the caller's
 * list.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils

suspend fun deleteAppInFilesFromRealm(deleteFiles: MutableList<String>) {
    AppInDataRealmUtils.appInRealmDeleteFormPaths(deleteFiles.toList())
}
