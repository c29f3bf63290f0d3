/*
 * Loads the points-exchange product list from UserRequestUtils and turns each returned item into a
 * display row in dataList. getListData starts the request, and the data callback passes the items
 * to setListData. setListData rebuilds dataList and then reports true to the caller's callBack. A
 * failed request only shows a toast.
 */
package com.veldevel.net.rhettch.decompress.club.viewmodel

import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.club.model.IntegralPdDataBean
import com.veldevel.net.rhettch.decompress.club.model.IntegralProductListBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class IntegralProductViewModel:BaseViewMode() {
    /**
     * The list is cleared and refilled on each load rather than replaced, so anything bound to
     * this instance stays attached.
     */
    var dataList:ObservableArrayList<IntegralProductListBean> = ObservableArrayList()
    fun getListData(callBack:(Boolean)->Unit){
        getIntegralPD(callBack)
    }

    private fun setListData(data: ObservableArrayList<IntegralPdDataBean>?, callBack:(Boolean)->Unit){
        dataList.clear()
        // A null or empty response leaves dataList empty but still reaches the callBack with true.
        if(data != null && data.size>0){
            for(dataBean in data){
                dataList.add(
                    IntegralProductListBean(0).apply {
                        this.icon = R.mipmap.ic_integral_pd_icon
                        // The points value is passed as a string into the num_score_text format
                        // resource.
                        this.integral = ActivityMgr.getContext().getString(R.string.num_score_text,dataBean.integral.toString())
                        this.productId = dataBean.productId
                        // This localizes the id for display: for example, "7dayvip" becomes "7",
                        // then the day_text string, then "VIP". Both replacements are
                        // case-sensitive.
                        this.productName = dataBean.productId.replace("day",ActivityMgr.getContext().getString(R.string.day_text)).replace("vip","VIP")
                    }
                )
            }
        }
        callBack.invoke(true)
    }

    private fun getIntegralPD(callBack:(Boolean)->Unit){
        UserRequestUtils.getInstance().getIntegralPD(object : UserDataRequestCallback<ObservableArrayList<IntegralPdDataBean>>{
            override fun onDataCallBack(data: ObservableArrayList<IntegralPdDataBean>) {
               setListData(data,callBack)
            }

        },object : UserRequestCallback{
            override fun onSuccessCallBack(success: String) {

            }

            // Falls back to the generic request_response_fail text when the server message is
            // empty.
            override fun onFailCallBack(code: Int, message: String) {
                if(TextUtils.isEmpty(message))
                    ToastTool.showToast(ActivityMgr.getContext().getString(R.string.request_response_fail), ActivityMgr.getContext(), Toast.LENGTH_SHORT)
                else
                    ToastTool.showToast(message,ActivityMgr.getContext(), Toast.LENGTH_SHORT)
            }
        })
    }
}
