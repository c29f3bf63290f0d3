package com.veldevel.net.rhettch.decompress.club.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.club.MemberTestSupport
import com.veldevel.net.rhettch.decompress.club.dialog.BottomSheetInviteFriendDialog
import com.veldevel.net.rhettch.decompress.stub.server.BackendStandInServer
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MemberClubTest : MemberTestSupport() {

    @Test
    fun anotherUsersInvitationCodeIsRedeemedOnce() {
        // The account from @Before acts as the inviter. A second account is registered and loaded
        // as the current user, so the code belongs to another user.
        val inviterCode = server.account(mail).invitationCode
        val invitee = "i$mail"
        registered(invitee)
        loadUser(invitee)
        val club = Robolectric.buildActivity(MemberClubActivity::class.java).setup().get()

        // Submitting with an empty field must be refused locally with a toast, without waiting on
        // the server.
        club.click(R.id.tv_exchange_code).click(R.id.tv_sure)
        assertEquals(string(R.string.please_input_invite_code), ShadowToast.getTextOfLatestToast())

        club.findViewById<EditText>(R.id.et_code).setText("NO-SUCH-CODE")
        // later() is needed before each repeated tv_sure tap. Otherwise the single-click guard
        // swallows the click.
        later()
        club.click(R.id.tv_sure)
        waitUntil("the refusal of an unknown code") { ShadowToast.getTextOfLatestToast() == string(R.string.invite_code) }

        club.findViewById<EditText>(R.id.et_code).setText(inviterCode)
        later()
        club.click(R.id.tv_sure)
        waitUntil("the reward") { club.supportFragmentManager.findFragmentByTag("DOUBLE_BUTTON_DIALOG") != null }
        val reward = dialog(club, "DOUBLE_BUTTON_DIALOG")!!
        assertEquals(string(R.string.get_score_tip_text, BackendStandInServer.INVITE_POINTS.toString()), reward.content())
        // After a successful redemption, the invitation panel is hidden so the code cannot be
        // entered again from that view.
        assertEquals(View.GONE, club.findViewById<View>(R.id.cl_invitation).visibility)
        reward.confirm()
        assertEquals(IntegralScoreDetailActivity::class.java.name, shadowOf(club).nextStartedActivity.component!!.className)

        club.click(R.id.tv_exchange_code)
        club.findViewById<EditText>(R.id.et_code).setText(inviterCode)
        later()
        club.click(R.id.tv_sure)
        waitUntil("the refusal") { club.supportFragmentManager.findFragmentByTag("SINGLE_BUTTON_DIALOG") != null }
        assertEquals(string(R.string.user_had_invite_code), dialog(club, "SINGLE_BUTTON_DIALOG")!!.content())
        // A second redemption of the same code is refused by a single-button dialog. The inviter's
        // points equal exactly one INVITE_POINTS, which shows the reward was credited once.
        assertEquals(BackendStandInServer.INVITE_POINTS, server.account(mail).integral)
    }

    @Test
    fun signingInTodayIsRecordedOnceAndShownInThePointsDetail() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val button = signIn.findViewById<TextView>(R.id.tv_now_sign)
        // The week's cells come from the server, so the test waits until the first shows "+5"
        // before tapping sign-in.
        waitUntil("the week's cells") { signIn.findViewById<TextView>(R.id.tv_week_one_score).text == "+5" }

        signIn.click(R.id.ll_now_sign_btn)
        waitForToast(string(R.string.sign_in_success_text))
        waitUntil("today marked signed") { button.text == string(R.string.sign_in_completed_text) }
        // Once signed in, the button is dimmed to 0.5, which is why the second attempt below calls
        // postSignIn directly.
        assertEquals(0.5f, signIn.findViewById<View>(R.id.ll_now_sign_btn).alpha)

        // a second sign-in today is refused with err_code 1
        signIn.postSignIn()
        waitForToast(string(R.string.today_signed_in_text))

        val detail = Robolectric.buildActivity(IntegralScoreDetailActivity::class.java).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rv_list)
        // A fresh account has exactly one points entry after signing in, the sign-in itself.
        waitUntil("the points detail") { list.adapter!!.itemCount == 1 }
        // The RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would return null without this step.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals(string(R.string.score_sign_in_text), row.findViewById<TextView>(R.id.tv_type).text)
        assertTrue(row.findViewById<TextView>(R.id.tv_score).text.isNotEmpty())
    }

    @Test
    fun aProductBeyondThePointsIsRefusedAsNotEnough() {
        val mall = Robolectric.buildActivity(IntegralProductActivity::class.java).setup().get()
        val list = mall.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("the products") { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("7" + string(R.string.day_text) + "VIP", list.getChildAt(0).findViewById<TextView>(R.id.tv_item_title).text)
        list.getChildAt(0).findViewById<View>(R.id.tv_sure).performClick()
        waitForToast(string(R.string.your_score_enough_text))
    }

    @Test
    fun theInvitationCodeIsCopiedAndShared() {
        val share = Robolectric.buildActivity(ShareFriendActivity::class.java).setup().get()
        val list = share.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("the invitation history") { list.adapter!!.itemCount == 2 }

        share.click(R.id.tv_sure_btn)
        var sheet = share.supportFragmentManager.findFragmentByTag("invite_dialog") as BottomSheetInviteFriendDialog
        val code = AppContanst.userMessageData!!.invitation_code
        assertEquals(code, sheet.requireView().findViewById<TextView>(R.id.tv_invite_code).text)
        sheet.requireView().findViewById<View>(R.id.btn_copy_code).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text)
        shadowOf(Looper.getMainLooper()).idle()
        // Copying puts the account's invitation code on the clipboard, and the fragment back stack
        // stays empty afterwards.
        assertEquals(0, share.supportFragmentManager.backStackEntryCount)

        later()
        share.click(R.id.tv_sure_btn)
        sheet = share.supportFragmentManager.findFragmentByTag("invite_dialog") as BottomSheetInviteFriendDialog
        sheet.requireView().findViewById<View>(R.id.btn_share_app).performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("https://cdn.example/apk/app-arm64-v8a-release.apk"))

        later()
        // The third opening checks that cancelling the sheet also leaves the back stack empty.
        share.click(R.id.tv_sure_btn)
        (share.supportFragmentManager.findFragmentByTag("invite_dialog") as BottomSheetInviteFriendDialog).dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, share.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun theFiveStarFlowOpensTheMarketTwiceThenShowsTheReward() {
        // Installing a package named com.android.vending lets the app's market intent target that
        // package.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val controller = Robolectric.buildActivity(FiveStarRatingActivity::class.java).setup()
        val star = controller.get()
        star.click(R.id.tv_ok_btn)
        assertEquals("com.android.vending", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.`package`)

        // Pausing and resuming simulates the return from the market. The first return asks whether
        // the review was really given.
        controller.pause().resume()
        val ask = dialog(star, "DOUBLE_BUTTON_DIALOG")!!
        assertEquals(string(R.string.non_sure_star_review_text), ask.content())
        ask.confirm()
        assertEquals("com.android.vending", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.`package`)
        // Confirming reopens the market and reports the review to the server, which sets
        // starReviewed on the account.
        waitUntil("the review recorded") { server.account(mail).starReviewed }

        // The next return shows the single-button reward dialog with STAR_REVIEW_POINTS.
        controller.pause().resume()
        waitUntil("the reward") { star.supportFragmentManager.findFragmentByTag("SINGLE_BUTTON_DIALOG") != null }
        val reward = dialog(star, "SINGLE_BUTTON_DIALOG")!!
        assertEquals(string(R.string.get_score_tip_text, BackendStandInServer.STAR_REVIEW_POINTS.toString()), reward.content())
        reward.confirm()
        controller.pause().resume()
        // After the reward has been confirmed, another return must not ask about the review again.
        assertNull(dialog(star, "DOUBLE_BUTTON_DIALOG"))
    }
}
