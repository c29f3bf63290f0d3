/*
 * Supplies NetConfig.STAR_REVIEW_URL to the ApiUtil base through getUrl, and in parseData maps the
 * response's "data" field into the public starReviewDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewDataBean;

import org.json.JSONObject;

public class User5StarReviewModel extends ApiUtil {

    public User5StarReviewDataBean starReviewDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // optString turns a "data" object into JSON text for Gson; with no "data" key it yields an
        // empty string, for which Gson returns null, so the field becomes null.
        starReviewDataBean = gson.fromJson(jsonObject.optString("data"), User5StarReviewDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.STAR_REVIEW_URL;
    }
}
