/*
 * Request model for NetConfig.WX_PAY_QUERY_URL. parseData converts the data string into
 * wxPayQueryBean, exposing its state and wxPayState fields to callers.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.mine.model.WXPayQueryBean;

import org.json.JSONObject;

public class WXPayQueryModel extends ApiUtil {

    /**
     * Replaced on every parse and null before the first one.
     */
    public WXPayQueryBean wxPayQueryBean;

    @Override
    protected void parseData(JSONObject jo) throws Exception {
        wxPayQueryBean = new Gson().fromJson(jo.optString("data"), WXPayQueryBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.WX_PAY_QUERY_URL;
    }

}
