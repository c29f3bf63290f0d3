/*
 * Hosts MainMineFragment alone in a plain FragmentActivity and reads its list rows to check the
 * header text, the member card and where taps lead, both logged out and logged in, under each
 * setting of flavour. Login state is set through AppBean and AppContanst before mineTab builds a
 * fresh host, so each call reflects the state set just before it. start, waitUntil, flavour,
 * nextStarted and registered come from AccountTestSupport.
 */
package com.veldevel.net.rhettch.decompress.main.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.mine.activity.SettingsActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.user.AccountTestSupport
import com.veldevel.net.rhettch.decompress.user.bean.UserMessageDataBean
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tab: header, member card, and the rows behind the login gate. */
@RunWith(RobolectricTestRunner::class)
class MainMineFragmentTest : AccountTestSupport() {

    /**
     * Replaced on every mineTab call; row and the assertions read strings and started intents from
     * the latest host.
     */
    private lateinit var host: FragmentActivity

    private fun mineTab(): RecyclerView {
        host = start(FragmentActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MainMineFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rv_list)
        // The rows arrive after the fragment is added; the wait ends once more than three children
        // are attached.
        waitUntil("the rows") { list.childCount > 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Searches only the attached children, by the text of tv_item_title; first throws
     * NoSuchElementException when no row matches.
     */
    private fun row(list: RecyclerView, title: Int): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first {
            it.findViewById<TextView>(R.id.tv_item_title)?.text == host.getString(title)
        }

    @Test
    fun loggedOutHeaderLeadsToTheLoginOfEachFlavour() {
        flavour(true)
        var list = mineTab()
        assertEquals("Log in / Register", list.getChildAt(0).findViewById<TextView>(R.id.tv_item_title).text.toString())
        // Child 0 is the header; with flavour(true) and no login, tapping it opens
        // LoginInternaActivity.
        list.getChildAt(0).performClick()
        assertEquals(LoginInternaActivity::class.java.name, nextStarted(host).component!!.className)

        flavour(false)
        list = mineTab()
        // While logged out, even the settings row is gated and opens OneClickLoginActivity in the
        // other flavour.
        row(list, R.string.setting_text).performClick()
        assertEquals(OneClickLoginActivity::class.java.name, nextStarted(host).component!!.className)
    }

    @Test
    fun memberCardTellsTheMembership() {
        AppBean.userAuthorization = "token"
        AppBean.userName = "member@example.com"
        AppContanst.userMessageData = UserMessageDataBean().apply { permanent = 1 }
        // Child 1 is the member card; permanent = 1 shows the lifetime text.
        var card = mineTab().getChildAt(1)
        assertEquals("Lifetime member", card.findViewById<TextView>(R.id.tv_member_intro).text.toString())

        // A record with free = 2 and no permanent membership shows the offer to open VIP.
        AppContanst.userMessageData = UserMessageDataBean().apply { free = 2 }
        card = mineTab().getChildAt(1)
        assertEquals("Open VIP", card.findViewById<TextView>(R.id.tv_member_title).text.toString())
        assertEquals("Free trials left: try VIP actions", card.findViewById<TextView>(R.id.tv_member_intro).text.toString())
    }

    @Test
    fun loggedInRowsOpenTheirScreens() {
        flavour(false)
        AppBean.userAuthorization = "token"
        AppBean.userName = "member@example.com"
        val list = mineTab()
        // The domestic flavour masks the middle of the name.
        assertEquals("mem****example.com", list.getChildAt(0).findViewById<TextView>(R.id.tv_item_title).text.toString())
        row(list, R.string.setting_text).performClick()
        // Once logged in, the settings row opens SettingsActivity directly.
        assertEquals(SettingsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun mailAccountsHeaderKeepsTheAddressWhenTheUserRecordArrives() {
        flavour(true)
        registered("header@example.com")
        // The app asks for the user record at most once in 5 s, the earlier tests' requests included.
        Thread.sleep(5100)
        val list = mineTab()
        waitUntil("the user record") { AppContanst.userMessageData != null }
        // Laid out again after the record arrives, so the header's current text is bound before it
        // is read.
        list.layout(0, 0, 1080, 4000)
        assertEquals("header@example.com", list.getChildAt(0).findViewById<TextView>(R.id.tv_item_title).text.toString())
    }
}
