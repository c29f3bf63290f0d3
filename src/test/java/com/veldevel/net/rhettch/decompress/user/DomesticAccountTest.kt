package com.veldevel.net.rhettch.decompress.user

import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.domestic.RegisterDomesticActivity
import com.veldevel.net.rhettch.decompress.user.domestic.VerificationCodeDomesticActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The domestic flavour's phone account: one-click login, which fails without a SIM, then SMS login. */
@RunWith(RobolectricTestRunner::class)
class DomesticAccountTest : AccountTestSupport() {

    @Before
    fun domestic() = flavour(false)

    @Test
    fun oneClickLoginWithoutSimGoesOnToSmsLogin() {
        val screen = start(OneClickLoginActivity::class.java)
        waitUntil("the phone login screen") {
            // The move to the SMS screen comes after the one-click attempt fails, so the test
            // peeks at the queued intent until it appears.
            shadowOf(screen).peekNextStartedActivity()?.component?.className == RegisterDomesticActivity::class.java.name
        }
    }

    @Test
    fun logInWithTheSmsCode() {
        val phoneScreen = start(RegisterDomesticActivity::class.java)
        phoneScreen.bindingView.etPhoneAddress.setText("23800000000")
        phoneScreen.bindingView.tvRegister.performClick()
        // The number check runs before any request, so its toast is there straight after the
        // click.
        assertEquals("Please enter a valid phone number", toast())

        phoneScreen.bindingView.etPhoneAddress.setText("13800000000")
        phoneScreen.bindingView.ivProtocolCheckBtn.performClick()
        Thread.sleep(600)
        phoneScreen.bindingView.tvRegister.performClick()
        // The code screen is built from the intent the phone screen queued, so it gets that
        // screen's extras.
        waitUntil("the code screen") { shadowOf(phoneScreen).peekNextStartedActivity() != null }
        val codeScreen = start(VerificationCodeDomesticActivity::class.java, nextStarted(phoneScreen))

        codeScreen.bindingView.etCode.setText("000000")
        codeScreen.bindingView.tvNext.performClick()
        waitUntil("the wrong code answer") { toast() == "Wrong SMS code" }

        // codeSentTo returns the last code logged for this number.
        codeScreen.bindingView.etCode.setText(codeSentTo("13800000000"))
        Thread.sleep(600)
        codeScreen.bindingView.tvNext.performClick()
        waitUntil("login") { codeScreen.isFinishing }
        assertEquals("Logged in", toast())
        assertNotNull(server.account("13800000000"))
        assertEquals(true, AppBean.userAuthorization.isNotEmpty())
    }
}
