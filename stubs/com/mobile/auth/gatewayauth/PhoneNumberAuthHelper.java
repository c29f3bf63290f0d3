// Stand-in for the carriers' one-click login SDK (com.mobile.auth.gatewayauth). It is a sign-in service that
// reads the number from the SIM through the carrier; here there is no SIM, so every token request fails as it
// does on such a phone, and the app goes on to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onTokenFailed("{\"code\":\"600007\",\"msg\":\"no SIM card\"}"));
    }

    /** No SIM, no carrier. */
    public String getCurrentCarrierName() { return ""; }

    public void setAuthListener(TokenResultListener listener) { this.listener = listener; }
    public void setAuthSDKInfo(String secret) {}
    public void setUIClickListener(AuthUIControlClickListener listener) {}
    public void setAuthPageUseDayLight(boolean dayLight) {}
    public void closeAuthPageReturnBack(boolean close) {}
    public void keepAuthPageLandscapeFullSreen(boolean keep) {}
    public void removeAuthRegisterXmlConfig() {}
    public void removeAuthRegisterViewConfig() {}
    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {}
    public void setAuthUIConfig(AuthUIConfig config) {}
    public void quitLoginPage() {}
    public void hideLoginLoading() {}
}
