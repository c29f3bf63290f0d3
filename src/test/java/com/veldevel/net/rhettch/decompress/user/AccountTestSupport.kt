package com.veldevel.net.rhettch.decompress.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.veldevel.net.rhettch.decompress.base_lib.BuildConfig
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.BaseOkHttpUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.UserOkHttpUtil
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.stub.server.BackendStandInServer
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * The backend stand-in on a free port with the app pointed at it (the decompress.server setting),
 * its log kept to read the codes it "sends", and waits for answers on the main looper.
 */
abstract class AccountTestSupport {

    companion object {
        lateinit var server: BackendStandInServer
        private val log = ByteArrayOutputStream()
        private val out = System.out

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendStandInServer()
            server.start()
            System.setProperty("decompress.server", server.baseUrl)
            System.setOut(PrintStream(object : java.io.OutputStream() {
                override fun write(b: Int) {
                    synchronized(log) { log.write(b) }
                    out.write(b)
                }
            }, true))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.setOut(out)
            server.stop()
            System.clearProperty("decompress.server")
        }
    }

    @Before
    fun signedOutOnTheStandIn() {
        BaseOkHttpUtil.init(RuntimeEnvironment.getApplication())
        AppBean.userAuthorization = ""
        AppBean.userName = ""
        AppContanst.userMessageData = null
    }

    /** Lets the requests a test left running answer before the next test resets the user. */
    @After
    fun answered() = waitUntil("the requests in flight") {
        UserOkHttpUtil.mOkHttpClient.dispatcher.runningCallsCount() == 0
    }

    fun flavour(international: Boolean) {
        BuildConfig.IS_INTERNATION_VERSION = international
    }

    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /** The last code the stand-in "sent" to this mail address or phone. */
    fun codeSentTo(to: String): String {
        val text = synchronized(log) { log.toString() }
        return Regex("to ${Regex.escape(to)}: your verification code is (\\d+)").findAll(text).last().groupValues[1]
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** Registers and logs in an account on the stand-in through the app's own request. */
    fun registered(mail: String, password: String = "secret1"): String {
        var token = ""
        UserRequestUtils.getInstance().postRegisterByMail(mail, password, object : UserRequestCallback {
            override fun onSuccessCallBack(content: String) {
                token = content
            }

            override fun onFailCallBack(code: Int, message: String) = fail(message)
        })
        waitUntil("registration") { token.isNotEmpty() }
        AppBean.userAuthorization = token
        AppBean.userName = mail
        return token
    }

    /** Clicks the OK button of the app's custom dialog shown under this tag. */
    fun confirmDialog(activity: FragmentActivity, tag: String) {
        waitUntil("dialog $tag") { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag)!!
        dialog.requireView().findViewById<android.view.View>(com.veldevel.net.rhettch.decompress.R.id.tv_ok_btn).performClick()
    }
}
