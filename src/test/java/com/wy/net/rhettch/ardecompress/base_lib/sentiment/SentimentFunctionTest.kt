package com.wy.net.rhettch.ardecompress.base_lib.sentiment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.club.MemberTestSupport
import com.veldevel.net.rhettch.decompress.stub.server.BackendStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SentimentFunctionTest : MemberTestSupport() {

    private lateinit var activity: FragmentActivity

    /** The stand-in's rules (function_count 3, cancel_count 2, purchase_count 1, enable_days 1, limit_days 7, points 20) and fresh counters. */
    @Before
    fun rulesAndCounters() {
        // Zeroed first so the wait below ends only when the rules arrive, not on a value left from
        // an earlier test.
        SentimentFunction.rewardValue = 0
        SentimentRequestUtils.getSentimentFissionMessage()
        waitUntil("the rules") { SentimentFunction.rewardValue == BackendStandInServer.EVALUATION_POINTS.toLong() }
        AppBean.userActivationAppTime = 0
        AppBean.lastEvaluateDialogTime = 0
        AppBean.usageFunctionTimes = 0
        AppBean.cancelVIPDialogTimes = 0
        AppBean.usageAppDays = 0
        AppBean.openAppTimes = 0
        AppBean.clickBuyButtonTimes = 0
        SentimentFunction.evaluatePoPDialog = null
        // The dialogs are looked up by tag in this activity's fragment manager.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun prompt(isShareApp: Boolean = false, isPaySuccess: Boolean = false): String? {
        // Cleared so a trigger type read back can only come from this call.
        SentimentFunction.triggerType = ""
        SentimentFunction.evaluatePopLogic(isShareApp, isPaySuccess)
        // Idles 1100 ms so a show that is posted with a delay has run before the lookup; the tests
        // below that skip prompt() idle the same time.
        idleFor(1100)
        val shown = activity.supportFragmentManager.findFragmentByTag("evaluationDialog")
        if (shown != null) {
            SentimentFunction.dismissDialog()
            idleFor(10)
            // A shown prompt records its time, and a recent time keeps the next prompt back, as
            // the check with lastEvaluateDialogTime set to now shows.
            AppBean.lastEvaluateDialogTime = 0
            return SentimentFunction.triggerType
        }
        return null
    }

    @Test
    fun thePromptFollowsItsRules() {
        // With every counter at zero nothing shows; a share gives trigger 5 and a paid order gives
        // trigger 4.
        assertNull(prompt())
        assertEquals("5", prompt(isShareApp = true))
        assertEquals("4", prompt(isPaySuccess = true))

        // Three uses reach function_count 3. enableComment 1, commentStatus 1 and an activation
        // just now, within enable_days 1, each keep the prompt back. With all three cleared it
        // shows with trigger 0.
        AppBean.usageFunctionTimes = 3
        SentimentFunction.enableComment = 1
        assertNull(prompt())
        SentimentFunction.enableComment = 0
        SentimentFunction.commentStatus = 1
        assertNull(prompt())
        SentimentFunction.commentStatus = 0
        AppBean.userActivationAppTime = System.currentTimeMillis()
        assertNull(prompt())
        AppBean.userActivationAppTime = 0
        // A last prompt time of now keeps this prompt from showing, so no dialog is found.
        AppBean.lastEvaluateDialogTime = System.currentTimeMillis()
        SentimentFunction.evaluatePopLogic()
        idleFor(1100)
        assertNull(activity.supportFragmentManager.findFragmentByTag("evaluationDialog"))
        AppBean.lastEvaluateDialogTime = 0
        assertEquals("0", prompt())
        // With uses back at 0, two VIP-dialog cancels reach cancel_count 2 and give trigger 1.
        AppBean.usageFunctionTimes = 0
        AppBean.cancelVIPDialogTimes = 2
        assertEquals("1", prompt())
    }

    @Test
    fun cancelReportsTheStatusAndARatingShowsTheReward() {
        // Two cancels are enough to show the prompt, as in the test above.
        AppBean.cancelVIPDialogTimes = 2
        SentimentFunction.evaluatePopLogic()
        idleFor(1100)
        val dialog = SentimentFunction.evaluatePoPDialog!!
        // Tapping cancel closes the dialog, clears evaluatePoPDialog and resets the cancel counter
        // to 0.
        dialog.requireView().findViewById<View>(R.id.tv_cancel_btn).performClick()
        idleFor(100)
        assertEquals(0, AppBean.cancelVIPDialogTimes)
        assertNull(SentimentFunction.evaluatePoPDialog)

        // back from the market after rating (BaseActivity posts status 1): the stand-in's reward
        SentimentFunction.postEvaluationStatus("1")
        waitUntil("the reward") { activity.supportFragmentManager.findFragmentByTag("SINGLE_BUTTON_DIALOG") != null }
        assertEquals(string(R.string.got_score_tip_text, BackendStandInServer.EVALUATION_POINTS.toString()),
            dialog(activity, "SINGLE_BUTTON_DIALOG")!!.content())
        assertEquals(BackendStandInServer.EVALUATION_POINTS, server.account(mail).integral)
    }
}
