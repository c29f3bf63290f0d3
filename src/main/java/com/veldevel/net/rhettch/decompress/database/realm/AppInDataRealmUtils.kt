/*
 * Wraps create, read, update and delete operations on AppInData records in Realm, and every
 * function opens the default instance for its own call. Records carry an integer mainKeyID and are
 * mostly looked up by exact filePath. The single-field updates fetch the first match and then
 * change one field inside a write transaction. A rename can move a whole directory subtree by path
 * prefix. Size and maximum-key queries let callers pick the next key before calling appInDataAdd.
 */
package com.veldevel.net.rhettch.decompress.database.realm

import com.veldevel.net.rhettch.decompress.database.data.AppInData
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes

object AppInDataRealmUtils {


    /**
     * 文件的每条数据
     * filePath 文件地址
     * isCollect 是否收藏
     * latestVisitTime 最近访问时间
     * createTime 创建时间
     */
    fun appInDataAdd(mainKeyID: Int, filePath: String) {
        val instance = Realm.getDefaultInstance()
        // Reads the file's attributes from disk, so the path must exist when the record is added;
        // createTime and latestVisitTime both start at its creation time in milliseconds.
        val basicFileAttributes: BasicFileAttributes =
            Files.readAttributes(Paths.get(filePath), BasicFileAttributes::class.java)
        val creationTime = basicFileAttributes.creationTime().toMillis()
        val appInData = AppInData()
        appInData.mainKeyID = mainKeyID
        appInData.filePath = filePath
        appInData.createTime = creationTime
        appInData.isCollect = false
        appInData.latestVisitTime = creationTime
        // Inserting needs a write transaction; copyToRealm stores a managed copy, and appInData
        // itself stays unmanaged.
        instance.beginTransaction()
      instance.copyToRealm(appInData)
        instance.commitTransaction()
        instance.close()
    }


    /**
     * 根据文件路径更改收藏状态
     */
    fun updateCollectStatusFormPath(filePath: String, isCollect: Boolean) {
        val instance = Realm.getDefaultInstance()
        val appInData =
            instance.where(AppInData::class.java).equalTo("filePath", filePath).findFirst()
        // The lookup runs before the transaction; if no record has this path, the safe call skips
        // the write and an empty transaction is committed.
        instance.beginTransaction()
        appInData?.isCollect = isCollect
        instance.commitTransaction()
        instance.close()
    }

    /**
     * 根据文件路径更改访问时间
     */
    fun updateLatesVisitTimeFormPath(filePath: String, visiteTime: Long) {
        val instance = Realm.getDefaultInstance()
        val appInData =
            instance.where(AppInData::class.java).equalTo("filePath", filePath).findFirst()
        instance.beginTransaction()
        // Follows the same lookup-then-write pattern as the collect update, so an unmatched path
        // changes nothing.
        appInData?.latestVisitTime = visiteTime
        instance.commitTransaction()
        instance.close()
    }

    /**
     * 更改文件路径点击状态
     */
    fun updateIsLatesVisitFileFormPath(filePath: String, isLatestVisitFile: Boolean) {
        val instance = Realm.getDefaultInstance()
        val appInData =
            instance.where(AppInData::class.java).equalTo("filePath", filePath).findFirst()
        instance.beginTransaction()
        appInData?.isLatestVisitFile = isLatestVisitFile
        instance.commitTransaction()
        instance.close()
    }

    /**
     * 更改文件路径
     */

    fun updateCollectFilePathFormPath(filePath: String, newPath: String) {
        val instance = Realm.getDefaultInstance()
        val appInData =
            instance.where(AppInData::class.java).equalTo("filePath", filePath).findFirst()
        instance.beginTransaction()
        // Only the first record with exactly the old path is renamed; paths under it are handled
        // by updateFilePathsInDatabase.
        appInData?.filePath = newPath
        instance.commitTransaction()
        instance.close()
    }

