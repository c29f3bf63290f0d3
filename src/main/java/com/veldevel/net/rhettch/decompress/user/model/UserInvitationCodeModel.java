/*
 * Supplies NetConfig.EXCHANGE_INVITE_CODE_URL to the ApiUtil base through getUrl, and in parseData
 * maps the response's "data" field into invitationCodeDataBean.
 */
package com.veldevel.net.rhettch.decompress.user.model;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewDataBean;

import org.json.JSONObject;

public class UserInvitationCodeModel extends ApiUtil {

    public User5StarReviewDataBean invitationCodeDataBean;

    @Override
    protected void parseData(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // The target is User5StarReviewDataBean, the same type User5StarReviewModel uses, so both
        // responses are read with one field layout.
        invitationCodeDataBean = gson.fromJson(jsonObject.optString("data"), User5StarReviewDataBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.EXCHANGE_INVITE_CODE_URL;
    }
}
