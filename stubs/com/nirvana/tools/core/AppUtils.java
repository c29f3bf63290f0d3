// Stand-in for the one-click login SDK's helper library (com.nirvana.tools.core): dp to pixels.
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
