package com.veldevel.net.rhettch.decompress.main.document.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * itemType chooses the row layout: cell for a file row, empty for the placeholder.
 */
public class DocsListBean implements MultiItemEntity {
    public static final int cell = 0;
    public static final int empty = 1;

    @ItemType
    private int itemType;
    private String title = "";
    private int icon = 0;
    private long createTime = 0;
    private long size = 0;
    private String infor = "";

    /**
     * Stays PDF until a caller sets another type.
     */
    @DocsType
    private int type = docsType.PDF;
    private String extension = "";
    private String filePath = "";
    private boolean collect = false;
    private boolean selected = false;
    private int sortNum = 0;
    private String password = "";
    private boolean isProtected = false;

    public DocsListBean(@ItemType int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getInfor() { return infor; }
    public void setInfor(String infor) { this.infor = infor; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public boolean getCollect() { return collect; }
    public void setCollect(boolean collect) { this.collect = collect; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getSortNum() { return sortNum; }
    public void setSortNum(int sortNum) { this.sortNum = sortNum; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public boolean isProtected() { return isProtected; }
    public void setProtected(boolean isProtected) { this.isProtected = isProtected; }
}
