/*
 * Each test fires a request through UserRequestUtils or getUserMessageRequest, then polls with
 * waitUntil until the shared state that the request changes shows the result, because the answers
 * arrive asynchronously. That state is AppContanst, AppBean or the failure recorded by the shared
 * callback. Server answers are arranged beforehand through the server object's fields. The
 * listener test alone calls failrure directly, with no network involved.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.mine.model.UpdateVersionBean
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.user.AccountTestSupport
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.model.UserLoginRequestModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Requests without a screen of their own, and how the listeners report failures. */
@RunWith(RobolectricTestRunner::class)
class UserRequestsTest : AccountTestSupport() {

    /**
     * Null until a failure arrives, which is what the waits test for; JUnit makes a fresh test
     * instance for each test, so no earlier failure is carried over.
     */
    private var failure: Pair<Int, String>? = null
    private val callback = object : UserRequestCallback {
        override fun onFailCallBack(code: Int, message: String) {
            // Overwritten on every call, so after several failures only the last pair is kept, as
            // the listener test relies on.
            failure = code to message
        }

        override fun onSuccessCallBack(content: String) {}
    }

    @Test
    fun profileRefreshReadsTheUserAndTheSystemState() {
        registered("profile@example.com")
        server.systemState = 0
        getUserMessageRequest { }
        waitUntil("the profile and state") { AppContanst.userMessageData?.systemState == 0 }
        assertEquals("profile@example.com", AppContanst.userMessageData!!.email)
    }

    @Test
    fun updateCheckOffersANewerVersion() {
        server.latestVersion = "99.0.0"
        var update: UpdateVersionBean? = null
        UserRequestUtils.getInstance().getUpdateVersion(callback, object : UserDataRequestCallback<UpdateVersionBean> {
            override fun onDataCallBack(data: UpdateVersionBean) {
                update = data
            }
        })
        waitUntil("the version") { update != null }
        // The latest version is set to 99.0.0, so the check reports update 1 and passes that
        // version through.
        assertEquals(1, update!!.update)
        assertEquals("99.0.0", update!!.version)
    }

    @Test
    fun activationAndAddressGoToTheStandIn() {
        UserRequestUtils.getInstance().postMarketingActivate()
        UserRequestUtils.getInstance().requestUserAddress()
        waitUntil("activation and address") { AppBean.userIsActivite && AppBean.userAddress == "127.0.0.1" }
    }

    @Test
    fun mappedListenersShowTheTextOfTheErrorKey() {
        val model = UserLoginRequestModel()
        val listener = LoginByMailListener(model, callback)
        // MAIL_USED is a known key and gets its own text; an unknown key and the empty string both
        // fall back to the generic text, and each case reports code 0.
        model.errorMsg = "MAIL_USED"
        listener.failrure(model)
        assertEquals(0 to "This e-mail is already registered", failure)
        model.errorMsg = "SOME_NEW_KEY"
        listener.failrure(model)
        assertEquals(0 to "Request failed", failure)
        model.errorMsg = ""
        listener.failrure(model)
        assertEquals(0 to "Request failed", failure)
    }

    @Test
    fun unreachableServerGivesTheGenericText() {
        // Nothing listens on port 1 of the loopback address, so the login fails without an answer
        // and the listener reports code 0 with the generic text.
        NetConfig.LOCAL_SERVER = "http://127.0.0.1:1"
        UserRequestUtils.getInstance().postLoginByMail("a@example.com", "secret1", callback)
        waitUntil("the failure") { failure != null }
        assertEquals(0 to "Request failed", failure)
    }

    @Test
    fun signInTwiceGivesTheErrorCodeOfAlreadySigned() {
        registered("sign@example.com")
        UserRequestUtils.getInstance().postSignIn(callback)
        // The wait ends on the first failure recorded, and a fresh registration may sign in once,
        // so that failure is the second call's: code 1 with the key SIGN_DUP itself as the text.
        UserRequestUtils.getInstance().postSignIn(callback)
        waitUntil("the second sign-in") { failure != null }
        assertEquals(1 to "SIGN_DUP", failure)
    }
}
