package com.veldevel.net.rhettch.decompress.club

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.AccountTestSupport
import com.veldevel.net.rhettch.decompress.user.bean.UserMessageDataBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/** A new signed-in account on the backend stand-in per test, and waits on the main looper. */
abstract class MemberTestSupport : AccountTestSupport() {

    lateinit var mail: String

    @Before
    fun signedIn() {
        SentimentFunction.enableComment = 0
        SentimentFunction.commentStatus = 0
        mail = "m" + UUID.randomUUID().toString().take(8) + "@example.com"
        registered(mail)
        loadUser()
    }

    /** The signed-in user's record, fetched by the app's own request (answers of earlier tests may still come in). */
    fun loadUser(who: String = mail) {
        UserRequestUtils.getInstance().getUserMessage(object : UserRequestCallback {
            override fun onFailCallBack(code: Int, message: String) = fail("user message: $message")
            override fun onSuccessCallBack(content: String) {}
        }, object : UserDataRequestCallback<UserMessageDataBean> {
            override fun onDataCallBack(data: UserMessageDataBean) {
                AppContanst.userMessageData = data
            }
        })
        waitUntil("the user record") { AppContanst.userMessageData?.invitation_code == server.account(who).invitationCode }
    }

    /** Past AppTool.singleClick's 500 ms guard against double taps (it reads the wall clock). */
    fun later() {
        Thread.sleep(550)
        idleFor(600)
    }

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun waitForToast(text: String) = waitUntil("toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    fun string(id: Int, vararg args: Any): String = org.robolectric.RuntimeEnvironment.getApplication().getString(id, *args)

    /** The text of the custom dialog shown with this tag, once its buttons are wired (500 ms). */
    fun dialog(activity: FragmentActivity, tag: String): DialogFragment? {
        idleFor(600)
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    fun DialogFragment.content(): String = requireView().findViewById<TextView>(R.id.tv_content).text.toString()

    /** Confirms a custom dialog: in both the one- and the two-button form that is tv_cancel_btn. */
    fun DialogFragment.confirm() = requireView().findViewById<TextView>(R.id.tv_cancel_btn).performClick()

    fun <T : Activity> T.click(id: Int): T = apply {
        findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
