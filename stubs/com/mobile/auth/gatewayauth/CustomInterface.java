// Stand-in for the carriers' one-click login SDK (com.mobile.auth.gatewayauth): a click on a view added to its page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
