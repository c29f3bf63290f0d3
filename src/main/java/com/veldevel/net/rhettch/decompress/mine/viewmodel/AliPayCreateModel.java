/*
 * Request model for NetConfig.ALI_PAY_ORDER_URL. getUrl supplies the address to ApiUtil, and
 * parseData turns the response's data string into an AliPayCreateBean kept in the public field.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.mine.model.AliPayCreateBean;

import org.json.JSONObject;

public class AliPayCreateModel extends ApiUtil {


    public AliPayCreateBean aliPayCreateBean;

    @Override
    protected void parseData(JSONObject jo) throws Exception {
        aliPayCreateBean = new Gson().fromJson(jo.optString("data"), AliPayCreateBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.ALI_PAY_ORDER_URL;
    }
}
