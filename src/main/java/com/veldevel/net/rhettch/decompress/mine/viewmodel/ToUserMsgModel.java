/*
 * Request model for NetConfig.TO_USER_MSG_URL. Its parseData keeps nothing, so callers get no
 * parsed fields from the response.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel;

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;

import org.json.JSONObject;

public class ToUserMsgModel extends ApiUtil {


    @Override
    protected void parseData(JSONObject jo) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetConfig.TO_USER_MSG_URL;
    }
}
