/*
 * Shows a bottom sheet where the user picks one of two payment methods for a membership item and
 * confirms with a buy button. The caller must pass the item with setSheetDialogData before the
 * view is created, because initView reads it to show the price. setDialogInterface supplies the
 * callback that receives the chosen type. show() puts the dialog on the back stack and keeps the
 * returned id, and dismiss() pops that entry, so showing and closing stay paired.
 */
package com.veldevel.net.rhettch.decompress.main.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.mine.model.UserMenberCenterListBean

class BottomSheetPaySelectDialog : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        const val WX_PAY_TYPE = "WX_PAY"
        const val ALI_PAY_TYPE = "ALI_PAY"
    }

    private lateinit var tvItemPrice: TextView
    private lateinit var alipaySelect: ImageView
    private lateinit var wxPaySelect: ImageView
    private lateinit var userMenberBean: UserMenberCenterListBean
    /**
     * Stays -1 unless the commit in show() returned an id; dismiss() pops only when it is 0 or
     * more.
     */
    private var backStackId = -1
    /**
     * Reset to ALI_PAY_TYPE in initView, so every newly created view starts on that method,
     * matching the initial check marks.
     */
    private var selectPayType = ALI_PAY_TYPE                   //当前选择的方式

    /**
     *      用户VIP相关信息
     */
    fun setSheetDialogData(menberBean: UserMenberCenterListBean) {
        this.userMenberBean = menberBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pay_select_bottom_sheet_dialog, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        tvItemPrice = view.findViewById(R.id.tv_item_price)
        val buttonClose = view.findViewById<ImageView>(R.id.dismiss_button)
        val alipayRl = view.findViewById<RelativeLayout>(R.id.ll_alipay)
        alipaySelect = view.findViewById(R.id.iv_alipay_select)
        val wxPayRl = view.findViewById<RelativeLayout>(R.id.ll_wxpay)
        wxPaySelect = view.findViewById(R.id.iv_wxpay_select)

        /*立即购买*/
        val buyNowBtn = view.findViewById<TextView>(R.id.btn_buy_now)
        val itemSymbol = view.findViewById<TextView>(R.id.tv_item_symbol)

        // These two flags are always kept opposite. onClick relies on that when it flips both of
        // them together.
        alipaySelect.isSelected = true
        wxPaySelect.isSelected = false
        buttonClose.setOnClickListener(this)
        alipayRl.setOnClickListener(this)
        wxPayRl.setOnClickListener(this)
        buyNowBtn.setOnClickListener(this)
        /*显示那个价格*/
        tvItemPrice.text = "${userMenberBean.price}"
        if (AppBean.isInternationVersion()) {
            itemSymbol.text = "$"
        } else {
            itemSymbol.text = "¥"
        }
        selectPayType = ALI_PAY_TYPE

    }

    /**
     *  回调，点击立即购买时返回选择的支付方式
     */
    var callBack: (String) -> Unit = {}

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state.
     * executePendingTransactions then runs the add at once instead of later. Any exception is only
     * printed, and the dialog may not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag).addToBackStack(null)
            backStackId = ft.commitAllowingStateLoss()
            manager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Closing by a button or by Back pops the entry that show() put on the back stack, so the
    // next Back press is not spent on it. The id is not kept across a restore.
    override fun dismiss() {
        super.dismiss()
        if (backStackId >= 0) parentFragmentManager.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Sends cancellation, such as Back or a tap outside, through dismiss() so the back stack entry
     * is popped there too.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    fun setDialogInterface(callBack: (String) -> Unit) {
        this.callBack = callBack
    }


    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /*选择了哪个种类被选中*/
    override fun onClick(v: View?) {
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.dismiss_button -> {
                        this.dismiss()        //dismiss
                    }
                    R.id.ll_alipay -> {
                        // Flips both flags only when this row is not yet selected. Example:
                        // ali=false, wx=true becomes ali=true, wx=false. Tapping the row that is
                        // already selected changes nothing.
                        if (!alipaySelect.isSelected) {
                            alipaySelect.isSelected = !alipaySelect.isSelected
                            wxPaySelect.isSelected = !wxPaySelect.isSelected
                        }
                        selectPayType = ALI_PAY_TYPE
                    }
                    R.id.ll_wxpay -> {
                        if (!wxPaySelect.isSelected) {
                            alipaySelect.isSelected = !alipaySelect.isSelected
                            wxPaySelect.isSelected = !wxPaySelect.isSelected
                        }
                        selectPayType = WX_PAY_TYPE
                    }
                    R.id.btn_buy_now -> {/*立即购买*/
                        // Passes either "ALI_PAY" or "WX_PAY" to the caller, then closes the
                        // sheet.
                        callBack(selectPayType)
                        this.dismiss()
                    }
                }
            }
        }
    }
}
