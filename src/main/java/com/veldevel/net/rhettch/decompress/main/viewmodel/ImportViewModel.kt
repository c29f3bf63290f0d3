/*
 * Builds the fixed menu for an import screen into dataList, an observable list that data-bound
 * views can follow. Entries built with ImportListBean(0) carry only a title, while those built
 * with ImportListBean(1) also carry a type code and an icon. The list reads as a create group
 * followed by an import group, each led by a title-only entry. Titles are looked up through
 * ActivityMgr's context at the moment getListData runs.
 */
package com.veldevel.net.rhettch.decompress.main.viewmodel

import androidx.databinding.ObservableArrayList

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.main.model.ImportListBean

class ImportViewModel : BaseViewMode() {
    var dataList: ObservableArrayList<ImportListBean> = ObservableArrayList<ImportListBean>()

    /**
     * Appends eight entries in a fixed order; dataList is not cleared first, so a second call
     * leaves sixteen.
     */
    fun getListData() {
        var bean = ImportListBean(0)
        bean.title = ActivityMgr.getContext().getString(R.string.new_create_text)
        dataList.add(bean)

        bean = ImportListBean(1)
        bean.type = 2
        bean.title = ActivityMgr.getContext().getString(R.string.record_audio_text)
        bean.icon = R.mipmap.import_record_audio_icon
        dataList.add(bean)

        bean = ImportListBean(1)
        bean.type = 3
        bean.title = ActivityMgr.getContext().getString(R.string.new_create_txt_text)
        bean.icon = R.mipmap.import_new_txt_icon
        dataList.add(bean)

        bean = ImportListBean(1)
        bean.type = 4
        bean.title = ActivityMgr.getContext().getString(R.string.take_photo_text)
        bean.icon = R.mipmap.import_take_photo_icon
        dataList.add(bean)

        bean = ImportListBean(1)
        bean.type = 5
        bean.title = ActivityMgr.getContext().getString(R.string.tape_video_text)
        bean.icon = R.mipmap.import_tape_video_icon
        dataList.add(bean)

        // Title-only entry that opens the second group, after the four create items.
        bean = ImportListBean(0)
        bean.title = ActivityMgr.getContext().getString(R.string.import_text)
        dataList.add(bean)

        bean = ImportListBean(1)
        bean.type = 7
        bean.title = ActivityMgr.getContext().getString(R.string.wx_import_text)
        bean.icon = R.mipmap.import_wx_icon
        dataList.add(bean)

        bean = ImportListBean(1)
        bean.type = 8
        bean.title = ActivityMgr.getContext().getString(R.string.qq_import_text)
        bean.icon = R.mipmap.import_qq_icon
        dataList.add(bean)
    }
}
