/*
 * Hands a rename's old and new paths to the Realm helper so stored file paths can be rewritten.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils

fun updateRenamedFilePaths(oldPath: String, newPath: String) {
    AppInDataRealmUtils.updateFilePathsInDatabase(oldPath, newPath)
}
