/*
 * Supplies NetConfig.REGISTER_MAIL_URL to the ApiUtil base through getUrl, and in parseData maps
 * the response's "data" field into the public registerDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.RegisterLoginDataBean;

import org.json.JSONObject;

public class UserRegisterRequestModel extends ApiUtil {

    public RegisterLoginDataBean registerDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // Reads the same RegisterLoginDataBean type the login models use. An absent "data" key
        // leaves registerDataBean null.
        registerDataBean = gson.fromJson(jsonObject.optString("data"), RegisterLoginDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.REGISTER_MAIL_URL;
    }
}
