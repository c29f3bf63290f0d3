/*
 * Supplies NetConfig.LOGIN_ONE_CLICK_URL to the ApiUtil base through getUrl, and in parseData maps
 * the response's "data" field into the public loginDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.RegisterLoginDataBean;

import org.json.JSONObject;

public class UserOneClickLoginRequestModel extends ApiUtil {

    public RegisterLoginDataBean loginDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // optString renders a "data" object as JSON text for Gson. Malformed text makes Gson throw
        // out of parseData.
        loginDataBean = gson.fromJson(jsonObject.optString("data"), RegisterLoginDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.LOGIN_ONE_CLICK_URL;
    }
}
