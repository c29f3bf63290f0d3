/*
 * Runs the daily sign-in screen. Loading fetches the sign-in history, which fills in the
 * consecutive-day count, today's button state and a strip of seven day slots. Tapping the enabled
 * button posts a sign-in and then fetches both the history and the user data again. The button's
 * alpha acts as the shared state: getSignInHistory sets it to 0.5 when today is already signed and
 * to 1 otherwise, and onClick posts only when it is exactly 1. The score total comes from
 * AppContanst.userMessageData with !!, so that data must be loaded before this screen opens.
 */
package com.veldevel.net.rhettch.decompress.club.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.club.model.SignInHistoryDataBean
import com.veldevel.net.rhettch.decompress.club.viewmodel.ShareFriendViewModel
import com.veldevel.net.rhettch.decompress.databinding.ActivitySignInLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import org.koin.android.viewmodel.ext.android.viewModel

class SignInActivity : BaseActivity<ActivitySignInLayoutBinding>() {

    private val detailViewModel: ShareFriendViewModel by viewModel()

    /**
     * Setting the binding's presenter to this activity lets taps in the layout reach onClick
     * below. The day count starts at "0" so the line is filled before the history response comes
     * back.
     */
    override fun initView() {
        toolBar?.visibility = View.GONE
        ImmersionBar.with(this).transparentNavigationBar().statusBarDarkFont(true).fullScreen(true).init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTvSignDayNum("0")
    }

    /**
     * isRefresh is ignored, and each load requests the history again. All UI updates happen inside
     * getSignInHistory's response handler, not in the lambda passed here.
     */
    override fun loadData(isRefresh: Boolean) {
        getSignInHistory {

        }
    }

    override fun onResume() {
        super.onResume()
        // The total is read again on every resume, so it shows the current value of
        // userMessageData after another screen has been on top. It throws NullPointerException if
        // userMessageData is null.
        bindingView.tvScoreNum.text = AppContanst.userMessageData!!.integral.toString()
    }

    override fun back() {
        finish()
    }

