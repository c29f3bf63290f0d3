/*
 * Sends the ApiUtil request to NetConfig.SIGNIN_HISTORY_URL and uses Gson to turn the response's
 * "data" value into a SignInHistoryDataBean, which is kept in a public field for callers to read.
 */
package com.veldevel.net.rhettch.decompress.club.viewmodel;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.club.model.SignInHistoryDataBean;

import org.json.JSONObject;

/**
 * @Description: 签到历史服务器交互
 */
public class SignInHistoryRequestModel extends ApiUtil {
    /**
     * Starts as an empty bean so early reads are not null. parseData replaces it, and an absent
     * "data" makes Gson return null here.
     */
    public SignInHistoryDataBean signinHistoryDataBean = new SignInHistoryDataBean();

    @Override
    protected void parseData(JSONObject data) throws Exception {
        signinHistoryDataBean = new Gson().fromJson(data.optString("data"), SignInHistoryDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.SIGNIN_HISTORY_URL;
    }
}
