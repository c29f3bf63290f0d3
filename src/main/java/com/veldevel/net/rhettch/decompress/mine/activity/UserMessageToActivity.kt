/*
 * Shows a message whose HTML text and button labels come from intent extras, and can start an app
 * download. initView reads the extras "html", "okBtnText", "cancelBtnText" and "newStoreUrl",
 * swaps two fixed rgba colour strings for hex values and renders the HTML into tvContent. The wait
 * button closes the screen. The OK button, when a URL was given, sends a report through
 * UserRequestUtils and starts a download named from the current time. convertRgbaToHex is a
 * regex-based rgba-to-hex converter that initView does not call.
 */
package com.veldevel.net.rhettch.decompress.mine.activity

import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityUserMsgToLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.downloadFile
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import kotlin.text.Regex

class UserMessageToActivity : BaseActivity<ActivityUserMsgToLayoutBinding>() {

    /**
     * This is null when the "newStoreUrl" extra is absent. TextUtils.isEmpty treats null and ""
     * alike, so the OK button then does nothing.
     */
    var newDownloadUrl: String? = ""

    override fun getLayoutId(): Int =
        R.layout.activity_user_msg_to_layout
    override fun getShowToolBar(): Boolean =
        false

    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(2131099954)
            .statusBarColor(2131099954).fullScreen(true).init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this

        newDownloadUrl = intent.getStringExtra("newStoreUrl")

        // The "html" extra is required. If it is missing, the !! throws a NullPointerException
        // during initView.
        val html = intent.getStringExtra("html")!!
        // These are exact literal replacements. An rgba value with spaces, a fourth component or
        // different numbers passes through unchanged.
        var replaceRgbaHtml = html.replace("rgba(242,126,17)","#F27E11")
        replaceRgbaHtml = replaceRgbaHtml.replace("rgba(2,122,255)","#027AFF")


        bindingView.tvContent.text = Html.fromHtml(replaceRgbaHtml, Html.FROM_HTML_MODE_LEGACY)
        bindingView.tvOkBtn.text = intent.getStringExtra("okBtnText")
        bindingView.tvWaitBtn.text = intent.getStringExtra("cancelBtnText")
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(it) {
                when (it.id) {
                    R.id.tv_wait_btn -> {
                        //取消
                        finish()
                    }

                    R.id.tv_ok_btn -> {
                        if (!TextUtils.isEmpty(newDownloadUrl)) {

                            postUserMsgToNew()

                            // The file name is the current millisecond count plus ".apk", for
                            // example 1234567890123.apk, so each download gets a distinct name.
                            downloadFile(this@UserMessageToActivity,
                                newDownloadUrl!!,
                                System.currentTimeMillis().toString() + ".apk")
                        }
                    }

                }
            }
        }
    }

    fun postUserMsgToNew() {
        UserRequestUtils.getInstance()
            .postToUserMsg(object : UserRequestCallback {
                // The toast is posted to the main looper 50 ms later and uses ActivityMgr's
                // context rather than this activity, because the finish() call right after it
                // closes the activity. A failure has no handling, so the screen stays open.
                override fun onSuccessCallBack(token: String) {
                    //成功
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        ToastTool.showToast(
                            getString(R.string.data_to_success_text),
                            ActivityMgr.getContext(), Toast.LENGTH_SHORT)
                    }, 50)
                    finish()

                }

                override fun onFailCallBack(code: Int, message: String) {

                }
            })
    }


     fun convertRgbaToHex(html: String): String {
        // The regex allows whitespace after each comma but not before it, and the alpha value may
        // contain a decimal point.
        val rgbaRegex = Regex("rgba\\(\\s*(\\d+),\\s*(\\d+),\\s*(\\d+),\\s*([\\d.]+)\\s*\\)")
        return rgbaRegex.replace(html) { matchResult ->
            val red = matchResult.groupValues[1].toInt()
            val green = matchResult.groupValues[2].toInt()
            val blue = matchResult.groupValues[3].toInt()
            // Alpha is scaled to 0–255 and truncated. For example, rgba(242, 126, 17, 0.5) gives
            // alpha 127, which produces #7FF27E11, while an alpha of 1 gives #FFF27E11, which
            // becomes #F27E11.
            val alpha = (matchResult.groupValues[4].toFloat() * 255).toInt()
            // #AARRGGBB; a fully opaque alpha prefix is dropped
            String.format("#%02X%02X%02X%02X", alpha, red, green, blue).replace("#FF","#")
        }
    }
}
