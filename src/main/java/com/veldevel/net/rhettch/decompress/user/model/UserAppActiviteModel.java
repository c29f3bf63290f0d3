/*
 * Points the ApiUtil base at NetConfig.APP_ACTIVITE_URL through getUrl. parseData reads nothing,
 * so this model keeps no response data.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;

import org.json.JSONObject;

public class UserAppActiviteModel extends ApiUtil {

    @Override
    protected void parseData(JSONObject jsonData) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetConfig.APP_ACTIVITE_URL;
    }
}