    fun updateFilePathsInDatabase(oldPathPrefix: String, newPathPrefix: String) {
        val realm = Realm.getDefaultInstance()

        // 查询以旧路径开头的文件: the path itself and those under it ("/a/b/x.zip", not "/a/b.zip")
        val appInDataList = realm
            .where(AppInData::class.java)
            .beginsWith("filePath", oldPathPrefix)
            .findAll()
            .filter { it.filePath == oldPathPrefix || it.filePath.startsWith("$oldPathPrefix/") }

        // The filter turns the results into a plain list of managed objects, so their fields can
        // still be written inside this transaction.
        realm.executeTransaction {
            // 遍历查询结果并更新路径
            for (appInData in appInDataList) {
                val oldPath = appInData.filePath
                // Replaces the first occurrence literally: with prefix "/a/b" and new prefix "/c",
                // "/a/b/x.zip" becomes "/c/x.zip".
                val newPath = oldPath.replaceFirst(oldPathPrefix, newPathPrefix)
                appInData.filePath = newPath
            }
        }
        realm.close()
    }

    /**
     * 根据文件路径删除本定数据
     */
    fun appInRealmDeleteFormPath(filePath: String) {
        val instance = Realm.getDefaultInstance()
        val appInData =
            instance.where(AppInData::class.java).equalTo("filePath", filePath).findFirst()
        // When no record matches, the transaction still runs and deletes nothing.
        instance.executeTransaction { if (appInData != null) appInData.deleteFromRealm() }
        instance.close()

    }


    /**
     * 批量路径数据
     */
    fun appInRealmDeleteFormPaths(filePaths: List<String>) {
        // use closes the instance even if the transaction throws.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where(AppInData::class.java)
                    .`in`("filePath", filePaths.toTypedArray())
                    .findAll().deleteAllFromRealm()
            }
        }
    }

    /**
     * 全部路径数据
     */
    fun appInRealmDeleteFormAll() {
        val realm = Realm.getDefaultInstance()
        val results: RealmResults<AppInData> = realm.where(AppInData::class.java).findAll()
        realm.executeTransaction {
            results.deleteAllFromRealm()
        }
        realm.close()
    }


    /**
     * 查询数据
     */
    fun queryAllAppInDatas(isDescending: Boolean): List<AppInData?>? {
        val instance = Realm.getDefaultInstance()
        val realmResults: RealmResults<AppInData> =
            instance.where(AppInData::class.java).findAll()
        // When isDescending is false, the sort is by createTime ascending, oldest first.
        val appInDatas = if (isDescending) realmResults.sort("createTime", Sort.DESCENDING) else realmResults.sort("createTime")
        // Returns unmanaged copies that are not tied to the Realm instance.
        return instance.copyFromRealm(appInDatas)
    }


    /**
     * 查询指定数据
     * @param path
     * @return AppInData?
     */
    fun queryAppInDataByFilePath(path: String): AppInData? {
        // Returns a managed object from the default instance, or null when no record has exactly
        // this path; FileSaveUtil relies on the null case to detect new paths.
        return Realm.getDefaultInstance().where(AppInData::class.java)
            .equalTo("filePath", path)
            .findFirst()

    }

    /**
     * 根据mainKeyID查询指定数据
     * @param mainKeyID
     * @return AppInData?
     */
    fun queryAppInDataById(mainKeyID: Int): AppInData? {
        return Realm.getDefaultInstance().where(AppInData::class.java)
            .equalTo("mainKeyID", mainKeyID)
            .findFirst()

    }

    /**
     * 查询Realm库数量
     *
     * @return Int?
     */
    fun queryAllRealmDataSize(): Int? {
        val realm = Realm.getDefaultInstance()
        val realmResults: RealmResults<AppInData> =
            realm.where(AppInData::class.java).findAll()
        // The size is read before close, because the results cannot be used once the instance is
        // closed.
        val size = realmResults.size
        realm.close()
        return size
    }

    /**
     * 获取库中mainKey的最大值，也就是数据库表中的主键（主码）值
     * @return Int
     */
    @get:JvmName("maxMainKeyID")
    val maxMainKeyIDId: Int get() = getMaxMainKeyIDId()

    fun getMaxMainKeyIDId(): Int {
        val realm = Realm.getDefaultInstance()
        val realmQuery = realm.where(AppInData::class.java)
        val results = realmQuery.findAll()
        // With no rows, max returns null and the !! below throws; FileSaveUtil only calls this
        // after checking that the size is above zero.
        val res = results.max("mainKeyID")
        realm.close()
        return res!!.toInt()
    }

}
