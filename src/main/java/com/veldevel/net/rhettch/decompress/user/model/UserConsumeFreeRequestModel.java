/*
 * Points the ApiUtil base at NetConfig.CONSUME_FREE_CNT_URL through getUrl. parseData is empty, so
 * the response leaves no data on this model.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;

import org.json.JSONObject;

public class UserConsumeFreeRequestModel extends ApiUtil {

    @Override
    protected void parseData(JSONObject jsonData) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetConfig.CONSUME_FREE_CNT_URL;
    }
}
