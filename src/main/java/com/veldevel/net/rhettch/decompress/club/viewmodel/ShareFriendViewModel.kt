/*
 * Loads the invite history and prepares two lists for the share-friends screen. dataList always
 * gets two fixed rows, built with 0 and 1. userList gets one row per invited user, with a partly
 * hidden phone number. getListData starts the request and the data callback runs setListData,
 * which stores the whole response in inviteHistoryDataBean before calling callBack with true.
 */
package com.veldevel.net.rhettch.decompress.club.viewmodel

import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.club.model.InviteHistoryDataBean
import com.veldevel.net.rhettch.decompress.club.model.InviteUserListBean
import com.veldevel.net.rhettch.decompress.club.model.ShareFriendListBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class ShareFriendViewModel:BaseViewMode() {
    var dataList:ObservableArrayList<ShareFriendListBean> = ObservableArrayList()
    var userList:ObservableArrayList<InviteUserListBean> = ObservableArrayList()
    /**
     * Holds the latest response; it is reassigned, not updated in place, on each load.
     */
    var inviteHistoryDataBean:InviteHistoryDataBean = InviteHistoryDataBean()
    fun getListData(callBack:(Boolean)->Unit){
        getInviteHistory(callBack)
    }

    private fun setListData(data:InviteHistoryDataBean?,callBack:(Boolean)->Unit){
        dataList.clear()
        userList.clear()
        dataList.add(ShareFriendListBean(0))
        dataList.add(ShareFriendListBean(1))
        inviteHistoryDataBean = data!!
        if(data.list != null && data.list.size>0){
            for(dataBean in data.list){
                userList.add(
                    InviteUserListBean(0).apply {
                        this.phoneNum = hidePhoneNum(dataBean.phone)
                        this.date = dataBean.date
                    }
                )
            }
        }else{
            // With no invitees, a single row built with 1 is added instead, so userList is never
            // left empty.
            userList.add(InviteUserListBean(1))
        }

        callBack.invoke(true)
    }

    // Masks the middle digits of numbers with at least 10 characters
    private fun hidePhoneNum(phoneNum:String):String{
        var phone = ""
        if(phoneNum.length>=10){
            // replaceRange swaps indices 3 through 6, so "0123456789" becomes "012****789".
            // Strings shorter than ten characters are returned unchanged.
            phone = phoneNum.replaceRange(3,7,"****")

        }else{
            phone = phoneNum
        }
        return phone
    }

    private fun getInviteHistory(callBack:(Boolean)->Unit){
        UserRequestUtils.getInstance().getInviteHistory(object : UserDataRequestCallback<InviteHistoryDataBean>{
            override fun onDataCallBack(data: InviteHistoryDataBean) {
                setListData(data,callBack)
            }

        })
    }

}
