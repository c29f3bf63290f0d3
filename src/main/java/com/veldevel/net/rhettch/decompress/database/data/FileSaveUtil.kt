/*
 * Adds a file path to the Realm store under the next integer key, returning true only when that
 * path was not already recorded.
 */
package com.veldevel.net.rhettch.decompress.database.data

import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils

object FileSaveUtil {

    fun saveFileToRealm(filePath: String): Boolean {
        val maxMainKeyID: Int
        val size = AppInDataRealmUtils.queryAllRealmDataSize()
        if (size!! > 0) {
            maxMainKeyID = AppInDataRealmUtils.getMaxMainKeyIDId()
        }else{
            // With an empty store the size is 0, so the new key becomes 1; otherwise it is the
            // current maximum plus one.
            maxMainKeyID = AppInDataRealmUtils.queryAllRealmDataSize()!!
        }
        val createMainKeyID = maxMainKeyID + 1
        if (AppInDataRealmUtils.queryAppInDataByFilePath(filePath) == null) {
            AppInDataRealmUtils.appInDataAdd(createMainKeyID, filePath)
           FileManagerUtils.getAppInFileDatas()
            return true
        }
        return false
    }

}
