/*
 * Request model for NetConfig.GET_TO_MSG_URL. parseData maps the data string into userMsgToBean,
 * whose enable flag, HTML and button texts callers read once the response is parsed.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.mine.model.UserMsgToBean;

import org.json.JSONObject;

public class UserMsgToModel extends ApiUtil {

    public UserMsgToBean userMsgToBean;

    @Override
    protected void parseData(JSONObject jo) throws Exception {
        userMsgToBean = new Gson().fromJson(jo.optString("data"), UserMsgToBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.GET_TO_MSG_URL;
    }
}
