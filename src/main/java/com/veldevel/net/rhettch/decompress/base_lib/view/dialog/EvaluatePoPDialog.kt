/*
 * Shows a centered review-reward dialog whose texts depend on a reward type and value that
 * setDialogData stores beforehand. Type 0 shows a VIP offer, with the value converted from seconds
 * to whole days. Any other type shows a score offer with the raw value. Button clicks are
 * forwarded to the stored DialogInterface as confirm or cancel, with no string.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import com.veldevel.net.rhettch.decompress.base_lib.R
import com.veldevel.net.rhettch.decompress.base_lib.databinding.EvaluatePopDialogLayoutBinding
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import kotlin.math.ceil

class EvaluatePoPDialog :BaseDialogFragment<EvaluatePopDialogLayoutBinding>(){
    /**
     * 80% of the screen width, fixed at construction unless setDialogWidth changes it.
     */
    private var dialogWidth = (AppTool.getScreenWidth() * 0.8).toInt()
    private val gravity: Int = Gravity.CENTER

    private var dialogInterface: DialogInterface? = null

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun setDialogWidth(dialogWidth: Int) {
        this.dialogWidth = dialogWidth
    }

    override fun getGravity(): Int {
        return gravity
    }

    override fun getLayoutId(): Int = R.layout.evaluate_pop_dialog_layout
    @SuppressLint("SetTextI18n")
    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // setDialogData must run before initView, or both fields keep their default of 0.
        val remainingDays = secondsToDays(rewardValue)
        bindingView.tvTitle.text = getString(if(rewardType == 0) R.string.evaluate_get_vip_text else R.string.evaluate_get_score_text)
        bindingView.tvSureBtn.text = getString(if(rewardType == 0) R.string.evaluate_get_vip_text else R.string.evaluate_get_score_text)
        bindingView.tvIntro.text = if(rewardType == 0)
            getString(R.string.evaluate_get_vip_intro_text, remainingDays) else
            getString(R.string.evaluate_get_score_intro_text, rewardValue)
    }
    /**
     * 外部调用设置传递变量值及回调事件
     * 参数事件回调接口
     */
    fun setDialogInterface(dialogInterface: DialogInterface?) {
        this.dialogInterface = dialogInterface
    }
    /**
     * 0 selects the VIP texts; any other value selects the score texts.
     */
    private var rewardType:Int = 0
    private var rewardValue:Long = 0

    fun setDialogData(rewardType:Int, rewardValue:Long){
        this.rewardType = rewardType
        this.rewardValue = rewardValue
    }
    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            R.id.tv_cancel_btn ->{
                dialogInterface?.cancelClickLogic()
            }
            R.id.tv_sure_btn ->{
                dialogInterface?.okClickLogic()
            }
        }
    }

    /**
     * 计算剩余天数
     */
    fun secondsToDays(seconds: Long): Int {
        // Rounds any partial day up: 86400 gives 1, 90000 gives 1.04 and so 2, and 0 gives 0.
        return ceil(seconds.toDouble() / 86400).toInt()
    }
}
