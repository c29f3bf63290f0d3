// Stand-in for the carriers' one-click login SDK (com.mobile.auth.gatewayauth): a view added to its login page.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    public View view;
    public int rootViewId;
    public CustomInterface customInterface;

    public static class Builder {
        private final AuthRegisterViewConfig config = new AuthRegisterViewConfig();

        public Builder setView(View view) { config.view = view; return this; }

        public Builder setRootViewId(int rootViewId) { config.rootViewId = rootViewId; return this; }

        public Builder setCustomInterface(CustomInterface customInterface) { config.customInterface = customInterface; return this; }

        public AuthRegisterViewConfig build() { return config; }
    }
}
