/*
 * Supplies NetConfig.SYSTEM_STATE_URL to the ApiUtil base through getUrl, and in parseData maps
 * the response's "data" field into the public systemStateDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.UserSystemStateDataBean;

import org.json.JSONObject;

public class UserSystemStateModel extends ApiUtil {

    public UserSystemStateDataBean systemStateDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // optString gives Gson an empty string when "data" is missing, so systemStateDataBean
        // becomes null. Malformed JSON throws out of parseData instead.
        systemStateDataBean = gson.fromJson(jsonObject.optString("data"), UserSystemStateDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.SYSTEM_STATE_URL;
    }
}
