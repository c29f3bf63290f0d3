// Stand-in for the carriers' one-click login SDK (com.mobile.auth.gatewayauth): the look of its login page,
// which this stand-in never shows, so the settings are taken and not kept.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {

    public static class Builder {
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int base, int color) { return this; }
        public Builder setPrivacyConectTexts(String[] texts) { return this; }
        public Builder setUncheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setCheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setNavReturnHidden(boolean hidden) { return this; }
        public Builder setStatusBarHidden(boolean hidden) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setWebViewStatusBarColor(int color) { return this; }
        public Builder setNavReturnImgDrawable(Drawable drawable) { return this; }
        public Builder setDialogBottom(boolean bottom) { return this; }
        public Builder setProtocolAction(String action) { return this; }
        public Builder setPackageName(String packageName) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setNavReturnImgWidth(int width) { return this; }
        public Builder setNavReturnImgHeight(int height) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setSwitchAccText(String text) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return this; }
        public Builder setSloganText(String text) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setSwitchOffsetY(int y) { return this; }
        public Builder setSloganTextSizeDp(int size) { return this; }
        public Builder setAuthPageActIn(String in, String out) { return this; }
        public Builder setAuthPageActOut(String in, String out) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setScreenOrientation(int orientation) { return this; }

        /**
         * Gives back an empty config each time, whereas the real builder's config carries the
         * privacy links, colours, texts and offsets set on it.
         */
        public AuthUIConfig create() { return new AuthUIConfig(); }
    }
}
