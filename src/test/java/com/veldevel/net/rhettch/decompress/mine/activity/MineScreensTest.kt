package com.veldevel.net.rhettch.decompress.mine.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.main.activity.MainActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.AccountTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings (sign out, delete the account), feedback, contact us and the move notice. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest : AccountTestSupport() {

    @Test
    fun signOut() {
        registered("out@example.com")
        val screen = start(SettingsActivity::class.java)
        screen.bindingView.tvSignOut.performClick()
        // The sign-out only happens after the confirmation dialog's OK button, which finishes the
        // screen and clears the stored token.
        confirmDialog(screen, "SIGN_OUT_DIALOG")
        assertTrue(screen.isFinishing)
        assertEquals("", AppBean.userAuthorization)
    }

    @Test
    fun deleteTheAccount() {
        registered("gone@example.com")
        val settings = start(SettingsActivity::class.java)
        val list: RecyclerView = settings.bindingView.rvList
        // The settings rows are not there straight after setup, so the test waits for at least one
        // child before clicking the first.
        waitUntil("the settings rows") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val logout = start(LogoutActivity::class.java, nextStarted(settings))

        logout.bindingView.tvLogout.performClick()
        confirmDialog(logout, "CANCEL_ACCOUNT_DIALOG")
        // The deletion request is asynchronous, and the screen only finishes after its answer.
        waitUntil("the deletion") { logout.isFinishing }
        assertEquals("Account deleted", toast())
        assertEquals(AppContanst.ACTIVITY_RESULT_LOGOUT_CODE, shadowOf(logout).resultCode)
        assertNull(server.account("gone@example.com"))
        assertEquals("", AppBean.userAuthorization)
    }

    @Test
    fun sendFeedback() {
        registered("feedback@example.com")
        val screen = start(FeedbackActivity::class.java)
        screen.bindingView.etContent.setText("Works well")
        screen.bindingView.etPhone.setText("13800000000")
        screen.bindingView.tvSubmit.performClick()
        waitUntil("the feedback") { screen.isFinishing }
        assertEquals("Works well", server.feedback.last()["content"])
    }

    @Test
    fun contactUsInBothFlavours() {
        val international = start(ContactUsActivity::class.java)
        // Both contact texts arrive after setup, so each check first waits for a non-empty view.
        waitUntil("the e-mail address") { international.bindingView.tvEmail.text.isNotEmpty() }
        assertEquals("support@example.com", international.bindingView.tvEmail.text.toString())

        val domestic = start(ContactUsDomesticActivity::class.java)
        waitUntil("the service account") { domestic.bindingView.tvName.text.isNotEmpty() }
        assertEquals("Working hours: 9:00-18:00", domestic.bindingView.tvServiceTime.text.toString())
    }

    @Test
    fun moveNoticeTheServerEnablesOpensFromMainAndOkMovesTheAccount() {
        registered("move@example.com")
        server.migrationHtml = "<p>We moved</p>"
        server.migrationOkText = "Move"
        server.migrationCancelText = "Later"
        server.migrationStoreUrl = server.baseUrl + "/app.apk"
        server.migrationEnabled = true
        // The finally block turns the notice off even when an assertion fails, so later tests that
        // start MainActivity are not sent to it.
        try {
            val main = start(MainActivity::class.java)
            // peekNextStartedActivity leaves the intent queued, so nextStarted can still pop it on
            // the next line.
            waitUntil("the notice") { shadowOf(main).peekNextStartedActivity()?.component?.className == UserMessageToActivity::class.java.name }
            val notice = nextStarted(main)
            val screen = start(UserMessageToActivity::class.java, notice)
            // trim drops the whitespace around the rendered text, so only the paragraph's words
            // are compared.
            assertEquals("We moved", screen.bindingView.tvContent.text.toString().trim())
            assertEquals("Later", screen.bindingView.tvWaitBtn.text.toString())
            screen.bindingView.tvOkBtn.performClick()
            waitUntil("the move") { toast() == "Account moved" }
            assertTrue(screen.isFinishing)
            assertTrue(server.account("move@example.com").migrated)

            // The same notice intent is reused for a second screen, to check that the wait button
            // only closes it.
            val later = start(UserMessageToActivity::class.java, notice)
            later.bindingView.tvWaitBtn.performClick()
            assertTrue(later.isFinishing)
        } finally {
            server.migrationEnabled = false
        }
    }
}
