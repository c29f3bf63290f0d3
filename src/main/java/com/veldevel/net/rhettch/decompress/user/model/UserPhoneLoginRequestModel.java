/*
 * Supplies NetConfig.LOGIN_PHONE_VERICDOE_URL to the ApiUtil base through getUrl, and in parseData
 * maps the response's "data" field into the public loginDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.RegisterLoginDataBean;

import org.json.JSONObject;

public class UserPhoneLoginRequestModel extends ApiUtil {

    public RegisterLoginDataBean loginDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // Each parse overwrites loginDataBean. A missing "data" key gives an empty string, for
        // which Gson returns null.
        loginDataBean = gson.fromJson(jsonObject.optString("data"), RegisterLoginDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.LOGIN_PHONE_VERICDOE_URL;
    }
}
