/*
 * Points the ApiUtil base at NetConfig.RESET_PWD_URL through getUrl. Its parseData reads nothing
 * from the response JSON, so a request through this model yields no parsed data object.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.RegisterLoginDataBean;

import org.json.JSONObject;

public class UserResetPwdRequestModel extends ApiUtil {

    public RegisterLoginDataBean registerDataBean;


    @Override
    protected void parseData(JSONObject jsonData) throws Exception {

    }

    @Override
    protected String getUrl() {
        return NetConfig.RESET_PWD_URL;
    }
}
