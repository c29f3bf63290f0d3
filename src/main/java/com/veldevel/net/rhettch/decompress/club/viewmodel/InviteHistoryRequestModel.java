/*
 * Sends the ApiUtil request to NetConfig.INVITE_HISTORY_URL and uses Gson to turn the response's
 * "data" value into an InviteHistoryDataBean, which is kept in a public field for callers to read.
 */
package com.veldevel.net.rhettch.decompress.club.viewmodel;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.club.model.InviteHistoryDataBean;

import org.json.JSONObject;

/**
 * @Description: 邀请服务器交互
 */
public class InviteHistoryRequestModel extends ApiUtil {

    /**
     * Starts as an empty bean so reads before any parse are not null. parseData replaces it, and
     * if "data" is missing, optString gives "" and Gson returns null.
     */
    public InviteHistoryDataBean inviteHistoryDataBean = new InviteHistoryDataBean();

    @Override
    protected void parseData(JSONObject data) throws Exception {
        inviteHistoryDataBean = new Gson().fromJson(data.optString("data"), InviteHistoryDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.INVITE_HISTORY_URL;
    }
}
