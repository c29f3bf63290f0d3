// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing, not served). There is no payment
// channel here, so every order ends unpaid: payV2 answers resultStatus 4000 (order payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available here");
        return result;
    }
}
