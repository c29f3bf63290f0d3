/*
 * Holds the settings screen rows in an observable list, which getListData fills with a single
 * account-cancel entry.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel

import androidx.databinding.ObservableArrayList

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.SettingListBean

/**
 * 设置界面的ViewModel
 * */
class SettingViewModel : BaseViewMode() {

    /**
     * 设置页面列表数据
     * */
    var dataList = ObservableArrayList<SettingListBean>()

    /**
     * 获取列表数据
     * */
    fun getListData() {
        // Rows are appended, not replaced, so calling getListData again adds a duplicate entry.
        dataList.apply {
            SettingListBean(0).let {
                it.title = ActivityMgr.getContext().getString(R.string.cancel_account_text)
                add(it)
            }
        }
    }

}
