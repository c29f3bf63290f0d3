/*
 * Supplies NetConfig.STAR_REVIEW_STATE_URL to the ApiUtil base through getUrl, and in parseData
 * maps the response's "data" field into the public starReviewStateDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewStateDataBean;

import org.json.JSONObject;

public class User5StarReviewStateModel extends ApiUtil {

    public User5StarReviewStateDataBean starReviewStateDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // Each parse replaces the field with a fresh object. Malformed "data" makes Gson throw,
        // and the exception leaves parseData through its throws clause.
        starReviewStateDataBean = gson.fromJson(jsonObject.optString("data"), User5StarReviewStateDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.STAR_REVIEW_STATE_URL;
    }
}
