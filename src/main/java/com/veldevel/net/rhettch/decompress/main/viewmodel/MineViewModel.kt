/*
 * Builds the rows of a profile-style menu into fragmentList, an observable list for data-bound
 * views. Rows are MineListBean objects, and the constructor argument groups them. Two untitled
 * rows are made with 0 and 1, an optional row with 2, and six titled rows with 3. Each titled row
 * has a string resource title and an icon.
 */
package com.veldevel.net.rhettch.decompress.main.viewmodel

import androidx.databinding.ObservableArrayList

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.main.model.MineListBean
import com.veldevel.net.rhettch.decompress.unit.AppContanst

class MineViewModel : BaseViewMode() {
    var fragmentList: ObservableArrayList<MineListBean> = ObservableArrayList<MineListBean>()

    fun getListData() {
        // Clearing first makes repeated calls rebuild the list instead of appending to it.
        fragmentList.clear()
        var bean = MineListBean(0)
        fragmentList.add(bean)

        bean = MineListBean(1)
        fragmentList.add(bean)

        // The club row appears only when user data has been loaded and its systemState is 0. In
        // that case the list has eight rows, and otherwise seven, so every later row moves by one
        // position.
        if (AppContanst.userMessageData != null && AppContanst.userMessageData!!.systemState == 0) {
            bean = MineListBean(2)
            bean.title = ActivityMgr.getContext().getString(R.string.club_text)
            bean.icon = R.mipmap.mine_club_icon
            fragmentList.add(bean)
        }

        bean = MineListBean(3)
        bean.title = ActivityMgr.getContext().getString(R.string.setting_text)
        bean.icon = R.mipmap.ic_mine_setting_icon
        fragmentList.add(bean)

        bean = MineListBean(3)
        bean.title = ActivityMgr.getContext().getString(R.string.feedback_text)
        bean.icon = R.mipmap.ic_mine_feedback_icon
        fragmentList.add(bean)

        bean = MineListBean(3)
        bean.title = ActivityMgr.getContext().getString(R.string.contact_us_text)
        bean.icon = R.mipmap.ic_mine_contact_icon
        fragmentList.add(bean)

        bean = MineListBean(3)
        bean.title = ActivityMgr.getContext().getString(R.string.user_protocol_text)
        bean.icon = R.mipmap.ic_mine_protocol_icon
        fragmentList.add(bean)

        bean = MineListBean(3)
        bean.title = ActivityMgr.getContext().getString(R.string.privacy_policy_text)
        bean.icon = R.mipmap.ic_mine_privacy_policy_icon
        fragmentList.add(bean)

        bean = MineListBean(3)
        bean.title = ActivityMgr.getContext().getString(R.string.subscribe_protocol_text)
        bean.icon = R.mipmap.ic_mine_subscribe_protocol_icon
        fragmentList.add(bean)
    }
}
