/*
 * Realm-persisted record for a file path, holding its creation time, a collect flag, a last visit
 * time and a latest-visit flag. Realm stores each field as a column and identifies each object by
 * mainKeyID.
 */
package com.veldevel.net.rhettch.decompress.database.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * @Description: 数据库数据
 */
public class AppInData extends RealmObject {

    @PrimaryKey
    private int mainKeyID = 0;
    private String filePath = "";
    /**
     * Boxed fields get non-null defaults, so a fresh object's getters return 0L or false rather
     * than null. The setters still accept null.
     */
    private Long createTime = 0L;
    private Boolean isCollect = false;
    private Long latestVisitTime = 0L;
    private String folderName = "";
    /**
     * Defaults to true, unlike isCollect, so a new record is flagged as latest-visit until set
     * otherwise.
     */
    private Boolean isLatestVisitFile = true;

    public int getMainKeyID() {
        return mainKeyID;
    }

    public void setMainKeyID(int mainKeyID) {
        this.mainKeyID = mainKeyID;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Boolean isCollect) {
        this.isCollect = isCollect;
    }

    public Long getLatestVisitTime() {
        return latestVisitTime;
    }

    public void setLatestVisitTime(Long latestVisitTime) {
        this.latestVisitTime = latestVisitTime;
    }

    public Boolean getIsLatestVisitFile() {
        return isLatestVisitFile;
    }

    public void setIsLatestVisitFile(Boolean isLatestVisitFile) {
        this.isLatestVisitFile = isLatestVisitFile;
    }
}
