/*
 * Holds helpers the dialog tests share: a recorder of DialogInterface calls, ActivityMgr setup,
 * and shortcuts that show a dialog and read its views.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Records what a dialog reports through its DialogInterface. */
class RecordingDialogInterface : DialogInterface {
    val calls = mutableListOf<String>()
    override fun callBack(content: String) { calls += "callBack:$content" }
    override fun okClickLogic() { calls += "ok" }
    override fun cancelClickLogic() { calls += "cancel" }
}

/** The dialogs size themselves from the application context at construction. */
fun initApp() = ActivityMgr.init(RuntimeEnvironment.getApplication())

/**
 * Shows the dialog in a fresh, resumed FragmentActivity. It then drains the main looper so the
 * fragment transaction runs and the dialog's views exist before the caller looks them up.
 */
fun <T : DialogFragment> T.showIn(tag: String): T {
    show(Robolectric.setupActivity(FragmentActivity::class.java).supportFragmentManager, tag)
    shadowOf(Looper.getMainLooper()).idle()
    return this
}

/**
 * Use only after showIn, because requireDialog throws while there is no dialog.
 */
fun DialogFragment.view(id: Int): View = requireDialog().findViewById(id)

fun DialogFragment.text(id: Int): String = (view(id) as TextView).text.toString()
