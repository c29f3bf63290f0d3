package com.veldevel.net.rhettch.decompress.unit

import android.util.Log

/** Usage events ("buried points"); this build has no analytics service, so they go to the log. */
object AnalyticsUtils {
    fun appPageBuriedPoint(eventName: String, pageName: String, value: String) {
        Log.i("AnalyticsUtils", "$eventName $pageName $value")
    }
}
