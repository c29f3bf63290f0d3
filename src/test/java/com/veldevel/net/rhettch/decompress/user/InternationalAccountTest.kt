package com.veldevel.net.rhettch.decompress.user

import android.app.Activity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.international.ForgetPwdInternaActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity
import com.veldevel.net.rhettch.decompress.user.international.RegisterInternaActivity
import com.veldevel.net.rhettch.decompress.user.international.SetNewPwdInternaActivity
import com.veldevel.net.rhettch.decompress.user.international.VerificationCodeInternaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The international flavour's e-mail account: register, log in, reset the password. */
@RunWith(RobolectricTestRunner::class)
class InternationalAccountTest : AccountTestSupport() {

    @Before
    fun international() = flavour(true)

    @Test
    fun registerByMail() {
        val screen = start(RegisterInternaActivity::class.java)
        screen.bindingView.etEmailAddress.setText("new@example.com")
        screen.bindingView.etEmailPwd.setText("secret1")
        // The protocol box is ticked first; otherwise the register click asks for the agreement,
        // as the next test shows.
        screen.bindingView.ivProtocolCheckBtn.performClick()
        screen.bindingView.tvRegister.performClick()

        waitUntil("registration") { screen.isFinishing }
        assertEquals("Registered", toast())
        assertNotNull(server.account("new@example.com"))
        assertEquals("new@example.com", AppBean.userName)
        // A successful registration stores the address as the user name and finishes with the
        // register result code for the screen that opened it.
        assertEquals(AppContanst.ACTIVITY_RESULT_REGISTER_CODE, shadowOf(screen).resultCode)
    }

    @Test
    fun wrongInputGetsTheChecksOfTheForm() {
        val screen = start(RegisterInternaActivity::class.java)
        screen.bindingView.etEmailAddress.setText("not-an-address")
        screen.bindingView.etEmailPwd.setText("secret1")
        screen.bindingView.tvRegister.performClick()
        // The address check fails before any request, so the toast is there at once.
        assertEquals("Please enter a valid e-mail address", toast())

        screen.bindingView.etEmailAddress.setText("short@example.com")
        // "12345" has 5 characters, one below the lower bound of 6, so the password check refuses
        // it.
        screen.bindingView.etEmailPwd.setText("12345")
        Thread.sleep(600)
        screen.bindingView.tvRegister.performClick()
        assertEquals("The password must have 6 to 20 characters", toast())

        // A valid form with the protocol box unticked asks for the agreement first.
        screen.bindingView.etEmailPwd.setText("secret1")
        Thread.sleep(600)
        screen.bindingView.tvRegister.performClick()
        waitUntil("protocol dialog") { screen.supportFragmentManager.findFragmentByTag("USER_REGISTER_PROTOCOL") != null }
        assertEquals(null, server.account("short@example.com"))
    }

    @Test
    fun logInByMailAfterAWrongPassword() {
        registered("login@example.com")
        // registered() leaves a token behind, and clearing it signs the user out while the account
        // still exists.
        AppBean.userAuthorization = ""
        val screen = start(LoginInternaActivity::class.java)
        screen.bindingView.etEmailAddress.setText("login@example.com")
        screen.bindingView.etEmailPwd.setText("wrong-one")
        screen.bindingView.tvLogin.performClick()
        waitUntil("the wrong password answer") { toast() == "Wrong password" }

        screen.bindingView.etEmailPwd.setText("secret1")
        Thread.sleep(600)
        screen.bindingView.tvLogin.performClick()
        waitUntil("login") { screen.isFinishing }
        assertEquals("Logged in", toast())
        assertTrue(AppBean.userAuthorization.isNotEmpty())
    }

    @Test
    fun resetThePasswordWithTheMailedCode() {
        registered("forgot@example.com")
        AppBean.userAuthorization = ""
        val forget = start(ForgetPwdInternaActivity::class.java)
        forget.bindingView.etEmailAddress.setText("forgot@example.com")
        forget.bindingView.tvSendCode.performClick()
        lateinit var codeScreen: VerificationCodeInternaActivity
        // The wait also checks the class name, so a different queued intent does not end it.
        waitUntil("the code screen") {
            val next = shadowOf(forget).peekNextStartedActivity()
            next != null && next.component!!.className == VerificationCodeInternaActivity::class.java.name
        }
        // nextStartedActivity pops the intent the wait only peeked at.
        codeScreen = start(VerificationCodeInternaActivity::class.java, shadowOf(forget).nextStartedActivity)

        codeScreen.bindingView.etCode.setText(codeSentTo("forgot@example.com"))
        codeScreen.bindingView.tvNext.performClick()
        waitUntil("the code check") { codeScreen.isFinishing }
        // Finishing with the check-code result is not the end: the code screen has also queued the
        // intent that opens the new-password screen.
        assertEquals(AppContanst.ACTIVITY_RESULT_CHECK_CODE, shadowOf(codeScreen).resultCode)

        val setPwd = start(SetNewPwdInternaActivity::class.java, nextStarted(codeScreen))
        // "newsecret" has 9 characters, inside the 6 to 20 range that the register form enforces.
        setPwd.bindingView.etEmailPwd.setText("newsecret")
        setPwd.bindingView.tvNewPwdBtn.performClick()
        waitUntil("the new password") { setPwd.isFinishing }
        assertEquals("Password changed", toast())
        assertEquals("newsecret", server.account("forgot@example.com").password)
    }
}