    override fun onClick(v: View?) {
        // The base class handles the click first, and then the id decides the action, with the
        // action wrapped in AppTool.singleClick.
        super.onClick(v)
        v?.let {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.ll_score_btn -> {
                        // Opens the score detail screen. When the user comes back, onResume shows
                        // the total again.
                        startActivity(
                            Intent(
                                this@SignInActivity,
                                IntegralScoreDetailActivity::class.java
                            )
                        )
                    }
                    R.id.ll_mall_btn -> {
                        startActivity(
                            Intent(
                                this@SignInActivity,
                                IntegralProductActivity::class.java
                            )
                        )
                    }
                    // Does the same as back(): it closes this screen.
                    R.id.iv_back_button -> {
                        finish()
                    }
                    R.id.ll_now_sign_btn -> {
                        // A dimmed button means today's sign-in is already done
                        if ( bindingView.llNowSignBtn.alpha == 1f){
                            postSignIn()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the sign-in history and maps it onto the views. Each call fully resets the button
     * state, but a day slot changes only if its week number is in the response.
     */
    private fun getSignInHistory(callBack: (Boolean) -> Unit) {
        UserRequestUtils.getInstance()
            .getSignInHistory(object : UserDataRequestCallback<SignInHistoryDataBean> {
                override fun onDataCallBack(data: SignInHistoryDataBean) {
                    // count is shown as the highlighted number in the consecutive-days line.
                    setTvSignDayNum(data.count.toString())
                    // A state of 1 means today is signed: the button is dimmed, the check image is
                    // shown and the completed text is set. Any other value restores alpha 1, which
                    // onClick takes as permission to post.
                    if (data.state == 1) {
                        bindingView.llNowSignBtn.alpha = 0.5f
                        bindingView.ivNowSignImg.visibility = View.VISIBLE
                        bindingView.tvNowSign.text = getString(R.string.sign_in_completed_text)
                    } else {
                        bindingView.llNowSignBtn.alpha = 1f
                        bindingView.ivNowSignImg.visibility = View.GONE
                        bindingView.tvNowSign.text = getString(R.string.now_sign_in_text)
                    }
                    // Each entry is routed by its week value, 1 to 7, to a fixed pair of views: a
                    // score bubble and a label. Values outside 1 to 7 match no branch and are
                    // skipped. If a week appears twice, the later entry wins.
                    data.weeks.forEach {
                        when (it.week) {
                            1 -> {
                                // The reward text is written first so unsigned days show it. For
                                // example, integral 5 gives "+5". A signed day then clears the
                                // text and shows the signed-in image as its background.
                                bindingView.tvWeekOneScore.text = "+${it.integral}"
                                if (it.state == 1) {
                                    bindingView.tvWeekOneScore.text = ""
                                    bindingView.tvWeekOneScore.setBackgroundResource(R.mipmap.ic_signed_in_img)
                                    bindingView.tvWeekOne.setTextColor(Color.parseColor("#FEA115"))
                                } else {
                                    // Unsigned days get the circle background and the second label
                                    // colour. This resets any slot that was shown as signed by an
                                    // earlier response.
                                    bindingView.tvWeekOneScore.setBackgroundResource(R.drawable.shape_circle_sign_in_bg)
                                    bindingView.tvWeekOne.setTextColor(Color.parseColor("#999999"))
                                }
                            }
                            2 -> {
                                // Slots two to seven follow the same pattern as slot one, each
                                // with its own views.
                                bindingView.tvWeekTwoScore.text = "+${it.integral}"
                                if (it.state == 1) {
                                    bindingView.tvWeekTwoScore.text = ""
                                    bindingView.tvWeekTwoScore.setBackgroundResource(R.mipmap.ic_signed_in_img)
                                    bindingView.tvWeekTwo.setTextColor(Color.parseColor("#FEA115"))
                                } else {
                                    bindingView.tvWeekTwoScore.setBackgroundResource(R.drawable.shape_circle_sign_in_bg)
                                    bindingView.tvWeekTwo.setTextColor(Color.parseColor("#999999"))
                                }
                            }
                            3 -> {
                                bindingView.tvWeekThreeScore.text = "+${it.integral}"
                                if (it.state == 1) {
                                    bindingView.tvWeekThreeScore.text = ""
                                    bindingView.tvWeekThreeScore.setBackgroundResource(R.mipmap.ic_signed_in_img)
                                    bindingView.tvWeekThree.setTextColor(Color.parseColor("#FEA115"))
                                } else {
                                    bindingView.tvWeekThreeScore.setBackgroundResource(R.drawable.shape_circle_sign_in_bg)
                                    bindingView.tvWeekThree.setTextColor(Color.parseColor("#999999"))
                                }
                            }
                            4 -> {
                                bindingView.tvWeekFourScore.text = "+${it.integral}"
                                if (it.state == 1) {
                                    bindingView.tvWeekFourScore.text = ""
                                    bindingView.tvWeekFourScore.setBackgroundResource(R.mipmap.ic_signed_in_img)
                                    bindingView.tvWeekFour.setTextColor(Color.parseColor("#FEA115"))
                                } else {
                                    bindingView.tvWeekFourScore.setBackgroundResource(R.drawable.shape_circle_sign_in_bg)
                                    bindingView.tvWeekFour.setTextColor(Color.parseColor("#999999"))
                                }
                            }
                            5 -> {
                                bindingView.tvWeekFiveScore.text = "+${it.integral}"
                                if (it.state == 1) {
                                    bindingView.tvWeekFiveScore.text = ""
                                    bindingView.tvWeekFiveScore.setBackgroundResource(R.mipmap.ic_signed_in_img)
                                    bindingView.tvWeekFive.setTextColor(Color.parseColor("#FEA115"))
                                } else {
                                    bindingView.tvWeekFiveScore.setBackgroundResource(R.drawable.shape_circle_sign_in_bg)
                                    bindingView.tvWeekFive.setTextColor(Color.parseColor("#999999"))
                                }
                            }
                            6 -> {
                                bindingView.tvWeekSixScore.text = "+${it.integral}"
                                if (it.state == 1) {
                                    bindingView.tvWeekSixScore.text = ""
                                    bindingView.tvWeekSixScore.setBackgroundResource(R.mipmap.ic_signed_in_img)
                                    bindingView.tvWeekSix.setTextColor(Color.parseColor("#FEA115"))
                                } else {
                                    bindingView.tvWeekSixScore.setBackgroundResource(R.drawable.shape_circle_sign_in_bg)
                                    bindingView.tvWeekSix.setTextColor(Color.parseColor("#999999"))
                                }
                            }
                            7 -> {
                                // Slot seven writes to the views named Senven in the layout
                                // binding.
                                bindingView.tvWeekSenvenScore.text = "+${it.integral}"
                                if (it.state == 1) {
                                    bindingView.tvWeekSenvenScore.text = ""
                                    bindingView.tvWeekSenvenScore.setBackgroundResource(R.mipmap.ic_signed_in_img)
                                    bindingView.tvWeekSenven.setTextColor(Color.parseColor("#FEA115"))
                                } else {
                                    bindingView.tvWeekSenvenScore.setBackgroundResource(R.drawable.shape_circle_sign_in_bg)
                                    bindingView.tvWeekSenven.setTextColor(Color.parseColor("#999999"))
                                }
                            }
                        }
                    }

                }
            })
    }

    /**
     * Formats the continuous-days string with dayCount, then colours and bolds the first place
     * where dayCount appears in the result. For example, if the template gives "3 days in a row"
     * for "3", the span covers index 0 to 1. The formatted text must contain dayCount; otherwise
     * indexOf returns -1 and setSpan rejects the negative start.
     */
    private fun setTvSignDayNum(dayCount: String) {
        val dayCountStr = getString(R.string.continuous_sign_in_day, dayCount)

        var startIndex = dayCountStr.indexOf(dayCount)
        // The end index is exclusive, so the span covers exactly the characters of dayCount,
        // including multi-digit counts such as "12".
        var endIndex = startIndex + dayCount.length
        val spanBuilder = SpannableString(dayCountStr)
        val redForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#E26038"))
        spanBuilder.setSpan(
            redForegroundColorSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The bold span covers the same range as the colour span, so only the number is styled.
        spanBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bindingView.tvSignDayNum.text = spanBuilder
    }

    /**
     * Posts today's sign-in. On success, it starts two separate requests: the history, which dims
     * the button, and the user data, which updates the score. Their completion order is not fixed.
     */
    fun postSignIn() {
        UserRequestUtils.getInstance().postSignIn(object : UserRequestCallback {
            override fun onSuccessCallBack(success: String) {
                ToastTool.showToast(getString(R.string.sign_in_success_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT)
                getSignInHistory {

                }
                // The score label is updated only when the user-data request reports true.
                // Otherwise it keeps its previous value until the next onResume.
                getUserMessageRequest {
                    if (it) {
                        bindingView.tvScoreNum.text = AppContanst.userMessageData!!.integral.toString()
                    }
                }
            }

            override fun onFailCallBack(code: Int, message: String) {
                // Failure code 0 shows the generic failure text, and 1 shows the
                // already-signed-today text. Any other code shows the server's message as it is.
                // No failure refreshes the history, so the button keeps its current alpha.
                when (code) {
                    0 -> {
                        ToastTool.showToast(getString(R.string.sign_in_fail_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT)
                    }
                    1 -> {
                        ToastTool.showToast(getString(R.string.today_signed_in_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT)
                    }
                    else -> {
                        ToastTool.showToast(message, ActivityMgr.getContext(), Toast.LENGTH_SHORT)
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_in_layout
    }

    /**
     * Returning false matches initView hiding toolBar. This screen draws its own back button,
     * iv_back_button, instead.
     */
    override fun getShowToolBar(): Boolean {
        return false
    }
}
