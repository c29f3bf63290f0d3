/*
 * Request model for NetConfig.UPDATE_VERSION_URL. parseData maps the response's data string into
 * updateVersionBean with Gson, replacing any earlier value each time it runs.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel;

import com.google.gson.Gson;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.mine.model.UpdateVersionBean;

import org.json.JSONObject;

public class UpdateVersionModel extends ApiUtil {

    /**
     * Stays null until parseData has run.
     */
    public UpdateVersionBean updateVersionBean;

    @Override
    protected void parseData(JSONObject jo) throws Exception {
        updateVersionBean = new Gson().fromJson(jo.optString("data"), UpdateVersionBean.class);

    }

    @Override
    protected String getUrl() {
        return NetConfig.UPDATE_VERSION_URL;
    }
}
