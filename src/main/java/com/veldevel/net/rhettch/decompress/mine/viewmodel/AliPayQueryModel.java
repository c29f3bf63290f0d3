/*
 * Request model for NetConfig.ALI_PAY_QUERY_URL. parseData reads the data value of the response
 * JSON with optString and lets Gson map it into aliPayQueryBean, which callers read afterwards.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.mine.model.AliPayQueryBean;

import org.json.JSONObject;

public class AliPayQueryModel extends ApiUtil {

    public AliPayQueryBean aliPayQueryBean;

    @Override
    protected void parseData(JSONObject jo) throws Exception {
        aliPayQueryBean = new Gson().fromJson(jo.optString("data"), AliPayQueryBean.class);
    }

    @Override
    protected String getUrl() {
        return NetConfig.ALI_PAY_QUERY_URL;
    }

}
