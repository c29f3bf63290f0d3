/*
 * Fetches the user's points history and maps each record to a ScoreDetailListBean in dataList for
 * display. getListData triggers the request, and the data callback hands the records to
 * setListData. setListData clears the list, rebuilds it in the order the records arrive, and then
 * calls callBack with true.
 */
package com.veldevel.net.rhettch.decompress.club.viewmodel

import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.toTimeForHbar
import com.veldevel.net.rhettch.decompress.club.model.ScoreDetailDataBean
import com.veldevel.net.rhettch.decompress.club.model.ScoreDetailListBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class ScoreDetailViewModel: BaseViewMode() {
    var dataList:ObservableArrayList<ScoreDetailListBean> = ObservableArrayList()
    fun getListData(callBack:(Boolean)->Unit){
         getIntegralDetail(callBack)
    }

    /**
     * An empty data list yields an empty dataList and still signals true.
     */
    private fun setListData(data:ObservableArrayList<ScoreDetailDataBean>,callBack:(Boolean)->Unit){
        dataList.clear()
        for(dataBean in data){
            dataList.add(
                ScoreDetailListBean(0).apply {
                    // Type codes 0 to 3 each pick both a label and a mark word: invitation code,
                    // sign-in, goods exchange or expiry. Any other code sets neither field.
                    when(dataBean.type)
                    {
                        0->{ type = ActivityMgr.getContext().getString(R.string.exchange_invitation_code_text)
                            mark = ActivityMgr.getContext().getString(R.string.invitation_code_text)}
                        1->{type = ActivityMgr.getContext().getString(R.string.score_sign_in_text)
                            mark = ActivityMgr.getContext().getString(R.string.add_text)}
                        2->{type = ActivityMgr.getContext().getString(R.string.exchange_goods_text)
                            mark = ActivityMgr.getContext().getString(R.string.exchange_text)}
                        3->{
                            type = ActivityMgr.getContext().getString(R.string.score_overdue_text)
                            mark = ActivityMgr.getContext().getString(R.string.overdue_text)
                        }
                    }
                    // The value is shown as its plain toString, with no sign or unit added.
                    score = dataBean.value.toString()
                    createDate =  toTimeForHbar(dataBean.create_date)
                    state = dataBean.state
                    // This must run after createDate is set, since it joins the mark word and the
                    // formatted date with one space. For example, a sign-in row gives add_text
                    // followed by the date.
                    markCreateTime = "$mark $createDate"
                }
            )
        }
        callBack.invoke(true)
    }

    private fun getIntegralDetail(callBack:(Boolean)->Unit){

        UserRequestUtils.getInstance().getIntegralDetail(object : UserDataRequestCallback<ObservableArrayList<ScoreDetailDataBean>>{
            override fun onDataCallBack(data: ObservableArrayList<ScoreDetailDataBean>) {
                setListData(data,callBack)
            }

        })
    }

}
