/*
 * Request model for NetConfig.WX_PAY_ORDER_URL. parseData reads the data value as a string, hands
 * it to a new Gson instance and keeps the resulting WXPayCreateBean in a public field.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.mine.model.WXPayCreateBean;

import org.json.JSONObject;

public class WXPayCreateModel extends ApiUtil {


    public WXPayCreateBean wxPayCreateBean;

    @Override
    protected void parseData(JSONObject jo) throws Exception {
        wxPayCreateBean = new Gson().fromJson(jo.optString("data"), WXPayCreateBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.WX_PAY_ORDER_URL;
    }

}
