/*
 * Supplies NetConfig.CONTACT_US_URL to the ApiUtil base through getUrl, and in parseData maps the
 * response's "data" field into the public contactUsDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.international.ContactUsDataBean;

import org.json.JSONObject;

public class UserContactUsModel extends ApiUtil {

    public ContactUsDataBean contactUsDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // With no "data" key, optString returns an empty string and Gson returns null, so
        // contactUsDataBean is null rather than an empty bean.
        contactUsDataBean = gson.fromJson(jsonObject.optString("data"), ContactUsDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.CONTACT_US_URL;
    }
}
