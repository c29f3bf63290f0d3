/*
 * Turns millisecond timestamps into display strings and fades views in or out. Every date string
 * goes through format, which builds a new SimpleDateFormat in the default locale and time zone for
 * each call. isSameDay compares two times by their year-month-day text, and the list label uses it
 * to choose between a today form, a yesterday form and a full date.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

import android.view.View
import com.veldevel.net.rhettch.decompress.base_lib.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private fun format(pattern: String, millis: Long) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

/**
 * Two times an hour apart can fall on different days: 23:30 gives 20240501, and 00:30 the next
 * morning gives 20240502.
 */
fun isSameDay(time1: Long, time2: Long): Boolean = format("yyyyMMdd", time1) == format("yyyyMMdd", time2)

/** A file time for lists: "Today 09:30", "Yesterday 18:02", else "2024-05-01 09:30". */
fun Long.getCurrentDateFormat(): String {
    // Moves one calendar day back from now, so the yesterday test matches any hour of the previous
    // date.
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
    val context = ActivityMgr.getContext()
    return when {
        isSameDay(this, System.currentTimeMillis()) -> context.getString(R.string.today_text) + " " + format("HH:mm", this)
        isSameDay(this, yesterday) -> context.getString(R.string.yesterday_text) + " " + format("HH:mm", this)
        else -> format("yyyy-MM-dd HH:mm", this)
    }
}

/**
 * To Java, the extension and this function would both be a static getCurrentDateFormat(long) in
 * the same class, so Java sees this one as currentDateFormatOf.
 */
@JvmName("currentDateFormatOf")
fun getCurrentDateFormat(time: Long): String = time.getCurrentDateFormat()

/** Date and time with hyphens, e.g. "2024-05-01 09:30:15". */
fun Long.getDateFormatForHBar(): String = format("yyyy-MM-dd HH:mm:ss", this)

fun toTimeForHbar(time: Long): String = format("yyyy-MM-dd HH:mm", time)

/** A date in Chinese form, e.g. "2024年05月01日". */
fun strToCNTime(time: Long): String = format("yyyy年MM月dd日", time)

/** Shows (VISIBLE) or hides (GONE/INVISIBLE) the view with a fade of durationMs. */
fun View.setVisibilityAnimation(visibility: Int, durationMs: Long) {
    // Stops any running fade first. A cancelled fade skips its end action, so an earlier hide
    // cannot make the view gone after this call has shown it.
    animate().cancel()
    if (visibility == View.VISIBLE) {
        // Starting from transparent before making the view visible keeps it from flashing at full
        // opacity.
        alpha = 0f
        this.visibility = View.VISIBLE
        // The view's animator is reused between calls, so a listener left on it by another caller
        // is cleared here.
        animate().alpha(1f).setDuration(durationMs).setListener(null)
    } else {
        // Any value other than VISIBLE lands here. Opacity goes back to 1 after the fade, so a
        // later plain visibility change shows the view opaque.
        animate().alpha(0f).setDuration(durationMs).withEndAction {
            this.visibility = visibility
            alpha = 1f
        }
    }
}
