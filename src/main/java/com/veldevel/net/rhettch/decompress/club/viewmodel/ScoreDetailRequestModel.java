/*
 * Requests score detail records from NetConfig.INTEGRAL_DETAIL_URL and turns each element of the
 * response's "data" array into a ScoreDetailDataBean, appended to an observable list that bound
 * views can watch.
 */
package com.veldevel.net.rhettch.decompress.club.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil;
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig;
import com.veldevel.net.rhettch.decompress.club.model.ScoreDetailDataBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 积分明细服务器交互
 */
public class ScoreDetailRequestModel extends ApiUtil {

    /**
     * ObservableArrayList notifies data-binding listeners on each add. Nothing here clears it, so
     * every parse appends to what earlier parses left.
     */
    public ObservableArrayList<ScoreDetailDataBean> scoreDetailDataLists = new ObservableArrayList<>();

    @Override
    protected void parseData(JSONObject data) throws Exception {
        // optJSONArray returns null when "data" is absent or is not an array, and in that case
        // nothing is added.
        JSONArray json = data.optJSONArray("data");
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                JSONObject object = json.optJSONObject(i);
                ScoreDetailDataBean scoreDetailDataBean = new ScoreDetailDataBean();
                // Missing type, state and create_date fall back to 0, and a missing value falls
                // back to an empty string.
                scoreDetailDataBean.setType(object.optInt("type", 0));
                scoreDetailDataBean.setState(object.optInt("state", 0));
                scoreDetailDataBean.setValue(object.optString("value"));
                scoreDetailDataBean.setCreate_date(object.optLong("create_date", 0));
                scoreDetailDataLists.add(scoreDetailDataBean);
            }
        }
    }

    @Override
    protected String getUrl() {
        return NetConfig.INTEGRAL_DETAIL_URL;
    }
}
