package com.veldevel.net.rhettch.decompress.mine.activity

import androidx.fragment.app.FragmentActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.club.MemberTestSupport
import com.veldevel.net.rhettch.decompress.main.activity.DocDetailActivity
import com.veldevel.net.rhettch.decompress.main.document.fragment.BottomDialogCallback
import com.veldevel.net.rhettch.decompress.main.document.fragment.DocsAllFileFragment
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gate before a file action (its properties, click type 30): member, free trial or the member centre. */
@RunWith(RobolectricTestRunner::class)
class MemberGateTest : MemberTestSupport() {

    /**
     * Reassigned by every tryTheAction call, so dialog lookups always use the newest host.
     */
    private lateinit var activity: FragmentActivity

    /**
     * The path is the title behind a slash, for example "/a.zip". commitNow attaches the fragment
     * synchronously, so it is added before okClickLogic runs.
     */
    private fun tryTheAction(title: String = "a.zip") {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DocsAllFileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val file = DocsListBean(0).apply { this.title = title; filePath = "/$title" }
        BottomDialogCallback(fragment, file).okClickLogic(file, 30)
    }

    /**
     * Returns null through the safe calls when nothing was started.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun aMemberGoesStraightToTheAction() {
        server.account(mail).permanent = 1
        loadUser()
        waitUntil("the paid record") { AppContanst.userMessageData!!.permanent == 1 }
        tryTheAction()
        assertEquals(DocDetailActivity::class.java.name, started())
    }

    @Test
    fun aFreeUseIsOfferedWhileSomeAreLeftAndTakingItConsumesOne() {
        server.systemState = 1
        loadUser()
        waitUntil("the trial record") { AppContanst.userMessageData!!.systemState == 1 }
        tryTheAction()
        dialog(activity, "FREE_TRIAL_DIALOG")!!.confirm()
        assertEquals(DocDetailActivity::class.java.name, started())
        waitUntil("a free use consumed") { AppContanst.userMessageData!!.free == 2 }
        assertEquals(2, server.account(mail).free)
        // Puts systemState back after the test so later tests do not take the trial branch.
        server.systemState = 0
    }

    @Test
    fun otherwiseTheMemberCentreIsOffered() {
        val cancels = AppBean.cancelVIPDialogTimes
        tryTheAction()
        dialog(activity, "VIP_USER_UNLOCK_DIALOG")!!.confirm()
        assertEquals(MemberCenterActivity::class.java.name, started())

        later()
        tryTheAction()
        // In this dialog the tv_ok_btn click counts as a cancel: cancelVIPDialogTimes rises by one
        // and no free use is spent, so 3 remain.
        dialog(activity, "VIP_USER_UNLOCK_DIALOG")!!.requireView()
            .findViewById<android.view.View>(com.veldevel.net.rhettch.decompress.R.id.tv_ok_btn).performClick()
        assertEquals(cancels + 1, AppBean.cancelVIPDialogTimes)
        assertEquals(3, server.account(mail).free)
    }

    @Test
    fun theSampleArchivePassesAMissingRecordGetsTheOfferAndSignedOutGoesToLogin() {
        // With no record at all, the sample archive's name still goes straight to
        // DocDetailActivity, while "a.zip" gets the member-centre offer.
        AppContanst.userMessageData = null
        tryTheAction("示例文件.zip")
        assertEquals(DocDetailActivity::class.java.name, started())
        tryTheAction()
        dialog(activity, "VIP_USER_UNLOCK_DIALOG")!!.confirm()
        assertEquals(MemberCenterActivity::class.java.name, started())

        // An empty token means signed out, and the expected login screen depends on the build
        // flavour.
        AppBean.userAuthorization = ""
        tryTheAction()
        val login = if (AppBean.isInternationVersion()) LoginInternaActivity::class.java else OneClickLoginActivity::class.java
        assertEquals(login.name, started())
    }
}
