package com.veldevel.net.rhettch.decompress.mine.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.club.MemberTestSupport
import com.veldevel.net.rhettch.decompress.main.dialog.BottomSheetPaySelectDialog
import com.veldevel.net.rhettch.decompress.mine.model.UserMenberCenterListBean
import com.veldevel.net.rhettch.decompress.subscription.WXPayManager
import com.veldevel.net.rhettch.decompress.wxapi.WXEntryActivity
import com.veldevel.net.rhettch.decompress.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MemberCenterActivityTest : MemberTestSupport() {

    private fun openCentre(): MemberCenterActivity {
        val activity = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().get()
        idleFor(300)
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // A missing adapter counts as zero rows, so the wait keeps polling instead of throwing.
        waitUntil("the rows") { (list.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /**
     * The row argument is the view id of a payment option inside the sheet, not an adapter
     * position.
     */
    private fun buyWith(activity: MemberCenterActivity, row: Int) {
        activity.click(R.id.btn_buy_now)
        // The cast throws if the click has not yet added a fragment under this tag.
        val sheet = activity.supportFragmentManager.findFragmentByTag("pay_dialog") as BottomSheetPaySelectDialog
        // The option is chosen before the sheet's own buy button is clicked, so the button acts on
        // that method.
        sheet.requireView().findViewById<View>(row).performClick()
        sheet.requireView().findViewById<View>(R.id.btn_buy_now).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun productsAreSoldAndBothPaymentsLeaveTheUserUnpaid() {
        val activity = openCentre()
        val rows = activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!
        // Only rows whose view type is pay_goods_cell are counted, so other row types in the list
        // do not change the expected four.
        val goods = (0 until rows.itemCount).count { rows.getItemViewType(it) == UserMenberCenterListBean.pay_goods_cell }
        assertEquals(4, goods)
        assertEquals(string(R.string.user_not_subscribed), activity.findViewById<android.widget.TextView>(R.id.tv_subscribed_state).text)

        buyWith(activity, R.id.ll_alipay)
        waitForToast(string(R.string.pay_failed))

        later()
        buyWith(activity, R.id.ll_wxpay)
        // The !! makes a null order number throw inside the wait, which ends the test at once
        // instead of polling until the timeout.
        waitUntil("the WeChat order") { WXPayManager.getInstance().outTradeNo!!.startsWith("wx") }

        // Both attempts leave the record untouched: permanent stays 0 and the expiry stays 0.
        val account = server.account(mail)
        assertEquals(0, account.permanent)
        assertEquals(0L, account.vipExpiryDate)
        assertEquals(string(R.string.user_not_subscribed), activity.findViewById<android.widget.TextView>(R.id.tv_subscribed_state).text)
    }

    @Test
    fun weChatResultsAreToldAndAnUnpaidOrderGetsNoReviewPrompt() {
        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        pay.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // A cancel code shows a fixed text rather than a string resource, and the activity
        // finishes itself.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
        assertTrue(pay.isFinishing)

        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // WXEntryActivity also handles a PayResp, and a generic error shows pay_failed.
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM })
        assertEquals(string(R.string.pay_failed), ShadowToast.getTextOfLatestToast())

        // ERR_OK only asks the server, which answers the order unpaid
        val buys = AppBean.clickBuyButtonTimes
        // The preset order number gives the ERR_OK branch an order to query, and by the time
        // onResp returns it has been cleared to an empty string.
        WXPayManager.getInstance().outTradeNo = "wx-unknown"
        val ok = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        ok.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertEquals("", WXPayManager.getInstance().outTradeNo)
        AppBean.userAuthorization = ""
        // The real sleep gives the request thread time to answer, and the idle then runs whatever
        // the answer posted to the main thread.
        Thread.sleep(300)
        idleFor(2000)
        // An unchanged counter shows that the unpaid answer never reached the bought-order path.
        assertEquals(buys, AppBean.clickBuyButtonTimes)
    }
}
