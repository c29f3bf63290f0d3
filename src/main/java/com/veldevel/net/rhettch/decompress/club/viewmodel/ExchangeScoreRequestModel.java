/*
 * Points the shared ApiUtil request logic at NetConfig.EXCHANGE_PD_URL and leaves parseData empty,
 * so no response content is stored on this object.
 */
package com.veldevel.net.rhettch.decompress.club.viewmodel;

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;

import org.json.JSONObject;

/**
 * @Description: 兑换服务器交互
 */
public class ExchangeScoreRequestModel extends ApiUtil {
    @Override
    protected String getUrl() {
        return NetConfig.EXCHANGE_PD_URL;
    }

    @Override
    protected void parseData(JSONObject data) throws Exception {

    }
}
