/*
 * Submits the evaluation through ApiUtil and keeps the parsed result in evaluationDataBean, which
 * holds an empty bean until parseData runs.
 */
package com.veldevel.net.rhettch.decompress.base_lib.sentiment.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.bean.SentimentEvaluationDataBean;

import org.json.JSONObject;

/**
 * 提交评价结果
 */
public class SentimentEvaluationRequestModel extends ApiUtil {

    public SentimentEvaluationDataBean evaluationDataBean = new SentimentEvaluationDataBean();

    @Override
    protected void parseData(JSONObject jo) throws Exception {
        // The whole response maps onto the bean, which keeps only its data field.
        evaluationDataBean = new Gson().fromJson(jo.toString(), SentimentEvaluationDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.SUBMIT_EVALUATION_URL;
    }
}
