/*
 * Request model for NetConfig.WX_PRODUCT_LIST_URL. It parses the response's data value as a JSON
 * array of WXProductDataBean into productList.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.mine.model.WXProductDataBean;

import org.json.JSONObject;

/**
 * 请求微信商品数据
 */
public class WXProductRequestModel extends ApiUtil {

    public ObservableArrayList<WXProductDataBean> productList;

    @Override
    protected void parseData(JSONObject jo) throws Exception {
        String data = jo.optString("data");
        // The anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose to erasure. Gson therefore builds WXProductDataBean items rather than
        // maps.
        productList = new Gson().fromJson(data, new TypeToken<ObservableArrayList<WXProductDataBean>>() {
        }.getType());
    }

    @Override
    protected String getUrl() {
        return NetConfig.WX_PRODUCT_LIST_URL;
    }
}
