/*
 * Fetches the review prompt settings through ApiUtil and stores them in fissionDataBean, which
 * holds defaults until parseData runs.
 */
package com.veldevel.net.rhettch.decompress.base_lib.sentiment.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.base_lib.sentiment.bean.SentimentFissionDataBean;

import org.json.JSONObject;

/**
 * 获取裂变功能信息
 */
public class SentimentFissionRequestModel extends ApiUtil {

    public SentimentFissionDataBean fissionDataBean = new SentimentFissionDataBean();

    @Override
    protected void parseData(JSONObject jo) throws Exception {
        // Only the data object is parsed. If data is missing, optString gives an empty string,
        // which Gson turns into null.
        fissionDataBean = new Gson().fromJson(jo.optString("data"), SentimentFissionDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.FISSION_SENTIMENT_URL;
    }
}
