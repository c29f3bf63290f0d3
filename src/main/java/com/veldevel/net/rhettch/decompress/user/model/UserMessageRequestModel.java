/*
 * Supplies NetConfig.USER_MESSAGE_URL to the ApiUtil base through getUrl, and in parseData maps
 * the response's "data" field into the public userMessageDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.UserMessageDataBean;

import org.json.JSONObject;

public class UserMessageRequestModel extends ApiUtil {

    public UserMessageDataBean userMessageDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // If "data" is present but lacks systemState, that bean field keeps 1. If "data" is absent
        // entirely, Gson returns null for the empty string.
        userMessageDataBean = gson.fromJson(jsonObject.optString("data"), UserMessageDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.USER_MESSAGE_URL;
    }
}
