/*
 * Supplies NetConfig.STAR_REVIEW_WELFARE_URL to the ApiUtil base through getUrl, and in parseData
 * maps the response's "data" field into the public starReviewWelfareDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewWelfareDataBean;

import org.json.JSONObject;

public class User5StarReviewWelfareModel extends ApiUtil {

    public User5StarReviewWelfareDataBean starReviewWelfareDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // A missing "data" key gives optString an empty string, Gson returns null for it, and
        // readers of starReviewWelfareDataBean then see null.
        starReviewWelfareDataBean = gson.fromJson(jsonObject.optString("data"), User5StarReviewWelfareDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.STAR_REVIEW_WELFARE_URL;
    }
}
