/*
 * Sends two sentiment requests, and only when the user authorization string is non-empty;
 * otherwise nothing is sent and no callback runs. The fission request copies its returned rule
 * limits into shared AppBean fields and its reward and comment values into SentimentFunction, and
 * failures are ignored. The evaluation request posts a trigger type and a status, then sends
 * failure to one callback and the parsed result to another.
 */
package com.wy.net.rhettch.ardecompress.base_lib.sentiment

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.bean.SentimentEvaluationDataBean
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.interfacer.SentimentDataRequestCallback
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.interfacer.SentimentRequestCallback
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.model.SentimentEvaluationRequestModel
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.model.SentimentFissionRequestModel
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean

object SentimentRequestUtils {

    /**
     * 获取裂变功能信息
     */
   fun getSentimentFissionMessage(){

       if (AppBean.userAuthorization.isNotEmpty()) {
           val sentimentFissionRequestModel = SentimentFissionRequestModel()
           // No parameters are passed, and the result is read back from the model instance in
           // success, so the same model object must be kept for the callback.
           sentimentFissionRequestModel.getRequestData(null, object :ApiListener{
               override fun failrure(apiUtil: ApiUtil?) {
                   //不做处理
               }
               override fun success(apiUtil: ApiUtil?) {
                   val data = sentimentFissionRequestModel.fissionDataBean
                   // Each rule value overwrites a global limit; if the request fails, the earlier
                   // limits stay as they were.
                   AppBean.usageFunctionMaxTimes =data.rule.function_count
                   AppBean.cancelVIPDialogMaxTimes = data.rule.cancel_count
                   AppBean.usageAppMaxDays = data.rule.usage_days
                   AppBean.openAppMaxTimes = data.rule.open_app_count
                   AppBean.clickBuyButtonMaxTimes = data.rule.purchase_count
                   AppBean.popFrequencyControlDays = data.rule.limit_days
                   AppBean.usageStrategyMaxDays = data.rule.enable_days
                   SentimentFunction.rewardType = data.rule.reward_type
                   SentimentFunction.rewardValue = data.rule.reward_value
                   // Comment status comes from the user section of the response, while every other
                   // value comes from the rule section.
                   SentimentFunction.commentStatus =data.user.is_comment
               }
           })
       }

   }


    /**
     * 提交评价结果
     */
    fun postEvaluationStatus(triggerType: String ,status: String,callBack: SentimentRequestCallback,dataCallback : SentimentDataRequestCallback<SentimentEvaluationDataBean>) {
        if (AppBean.userAuthorization.isNotEmpty()) {
            val sentimentEvaluationRequestModel = SentimentEvaluationRequestModel()
            // The request body holds exactly two keys, triggerType and status.
            sentimentEvaluationRequestModel.postRequestData(HashMap<String?, String?>().apply{
                this["triggerType"] = triggerType
                this["status"] = status
            },object :ApiListener{
                override fun failrure(apiUtil: ApiUtil?) {
                    // Failure is reported as code 0 with an empty message, without passing on any
                    // detail from apiUtil.
                    callBack?.onFailCallBack(0,"")
                }
                override fun success(apiUtil: ApiUtil?) {

                    // Only dataCallback is called on success; callBack is used only for failure.
                    dataCallback.onDataCallBack(sentimentEvaluationRequestModel.evaluationDataBean)
                }
            })
        }
    }


}
