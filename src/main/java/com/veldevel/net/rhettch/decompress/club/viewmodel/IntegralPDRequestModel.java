/*
 * Asks the server for the points product list. getUrl gives the endpoint, and parseData turns the
 * reply into integralPdDataLists.
 */
package com.veldevel.net.rhettch.decompress.club.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.club.model.IntegralPdDataBean;

import org.json.JSONObject;

/**
 * @Description: 积分商品服务器交互
 */
public class IntegralPDRequestModel extends ApiUtil {

    public ObservableArrayList<IntegralPdDataBean> integralPdDataLists = new ObservableArrayList<>();

    @Override
    protected void parseData(JSONObject data) throws Exception {
        // The TypeToken subclass keeps the element type, so Gson builds IntegralPdDataBean items.
        // The field receives a new list, so any reference taken earlier still holds the old one.
        integralPdDataLists = new Gson().fromJson(data.optString("data"), new TypeToken<ObservableArrayList<IntegralPdDataBean>>() {
        }.getType());
    }

    @Override
    protected String getUrl() {
        return NetConfig.INTEGRAL_PD_URL;
    }
}
