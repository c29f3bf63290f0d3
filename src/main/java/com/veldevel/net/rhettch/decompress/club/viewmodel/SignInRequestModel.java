/*
 * Points the shared ApiUtil request logic at NetConfig.SIGN_IN_URL and keeps nothing from the
 * response, because parseData is empty.
 */
package com.veldevel.net.rhettch.decompress.club.viewmodel;

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;

import org.json.JSONObject;

/**
 * @Description: 签到服务器交互
 */
public class SignInRequestModel extends ApiUtil {
    @Override
    protected String getUrl() {
        return NetConfig.SIGN_IN_URL;
    }

    @Override
    protected void parseData(JSONObject data) throws Exception {

    }
}
